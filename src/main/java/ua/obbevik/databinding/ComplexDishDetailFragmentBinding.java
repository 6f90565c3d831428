/*
 * Binds the complex_dish_detail_fragment layout, a FrameLayout root holding a dish image,
 * favourite icon, texts for description, weight, count and price, an ingredients list, a buy
 * button, two dividers and an included toolbar. inflate creates the tree and hands it to bind.
 * bind looks up twelve IDs in order, wraps the toolbar view in its own SimpleTitleBarBinding, and
 * only then builds an instance. The result exposes the toolbar's children through that nested
 * binding rather than as a raw view.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class ComplexDishDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton buyCb;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView dishIv;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final RecyclerView ingredientsRv;

  @NonNull
  public final TextView priceMarkTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView selectProductTitleTv;

  /**
   * Holds the binding built from the view with ID toolbar, not the view itself. Reach the toolbar
   * view through this binding's getRoot.
   */
  @NonNull
  public final SimpleTitleBarBinding toolbar;

  /**
   * Plain View fields with no narrower type, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View verticalDivider;

  @NonNull
  public final View verticalDivider2;

  @NonNull
  public final TextView weightTv;

  /**
   * Fourteen parameters, several of the same type. bind must pass them in exactly this order, or
   * TextViews such as priceTv and weightTv would land in each other's fields.
   */
  private ComplexDishDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull CustomButton buyCb,
      @NonNull TextView countTv, @NonNull TextView descriptionTv, @NonNull ImageView dishIv,
      @NonNull ImageView imgFavorite, @NonNull RecyclerView ingredientsRv,
      @NonNull TextView priceMarkTv, @NonNull TextView priceTv, @NonNull TextView selectProductTitleTv,
      @NonNull SimpleTitleBarBinding toolbar, @NonNull View verticalDivider,
      @NonNull View verticalDivider2, @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.buyCb = buyCb;
    this.countTv = countTv;
    this.descriptionTv = descriptionTv;
    this.dishIv = dishIv;
    this.imgFavorite = imgFavorite;
    this.ingredientsRv = ingredientsRv;
    this.priceMarkTv = priceMarkTv;
    this.priceTv = priceTv;
    this.selectProductTitleTv = selectProductTitleTv;
    this.toolbar = toolbar;
    this.verticalDivider = verticalDivider;
    this.verticalDivider2 = verticalDivider2;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexDishDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexDishDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and parent only shapes the layout params. If the flag
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.complex_dish_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexDishDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Views are sought in field order from buy_cb through weight_tv. The first absent one ends the
    // search, and its ID drives the message below.
    missingId: {
      id = R.id.buy_cb;
      CustomButton buyCb = ViewBindings.findChildViewById(rootView, id);
      if (buyCb == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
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

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.ingredients_rv;
      RecyclerView ingredientsRv = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsRv == null) {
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

      id = R.id.select_product_title_tv;
      TextView selectProductTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectProductTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as an untyped View, because it is bound as a nested layout
      // rather than as a single widget.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before vertical_divider and the later IDs are checked. Anything it
      // throws stops this bind before those views are looked up.
      SimpleTitleBarBinding binding_toolbar = SimpleTitleBarBinding.bind(toolbar);

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.vertical_divider2;
      View verticalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider2 == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last. binding_toolbar, not the raw toolbar view, goes into
      // the toolbar field.
      return new ComplexDishDetailFragmentBinding((FrameLayout) rootView, buyCb, countTv,
          descriptionTv, dishIv, imgFavorite, ingredientsRv, priceMarkTv, priceTv,
          selectProductTitleTv, binding_toolbar, verticalDivider, verticalDivider2, weightTv);
    }
    // For example, a missing weight_tv gives a message ending in the package:id/weight_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
