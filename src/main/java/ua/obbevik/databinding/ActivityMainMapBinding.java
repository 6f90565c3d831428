/*
 * View binding for the activity_main_map layout, a map screen with an address field, delivery
 * cards, a city list and a bottom sheet of shops, all kept as final fields on a FrameLayout root.
 * Five of the ids point to included layouts. bind finds each of those as a plain View and wraps it
 * in its own binding class. Lookups run in field order and the first missing id aborts with a
 * NullPointerException that names it, so a built binding has every field set.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.LocationEditText;

public final class ActivityMainMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * Holds the binding object of an included layout rather than a plain view, so that layout's
   * children are reached through this field.
   */
  @NonNull
  public final BottomShopsDialogBinding bottomSheetShops;

  /**
   * container is the root FrameLayout itself, not a separate child view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerAutocomplete;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * deliveryCard and selfDeliveryCard have the same binding type because one card layout is
   * included twice under two ids.
   */
  @NonNull
  public final ViewDeliveriesBinding deliveryCard;

  @NonNull
  public final LinearLayout deliveryMethods;

  @NonNull
  public final FrameLayout deliveryMethodsT;

  @NonNull
  public final LocationEditText etAddressOnMap;

  @NonNull
  public final ImageView ivLocationPointer;

  @NonNull
  public final MapView mainMapView;

  @NonNull
  public final FloatingActionButton navigateBtn;

  @NonNull
  public final ViewOutOfDeliveryAreaBinding outOfDeliveryView;

  @NonNull
  public final RecyclerView rvCitiesDeliveries;

  @NonNull
  public final ViewDeliveriesBinding selfDeliveryCard;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewYellowCardBinding yellowCardLayout;

  private ActivityMainMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView backArrow,
      @NonNull BottomShopsDialogBinding bottomSheetShops, @NonNull FrameLayout container,
      @NonNull FrameLayout containerAutocomplete, @NonNull CustomButton continueBtn,
      @NonNull CoordinatorLayout coordinator, @NonNull ViewDeliveriesBinding deliveryCard,
      @NonNull LinearLayout deliveryMethods, @NonNull FrameLayout deliveryMethodsT,
      @NonNull LocationEditText etAddressOnMap, @NonNull ImageView ivLocationPointer,
      @NonNull MapView mainMapView, @NonNull FloatingActionButton navigateBtn,
      @NonNull ViewOutOfDeliveryAreaBinding outOfDeliveryView,
      @NonNull RecyclerView rvCitiesDeliveries, @NonNull ViewDeliveriesBinding selfDeliveryCard,
      @NonNull TextView titleTv, @NonNull ViewYellowCardBinding yellowCardLayout) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bottomSheetShops = bottomSheetShops;
    this.container = container;
    this.containerAutocomplete = containerAutocomplete;
    this.continueBtn = continueBtn;
    this.coordinator = coordinator;
    this.deliveryCard = deliveryCard;
    this.deliveryMethods = deliveryMethods;
    this.deliveryMethodsT = deliveryMethodsT;
    this.etAddressOnMap = etAddressOnMap;
    this.ivLocationPointer = ivLocationPointer;
    this.mainMapView = mainMapView;
    this.navigateBtn = navigateBtn;
    this.outOfDeliveryView = outOfDeliveryView;
    this.rvCitiesDeliveries = rvCitiesDeliveries;
    this.selfDeliveryCard = selfDeliveryCard;
    this.titleTv = titleTv;
    this.yellowCardLayout = yellowCardLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout object that is also exposed as container.
    return rootView;
  }

  @NonNull
  public static ActivityMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The root is returned detached unless attachToRoot is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main_map, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMapBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups follow field order. If continue_btn and title_tv are both missing, only continue_btn
    // is reported.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_shops;
      View bottomSheetShops = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetShops == null) {
        break missingId;
      }
      // The inner binding is built as soon as its host view is found, so any error it raises comes
      // before the later lookups run.
      BottomShopsDialogBinding binding_bottomSheetShops = BottomShopsDialogBinding.bind(bottomSheetShops);

      // The root is cast instead of looked up, so it cannot cause the missing-view error. The
      // constructor then gets this one object twice, as rootView and as container.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.container_autocomplete;
      FrameLayout containerAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (containerAutocomplete == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.delivery_card;
      View deliveryCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCard == null) {
        break missingId;
      }
      // Each card is found by its own id and bound separately, giving two independent
      // ViewDeliveriesBinding objects for the same layout type.
      ViewDeliveriesBinding binding_deliveryCard = ViewDeliveriesBinding.bind(deliveryCard);

      id = R.id.delivery_methods;
      LinearLayout deliveryMethods = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethods == null) {
        break missingId;
      }

      id = R.id.delivery_methods_t;
      FrameLayout deliveryMethodsT = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodsT == null) {
        break missingId;
      }

      id = R.id.et_address_on_map;
      LocationEditText etAddressOnMap = ViewBindings.findChildViewById(rootView, id);
      if (etAddressOnMap == null) {
        break missingId;
      }

      id = R.id.iv_location_pointer;
      ImageView ivLocationPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPointer == null) {
        break missingId;
      }

      id = R.id.main_map_view;
      MapView mainMapView = ViewBindings.findChildViewById(rootView, id);
      if (mainMapView == null) {
        break missingId;
      }

      id = R.id.navigate_btn;
      FloatingActionButton navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      id = R.id.out_of_delivery_view;
      View outOfDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (outOfDeliveryView == null) {
        break missingId;
      }
      // The View found here is replaced by its wrapped binding. Only the binding reaches the
      // constructor.
      ViewOutOfDeliveryAreaBinding binding_outOfDeliveryView = ViewOutOfDeliveryAreaBinding.bind(outOfDeliveryView);

      id = R.id.rv_cities_deliveries;
      RecyclerView rvCitiesDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (rvCitiesDeliveries == null) {
        break missingId;
      }

      id = R.id.self_delivery_card;
      View selfDeliveryCard = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryCard == null) {
        break missingId;
      }
      // Second use of ViewDeliveriesBinding, this time on the self_delivery_card include.
      ViewDeliveriesBinding binding_selfDeliveryCard = ViewDeliveriesBinding.bind(selfDeliveryCard);

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yellow_card_layout;
      View yellowCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardLayout == null) {
        break missingId;
      }
      ViewYellowCardBinding binding_yellowCardLayout = ViewYellowCardBinding.bind(yellowCardLayout);

      // Arguments must follow the constructor's parameter order. For the five included layouts the
      // wrapped bindings are passed, not the raw views, since the parameters are binding types.
      return new ActivityMainMapBinding((FrameLayout) rootView, backArrow, binding_bottomSheetShops,
          container, containerAutocomplete, continueBtn, coordinator, binding_deliveryCard,
          deliveryMethods, deliveryMethodsT, etAddressOnMap, ivLocationPointer, mainMapView,
          navigateBtn, binding_outOfDeliveryView, rvCitiesDeliveries, binding_selfDeliveryCard,
          titleTv, binding_yellowCardLayout);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
