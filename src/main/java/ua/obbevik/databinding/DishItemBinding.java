/*
 * Gives one dish row typed references to the views of the dish_item layout, so an adapter or
 * caller reads fields instead of calling findViewById for each child. Both inflate overloads build
 * the tree from that layout and hand its root to bind. bind checks seventeen required child IDs in
 * declaration order before calling the private constructor. Each field is final, and the binding
 * holds no state beyond the view references. Binding a tree that lacks any listed ID throws, so a
 * partly filled binding cannot exist.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomCounter;

public final class DishItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cartBtn;

  @NonNull
  public final CustomCounter customCounter;

  @NonNull
  public final TextView dishIngredientsTv;

  @NonNull
  public final ConstraintLayout dishItem;

  @NonNull
  public final ImageView dishLabelIv;

  @NonNull
  public final ImageView dishPhotoIv;

  @NonNull
  public final TextView dishSlicesTv;

  @NonNull
  public final TextView dishTitleTv;

  @NonNull
  public final TextView dishWeightTv;

  @NonNull
  public final View gapView;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView oldPriceMarkTv;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView priceMarkTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final View verticalDivider;

  /**
   * Reachable only from bind, which guarantees every argument is non-null before this
   * assignment-only constructor runs.
   */
  private DishItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cartBtn,
      @NonNull CustomCounter customCounter, @NonNull TextView dishIngredientsTv,
      @NonNull ConstraintLayout dishItem, @NonNull ImageView dishLabelIv,
      @NonNull ImageView dishPhotoIv, @NonNull TextView dishSlicesTv, @NonNull TextView dishTitleTv,
      @NonNull TextView dishWeightTv, @NonNull View gapView, @NonNull ImageView imgFavorite,
      @NonNull ImageView imgInfo, @NonNull TextView oldPriceMarkTv, @NonNull TextView oldPriceTv,
      @NonNull TextView priceMarkTv, @NonNull TextView priceTv, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.cartBtn = cartBtn;
    this.customCounter = customCounter;
    this.dishIngredientsTv = dishIngredientsTv;
    this.dishItem = dishItem;
    this.dishLabelIv = dishLabelIv;
    this.dishPhotoIv = dishPhotoIv;
    this.dishSlicesTv = dishSlicesTv;
    this.dishTitleTv = dishTitleTv;
    this.dishWeightTv = dishWeightTv;
    this.gapView = gapView;
    this.imgFavorite = imgFavorite;
    this.imgInfo = imgInfo;
    this.oldPriceMarkTv = oldPriceMarkTv;
    this.oldPriceTv = oldPriceTv;
    this.priceMarkTv = priceMarkTv;
    this.priceTv = priceTv;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same instance that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DishItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null leaves the root detached and without parent layout params, so its layout_
    // attributes have no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so parent only supplies layout params. A
    // true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a missing view throws with the row already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these IDs. A root that is not a LinearLayout throws
   * ClassCastException at the final cast. Because the checks run in field order, a tree missing
   * both cart_btn and price_tv reports cart_btn.
   */
  @NonNull
  public static DishItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break skips the remaining lookups and the return, leaving id set to the ID that was not
    // found, which the code after the block turns into a name.
    missingId: {
      id = R.id.cart_btn;
      // findChildViewById returns null when nothing under rootView has this ID. A match of the
      // wrong class throws ClassCastException at this assignment rather than taking the null path.
      RelativeLayout cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.custom_counter;
      CustomCounter customCounter = ViewBindings.findChildViewById(rootView, id);
      if (customCounter == null) {
        break missingId;
      }

      id = R.id.dish_ingredients_tv;
      TextView dishIngredientsTv = ViewBindings.findChildViewById(rootView, id);
      if (dishIngredientsTv == null) {
        break missingId;
      }

      id = R.id.dish_item;
      // Checked like any leaf view, so a tree without this inner container fails even if every
      // other ID is present.
      ConstraintLayout dishItem = ViewBindings.findChildViewById(rootView, id);
      if (dishItem == null) {
        break missingId;
      }

      id = R.id.dish_label_iv;
      ImageView dishLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (dishLabelIv == null) {
        break missingId;
      }

      id = R.id.dish_photo_iv;
      ImageView dishPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (dishPhotoIv == null) {
        break missingId;
      }

      id = R.id.dish_slices_tv;
      TextView dishSlicesTv = ViewBindings.findChildViewById(rootView, id);
      if (dishSlicesTv == null) {
        break missingId;
      }

      id = R.id.dish_title_tv;
      TextView dishTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dishTitleTv == null) {
        break missingId;
      }

      id = R.id.dish_weight_tv;
      TextView dishWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (dishWeightTv == null) {
        break missingId;
      }

      id = R.id.gap_view;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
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

      id = R.id.old_price_mark_tv;
      TextView oldPriceMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceMarkTv == null) {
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

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups returned views.
      return new DishItemBinding((LinearLayout) rootView, cartBtn, customCounter, dishIngredientsTv,
          dishItem, dishLabelIv, dishPhotoIv, dishSlicesTv, dishTitleTv, dishWeightTv, gapView,
          imgFavorite, imgInfo, oldPriceMarkTv, oldPriceTv, priceMarkTv, priceTv, verticalDivider);
    }
    // Reached only via break. getResourceName turns the ID into a "package:type/name" string, for
    // example ua.obbevik:id/cart_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException rather than a resource exception, which matters for
    // any caller that catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
