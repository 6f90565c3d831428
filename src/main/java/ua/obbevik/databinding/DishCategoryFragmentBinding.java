/*
 * Holds typed references to the views of the dish_category_fragment screen. The LinearLayout root
 * contains two RecyclerViews, for categories and shops, plus five included sub-layouts: a city
 * item, a delivery item, a shop item, a toolbar, and a yellow warning card. bind finds each direct
 * view by id; for each included sub-layout it finds the container view and passes it to that
 * sub-layout's own bind. The result nests those holders as fields. The constructor is private, so
 * a holder only comes from bind, with every field non-null, or an exception is thrown.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class DishCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRv;

  /**
   * Holds a nested binding for the included city item rather than a raw View, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final ItemMenuCityBinding cityView;

  @NonNull
  public final ItemMenuDeliveryBinding deliveryView;

  @NonNull
  public final ShopItemBinding nextShopForDelivery;

  @NonNull
  public final RecyclerView shopRv;

  @NonNull
  public final TitleBarWithImgButtonBinding toolbar;

  @NonNull
  public final ViewYellowCardBinding warningDelivery;

  /**
   * Receives the nested holders already bound, so their inner views were checked before this
   * constructor runs.
   */
  private DishCategoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRv, @NonNull ItemMenuCityBinding cityView,
      @NonNull ItemMenuDeliveryBinding deliveryView,
      @NonNull ShopItemBinding nextShopForDelivery, @NonNull RecyclerView shopRv,
      @NonNull TitleBarWithImgButtonBinding toolbar,
      @NonNull ViewYellowCardBinding warningDelivery) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.cityView = cityView;
    this.deliveryView = deliveryView;
    this.nextShopForDelivery = nextShopForDelivery;
    this.shopRv = shopRv;
    this.toolbar = toolbar;
    this.warningDelivery = warningDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root. The parent, if given, only shapes the layout
    // params, and attaching is done below.
    View root = inflater.inflate(R.layout.dish_category_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishCategoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // As in the other holders, id is set before each lookup so a break leaves it naming the first
    // missing view. This only covers views looked up directly here; the nested bind calls report
    // their own failures.
    missingId: {
      id = R.id.category_rv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.cityView;
      // Found as a plain View because only its nested binding is kept. The concrete type is
      // checked inside that binding's bind.
      View cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup. If the included layout lacks an inner view,
      // its exception escapes from here naming that inner id, even when a later view in this
      // layout, such as shop_rv, is also missing.
      ItemMenuCityBinding binding_cityView = ItemMenuCityBinding.bind(cityView);

      id = R.id.delivery_view;
      View deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }
      ItemMenuDeliveryBinding binding_deliveryView = ItemMenuDeliveryBinding.bind(deliveryView);

      id = R.id.nextShopForDelivery;
      View nextShopForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (nextShopForDelivery == null) {
        break missingId;
      }
      ShopItemBinding binding_nextShopForDelivery = ShopItemBinding.bind(nextShopForDelivery);

      id = R.id.shop_rv;
      RecyclerView shopRv = ViewBindings.findChildViewById(rootView, id);
      if (shopRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBarWithImgButtonBinding binding_toolbar = TitleBarWithImgButtonBinding.bind(toolbar);

      id = R.id.warning_delivery;
      View warningDelivery = ViewBindings.findChildViewById(rootView, id);
      if (warningDelivery == null) {
        break missingId;
      }
      // The last nested bind. Any failure in it propagates directly, so reaching the next
      // statement means all seven views and five nested holders are valid.
      ViewYellowCardBinding binding_warningDelivery = ViewYellowCardBinding.bind(warningDelivery);

      // The cast requires the inflated root to be a LinearLayout. The nested holders are stored as
      // returned by their own bind methods.
      return new DishCategoryFragmentBinding((LinearLayout) rootView, categoryRv,
          binding_cityView, binding_deliveryView, binding_nextShopForDelivery, shopRv,
          binding_toolbar, binding_warningDelivery);
    }
    // Reached only on a break. getResourceName turns id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
