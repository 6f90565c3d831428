/*
 * Holds typed references to the views of the shops_fragment layout, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up twelve child ids in a fixed order and only then calls the private
 * constructor. Callers that already have an inflated tree call bind directly. Every field is final
 * and set once, so a binding reflects only the tree it was built from, and getRoot returns that
 * tree's RelativeLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.obbevik.R;
import ua.obbevik.custom.view.CitiesListView;
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.LocationEditText;

public final class ShopsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CitiesListView citiesList;

  @NonNull
  public final CustomButton continueBtnShops;

  @NonNull
  public final LinearLayout controll;

  @NonNull
  public final LocationEditText etPutAddress;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout listBtn;

  @NonNull
  public final TextView listText;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FloatingActionButton navigateBtn;

  @NonNull
  public final RelativeLayout onMapBtn;

  @NonNull
  public final TextView onMapText;

  /**
   * Refers to the same RelativeLayout object as rootView; bind fills both from the root by cast
   * rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout shopContainer;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null, which
   * is what keeps the NonNull annotations on the fields true.
   */
  private ShopsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull CitiesListView citiesList, @NonNull CustomButton continueBtnShops,
      @NonNull LinearLayout controll, @NonNull LocationEditText etPutAddress,
      @NonNull TextView header, @NonNull RelativeLayout listBtn, @NonNull TextView listText,
      @NonNull MapView mapView, @NonNull FloatingActionButton navigateBtn,
      @NonNull RelativeLayout onMapBtn, @NonNull TextView onMapText,
      @NonNull RelativeLayout shopContainer) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.citiesList = citiesList;
    this.continueBtnShops = continueBtnShops;
    this.controll = controll;
    this.etPutAddress = etPutAddress;
    this.header = header;
    this.listBtn = listBtn;
    this.listText = listText;
    this.mapView = mapView;
    this.navigateBtn = navigateBtn;
    this.onMapBtn = onMapBtn;
    this.onMapText = onMapText;
    this.shopContainer = shopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no params from a container and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always with
    // attach set to false. Attaching is done just below by addView, so root stays the layout's own
    // top view in both cases.
    View root = inflater.inflate(R.layout.shops_fragment, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this labeled block on a miss, so the code after
    // the block sees the id of the first missing view. For example, if back_arrow is found but
    // cities_list is absent, the message names cities_list and the later ids are never checked.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cities_list;
      CitiesListView citiesList = ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      id = R.id.continue_btn_shops;
      CustomButton continueBtnShops = ViewBindings.findChildViewById(rootView, id);
      if (continueBtnShops == null) {
        break missingId;
      }

      id = R.id.controll;
      LinearLayout controll = ViewBindings.findChildViewById(rootView, id);
      if (controll == null) {
        break missingId;
      }

      id = R.id.et_put_address;
      LocationEditText etPutAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPutAddress == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_btn;
      RelativeLayout listBtn = ViewBindings.findChildViewById(rootView, id);
      if (listBtn == null) {
        break missingId;
      }

      id = R.id.list_text;
      TextView listText = ViewBindings.findChildViewById(rootView, id);
      if (listText == null) {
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

      id = R.id.on_map_btn;
      RelativeLayout onMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (onMapBtn == null) {
        break missingId;
      }

      id = R.id.on_map_text;
      TextView onMapText = ViewBindings.findChildViewById(rootView, id);
      if (onMapText == null) {
        break missingId;
      }

      // No lookup is done for the container: the root itself is cast, which throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      RelativeLayout shopContainer = (RelativeLayout) rootView;

      return new ShopsFragmentBinding((RelativeLayout) rootView, backArrow, citiesList,
          continueBtnShops, controll, etPutAddress, header, listBtn, listText, mapView, navigateBtn,
          onMapBtn, onMapText, shopContainer);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception at bind time, never as a null field on a returned
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
