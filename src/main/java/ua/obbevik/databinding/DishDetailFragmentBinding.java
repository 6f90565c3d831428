/*
 * Gives the dish detail screen typed references to the views of the dish_detail_fragment layout,
 * so callers read fields instead of searching by ID. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up each required child by ID in a fixed
 * order, wraps the included toolbar in its own binding, and only then calls the private
 * constructor. All fields are final and set once, so an instance stays tied to the one view tree
 * it was bound to. A tree that lacks any listed ID makes bind throw instead of returning a partial
 * binding.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomCounter;

public final class DishDetailFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed FrameLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView caloriesTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final CustomCounter customCounter;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView dishIv;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final View horizontalDivider2;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final RecyclerView ingredientsRv;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView priceMarkTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RecyclerView suggestedProductsList;

  @NonNull
  public final LinearLayout suggestionsWrapper;

  /**
   * Holds a nested binding for the included title bar rather than the raw included view, so the
   * bar's own children are reached through this object.
   */
  @NonNull
  public final SimpleTitleBarBinding toolbar;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final TextView weightTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor stores the references without checking them again.
   */
  private DishDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView caloriesTv,
      @NonNull TextView countTv, @NonNull CustomCounter customCounter,
      @NonNull TextView descriptionTv, @NonNull ImageView dishIv, @NonNull View horizontalDivider,
      @NonNull View horizontalDivider2, @NonNull ImageView imgFavorite, @NonNull ImageView imgInfo,
      @NonNull RecyclerView ingredientsRv, @NonNull TextView oldPriceTv,
      @NonNull TextView priceMarkTv, @NonNull TextView priceTv,
      @NonNull RecyclerView suggestedProductsList, @NonNull LinearLayout suggestionsWrapper,
      @NonNull SimpleTitleBarBinding toolbar, @NonNull View verticalDivider,
      @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.caloriesTv = caloriesTv;
    this.countTv = countTv;
    this.customCounter = customCounter;
    this.descriptionTv = descriptionTv;
    this.dishIv = dishIv;
    this.horizontalDivider = horizontalDivider;
    this.horizontalDivider2 = horizontalDivider2;
    this.imgFavorite = imgFavorite;
    this.imgInfo = imgInfo;
    this.ingredientsRv = ingredientsRv;
    this.oldPriceTv = oldPriceTv;
    this.priceMarkTv = priceMarkTv;
    this.priceTv = priceTv;
    this.suggestedProductsList = suggestedProductsList;
    this.suggestionsWrapper = suggestionsWrapper;
    this.toolbar = toolbar;
    this.verticalDivider = verticalDivider;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so its layout_ attributes
    // are dropped and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params for the
    // root and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dish_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the listed IDs, not only one made by inflate. The root must
   * be a FrameLayout or the final cast throws ClassCastException. IDs are checked in field order,
   * so if both price_tv and weight_tv are absent the exception names price_tv.
   */
  @NonNull
  public static DishDetailFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets each null check jump straight to the throw below while id still
    // holds the failing ID. The block ends in a return, so leaving it normally is impossible.
    missingId: {
      id = R.id.calories_tv;
      // findChildViewById yields null when no view under rootView carries this ID. The view's
      // class is checked only by the assignment, so a view of another class with this ID fails
      // with ClassCastException instead.
      TextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.custom_counter;
      CustomCounter customCounter = ViewBindings.findChildViewById(rootView, id);
      if (customCounter == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.dish_iv;
      ImageView dishIv = ViewBindings.findChildViewById(rootView, id);
      if (dishIv == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.horizontal_divider2;
      View horizontalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider2 == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.ingredients_rv;
      RecyclerView ingredientsRv = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsRv == null) {
        break missingId;
      }

      id = R.id.old_price_tv;
      TextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.price_mark_tv;
      TextView priceMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (priceMarkTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.suggestedProductsList;
      RecyclerView suggestedProductsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestedProductsList == null) {
        break missingId;
      }

      id = R.id.suggestionsWrapper;
      LinearLayout suggestionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View first so the null check can report the toolbar ID like any other
      // missing view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the nested bind throws, vertical_divider and weight_tv are never checked.
      SimpleTitleBarBinding binding_toolbar = SimpleTitleBarBinding.bind(toolbar);

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded.
      return new DishDetailFragmentBinding((FrameLayout) rootView, caloriesTv, countTv,
          customCounter, descriptionTv, dishIv, horizontalDivider, horizontalDivider2, imgFavorite,
          imgInfo, ingredientsRv, oldPriceTv, priceMarkTv, priceTv, suggestedProductsList,
          suggestionsWrapper, binding_toolbar, verticalDivider, weightTv);
    }
    // Reached only through a break. getResourceName gives a "package:type/name" string such as
    // ua.obbevik:id/price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that guards against a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
