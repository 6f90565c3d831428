/*
 * Binds the views of the cart_fragment layout into typed final fields, so callers reach them
 * without repeated findViewById calls. Callers either use inflate, which builds the layout and
 * then calls bind, or pass an already inflated root straight to bind. bind looks up each required
 * id under the root in a fixed order and wraps four included sub-layouts in their own binding
 * classes. It then either builds a fully populated instance or throws on the first id it cannot
 * find, so a constructed binding never holds a null field. Instances hold view references only and
 * keep no other state.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class CartFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree as returned by getRoot; bind passes this same object again as
   * container, so both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout additionalSaleBlock;

  @NonNull
  public final RecyclerView additionalSaleGoodsList;

  @NonNull
  public final CustomButton buyCb;

  /**
   * bind does not search for this view; it casts the root into it, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Holds a binding for an included sub-layout, not a view: reach its widgets through that
   * binding's own fields and the include's top view through its getRoot.
   */
  @NonNull
  public final CartDeliveryInfoBinding deliveryInfoLayout;

  @NonNull
  public final TextView deliveryPriceCurrency;

  @NonNull
  public final TextView deliveryPriceTitle;

  @NonNull
  public final TextView deliveryPriceTv;

  @NonNull
  public final RecyclerView dishWithCategoryRv;

  /**
   * Two fields share the CartAdditionalItemBinding type, and each wraps a different include found
   * by its own id, so a change to that layout's fields affects both.
   */
  @NonNull
  public final CartAdditionalItemBinding includeBeverageOrDessert;

  @NonNull
  public final CartAdditionalItemBinding includeItemsIncluded;

  @NonNull
  public final TitleBarWithTextButtonBinding includeTitleBarOnlyTitle;

  @NonNull
  public final NestedScrollView lCart;

  /**
   * Like the other include fields this is a binding object, built by EmptyCartFragmentBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final EmptyCartFragmentBinding lEmptyCart;

  @NonNull
  public final TextView saleDiscountValue;

  @NonNull
  public final LinearLayout tomatoBanner;

  @NonNull
  public final TextView totalPriceMarkTv;

  @NonNull
  public final TextView totalPriceTitleTv;

  @NonNull
  public final TextView totalPriceTv;

  private CartFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout additionalSaleBlock, @NonNull RecyclerView additionalSaleGoodsList,
      @NonNull CustomButton buyCb, @NonNull RelativeLayout container,
      @NonNull CartDeliveryInfoBinding deliveryInfoLayout,
      @NonNull TextView deliveryPriceCurrency, @NonNull TextView deliveryPriceTitle,
      @NonNull TextView deliveryPriceTv, @NonNull RecyclerView dishWithCategoryRv,
      @NonNull CartAdditionalItemBinding includeBeverageOrDessert,
      @NonNull CartAdditionalItemBinding includeItemsIncluded,
      @NonNull TitleBarWithTextButtonBinding includeTitleBarOnlyTitle,
      @NonNull NestedScrollView lCart, @NonNull EmptyCartFragmentBinding lEmptyCart,
      @NonNull TextView saleDiscountValue, @NonNull LinearLayout tomatoBanner,
      @NonNull TextView totalPriceMarkTv, @NonNull TextView totalPriceTitleTv,
      @NonNull TextView totalPriceTv) {
    this.rootView = rootView;
    this.additionalSaleBlock = additionalSaleBlock;
    this.additionalSaleGoodsList = additionalSaleGoodsList;
    this.buyCb = buyCb;
    this.container = container;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.deliveryPriceCurrency = deliveryPriceCurrency;
    this.deliveryPriceTitle = deliveryPriceTitle;
    this.deliveryPriceTv = deliveryPriceTv;
    this.dishWithCategoryRv = dishWithCategoryRv;
    this.includeBeverageOrDessert = includeBeverageOrDessert;
    this.includeItemsIncluded = includeItemsIncluded;
    this.includeTitleBarOnlyTitle = includeTitleBarOnlyTitle;
    this.lCart = lCart;
    this.lEmptyCart = lEmptyCart;
    this.saleDiscountValue = saleDiscountValue;
    this.tomatoBanner = tomatoBanner;
    this.totalPriceMarkTv = totalPriceMarkTv;
    this.totalPriceTitleTv = totalPriceTitleTv;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container; use the
   * three-argument form when the layout will be placed in a known parent.
   */
  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below: with attach
    // set, inflate would return the parent rather than the layout root that bind expects, while
    // here the parent only supplies layout params.
    View root = inflater.inflate(R.layout.cart_fragment, parent, false);
    // attachToParent true requires a non-null parent for addView; the one-argument inflate passes
    // false, so this branch never runs for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching and breaks out of this labelled block on a miss, so the
    // code after the block sees the id that failed and reports the first missing view in lookup
    // order; a successful run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.additionalSaleBlock;
      // findChildViewById searches the root's descendants for the id and returns null when it is
      // absent, which is the only outcome that ends the block early.
      RelativeLayout additionalSaleBlock = ViewBindings.findChildViewById(rootView, id);
      if (additionalSaleBlock == null) {
        break missingId;
      }

      id = R.id.additionalSaleGoodsList;
      RecyclerView additionalSaleGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (additionalSaleGoodsList == null) {
        break missingId;
      }

      id = R.id.buy_cb;
      CustomButton buyCb = ViewBindings.findChildViewById(rootView, id);
      if (buyCb == null) {
        break missingId;
      }

      // The container field comes from casting the root, not from a lookup; a root that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.deliveryInfoLayout;
      // Included layouts are found as plain Views and then wrapped; the nested bind performs its
      // own required lookups and may throw for an id inside the include before the later ids here
      // are checked.
      View deliveryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLayout == null) {
        break missingId;
      }
      CartDeliveryInfoBinding binding_deliveryInfoLayout = CartDeliveryInfoBinding.bind(deliveryInfoLayout);

      id = R.id.deliveryPriceCurrency;
      TextView deliveryPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceCurrency == null) {
        break missingId;
      }

      id = R.id.deliveryPriceTitle;
      TextView deliveryPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTitle == null) {
        break missingId;
      }

      id = R.id.deliveryPriceTv;
      TextView deliveryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTv == null) {
        break missingId;
      }

      id = R.id.dish_with_category_rv;
      RecyclerView dishWithCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (dishWithCategoryRv == null) {
        break missingId;
      }

      id = R.id.include_beverage_or_dessert;
      View includeBeverageOrDessert = ViewBindings.findChildViewById(rootView, id);
      if (includeBeverageOrDessert == null) {
        break missingId;
      }
      // Built from a different id than the next include, so each CartAdditionalItemBinding points
      // at its own copy of that layout.
      CartAdditionalItemBinding binding_includeBeverageOrDessert = CartAdditionalItemBinding.bind(includeBeverageOrDessert);

      id = R.id.include_items_included;
      View includeItemsIncluded = ViewBindings.findChildViewById(rootView, id);
      if (includeItemsIncluded == null) {
        break missingId;
      }
      CartAdditionalItemBinding binding_includeItemsIncluded = CartAdditionalItemBinding.bind(includeItemsIncluded);

      id = R.id.include_title_bar_only_title;
      View includeTitleBarOnlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarOnlyTitle == null) {
        break missingId;
      }
      TitleBarWithTextButtonBinding binding_includeTitleBarOnlyTitle = TitleBarWithTextButtonBinding.bind(includeTitleBarOnlyTitle);

      id = R.id.l_cart;
      NestedScrollView lCart = ViewBindings.findChildViewById(rootView, id);
      if (lCart == null) {
        break missingId;
      }

      id = R.id.l_empty_cart;
      View lEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (lEmptyCart == null) {
        break missingId;
      }
      EmptyCartFragmentBinding binding_lEmptyCart = EmptyCartFragmentBinding.bind(lEmptyCart);

      id = R.id.saleDiscountValue;
      TextView saleDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (saleDiscountValue == null) {
        break missingId;
      }

      id = R.id.tomatoBanner;
      LinearLayout tomatoBanner = ViewBindings.findChildViewById(rootView, id);
      if (tomatoBanner == null) {
        break missingId;
      }

      id = R.id.total_price_mark_tv;
      TextView totalPriceMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceMarkTv == null) {
        break missingId;
      }

      id = R.id.total_price_title_tv;
      TextView totalPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null; the
      // root is cast again for the rootView field, giving rootView and container the same object.
      return new CartFragmentBinding((RelativeLayout) rootView, additionalSaleBlock,
          additionalSaleGoodsList, buyCb, container, binding_deliveryInfoLayout,
          deliveryPriceCurrency, deliveryPriceTitle, deliveryPriceTv, dishWithCategoryRv,
          binding_includeBeverageOrDessert, binding_includeItemsIncluded,
          binding_includeTitleBarOnlyTitle, lCart, binding_lEmptyCart, saleDiscountValue,
          tomatoBanner, totalPriceMarkTv, totalPriceTitleTv, totalPriceTv);
    }
    // Turns the numeric id into its full resource name, which ends in id/ followed by the view's
    // id name, for example id/buy_cb when the button is absent, so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind surfaces as a NullPointerException, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
