/*
 * Binds the views of the address_on_map layout: a map view, a floating navigate button, an address
 * input with an icon, a title, a back arrow and a continue button. inflate creates the tree and
 * then calls bind, which resolves all six ids under a FrameLayout root in field order. The first
 * id not found ends the search, and its resource name goes into a NullPointerException, so callers
 * never receive a partly filled binding. The binding only holds references; it makes no calls on
 * the map view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.EditTextWithIconView;

public final class AddressOnMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final EditTextWithIconView etAddressOnMap;

  /**
   * Only a reference to the map view; nothing here forwards lifecycle events to it, so that is up
   * to the owner of this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final FloatingActionButton navigateBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, and reached only from bind after all six lookups return non-null views.
   */
  private AddressOnMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView backArrow,
      @NonNull CustomButton continueBtn, @NonNull EditTextWithIconView etAddressOnMap,
      @NonNull MapView mapView, @NonNull FloatingActionButton navigateBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.continueBtn = continueBtn;
    this.etAddressOnMap = etAddressOnMap;
    this.mapView = mapView;
    this.navigateBtn = navigateBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attaching is done by hand below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.address_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressOnMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Lookups run back arrow, continue button, address field, map, navigate button, title; only
    // the first missing one is reported, even if several are absent.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.et_address_on_map;
      EditTextWithIconView etAddressOnMap = ViewBindings.findChildViewById(rootView, id);
      if (etAddressOnMap == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigate_btn;
      FloatingActionButton navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, matching getRoot.
      return new AddressOnMapBinding((FrameLayout) rootView, backArrow, continueBtn, etAddressOnMap,
          mapView, navigateBtn, titleTv);
    }
    // id still names the failed lookup: with everything up to the map found and navigate_btn
    // absent, the message carries navigate_btn's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
