/*
 * Binds the suggested_dish_in_grid_item layout, a LinearLayout holding a counter, dish texts, a
 * label image, a product image and a price block, to final fields. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up eleven child ids in a fixed order and builds
 * the instance only when every one is found. Because the views are resolved once, holding the
 * binding avoids repeated id searches on the same tree.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomCounter;

public final class SuggestedDishInGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCounter customCounter;

  @NonNull
  public final TextView dishIngredients;

  @NonNull
  public final ImageView dishLabelIv;

  @NonNull
  public final TextView dishSliceAmount;

  @NonNull
  public final TextView dishTitle;

  @NonNull
  public final TextView dishWeight;

  @NonNull
  public final TextView oldPriceValue;

  @NonNull
  public final TextView priceValue;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View priceWeightDivider;

  @NonNull
  public final LinearLayout pricesWrapper;

  @NonNull
  public final ImageView productImage;

  /**
   * Private; bind calls it only once every lookup has returned non-null, so callers never see a
   * partly filled binding.
   */
  private SuggestedDishInGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCounter customCounter, @NonNull TextView dishIngredients,
      @NonNull ImageView dishLabelIv, @NonNull TextView dishSliceAmount,
      @NonNull TextView dishTitle, @NonNull TextView dishWeight, @NonNull TextView oldPriceValue,
      @NonNull TextView priceValue, @NonNull View priceWeightDivider,
      @NonNull LinearLayout pricesWrapper, @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.customCounter = customCounter;
    this.dishIngredients = dishIngredients;
    this.dishLabelIv = dishLabelIv;
    this.dishSliceAmount = dishSliceAmount;
    this.dishTitle = dishTitle;
    this.dishWeight = dishWeight;
    this.oldPriceValue = oldPriceValue;
    this.priceValue = priceValue;
    this.priceWeightDivider = priceWeightDivider;
    this.pricesWrapper = pricesWrapper;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedDishInGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedDishInGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater turns the root's layout_ attributes into layout params; without
    // one they have nowhere to go. Attach is kept false here and done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.suggested_dish_in_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedDishInGridItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow the field order from customCounter to productImage, and each sets id before
    // searching. A miss breaks out with the id of the first absent view: a tree lacking both
    // priceValue and productImage reports priceValue.
    missingId: {
      id = R.id.customCounter;
      CustomCounter customCounter = ViewBindings.findChildViewById(rootView, id);
      if (customCounter == null) {
        break missingId;
      }

      id = R.id.dishIngredients;
      TextView dishIngredients = ViewBindings.findChildViewById(rootView, id);
      if (dishIngredients == null) {
        break missingId;
      }

      id = R.id.dishLabelIv;
      ImageView dishLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (dishLabelIv == null) {
        break missingId;
      }

      id = R.id.dishSliceAmount;
      TextView dishSliceAmount = ViewBindings.findChildViewById(rootView, id);
      if (dishSliceAmount == null) {
        break missingId;
      }

      id = R.id.dishTitle;
      TextView dishTitle = ViewBindings.findChildViewById(rootView, id);
      if (dishTitle == null) {
        break missingId;
      }

      id = R.id.dishWeight;
      TextView dishWeight = ViewBindings.findChildViewById(rootView, id);
      if (dishWeight == null) {
        break missingId;
      }

      id = R.id.oldPriceValue;
      TextView oldPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceValue == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.priceWeightDivider;
      // Typed as View, so any view type carrying this id satisfies the lookup.
      View priceWeightDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceWeightDivider == null) {
        break missingId;
      }

      id = R.id.pricesWrapper;
      LinearLayout pricesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pricesWrapper == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check. Any other root type throws
      // ClassCastException, and only after all eleven lookups have passed.
      return new SuggestedDishInGridItemBinding((LinearLayout) rootView, customCounter,
          dishIngredients, dishLabelIv, dishSliceAmount, dishTitle, dishWeight, oldPriceValue,
          priceValue, priceWeightDivider, pricesWrapper, productImage);
    }
    // Resolves the int id to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
