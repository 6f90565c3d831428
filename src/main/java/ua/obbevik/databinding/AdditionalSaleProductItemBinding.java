/*
 * Binds the views of the additional_sale_product_item layout: title, ingredients, label image,
 * product image and its wrapper, current and old price inside a prices wrapper, and an add-to-cart
 * control. inflate builds the tree and calls bind, which looks up each child id under the root in
 * field order. itemBackground is not looked up; it is the root itself. The first missing child
 * stops bind with a NullPointerException naming that resource, so a returned binding has every
 * field set.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class AdditionalSaleProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addToCart;

  @NonNull
  public final TextView dishIngredients;

  @NonNull
  public final ImageView dishLabelIv;

  @NonNull
  public final TextView dishTitle;

  @NonNull
  public final FrameLayout imageWrapper;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout itemBackground;

  @NonNull
  public final TextView oldPriceValue;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final LinearLayout pricesWrapper;

  @NonNull
  public final ImageView productImage;

  /**
   * Private; bind reaches it only after all nine child lookups succeed, so no field is ever null.
   */
  private AdditionalSaleProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addToCart, @NonNull TextView dishIngredients,
      @NonNull ImageView dishLabelIv, @NonNull TextView dishTitle,
      @NonNull FrameLayout imageWrapper, @NonNull RelativeLayout itemBackground,
      @NonNull TextView oldPriceValue, @NonNull TextView priceValue,
      @NonNull LinearLayout pricesWrapper, @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.dishIngredients = dishIngredients;
    this.dishLabelIv = dishLabelIv;
    this.dishTitle = dishTitle;
    this.imageWrapper = imageWrapper;
    this.itemBackground = itemBackground;
    this.oldPriceValue = oldPriceValue;
    this.priceValue = priceValue;
    this.pricesWrapper = pricesWrapper;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalSaleProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalSaleProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply; the manual addView
    // below attaches it only when requested.
    View root = inflater.inflate(R.layout.additional_sale_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalSaleProductItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Each lookup assigns id before searching, so at any break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.addToCart;
      TextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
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

      id = R.id.dishTitle;
      TextView dishTitle = ViewBindings.findChildViewById(rootView, id);
      if (dishTitle == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      FrameLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      // Taken from the root by cast, with no child search, so this field can never trigger the
      // missing-view error and always equals the root.
      RelativeLayout itemBackground = (RelativeLayout) rootView;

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

      // The root is cast to RelativeLayout twice, for rootView and for itemBackground; both casts
      // need the layout's root to be a RelativeLayout.
      return new AdditionalSaleProductItemBinding((RelativeLayout) rootView, addToCart,
          dishIngredients, dishLabelIv, dishTitle, imageWrapper, itemBackground, oldPriceValue,
          priceValue, pricesWrapper, productImage);
    }
    // Reached only through a break: if every view up to pricesWrapper is found and productImage is
    // absent, id is R.id.productImage and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
