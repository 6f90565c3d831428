/*
 * Binds the views of the address_selection_layout: an included autocomplete layout, a back arrow,
 * a header, a RecyclerView list and a button for choosing an address on the map. inflate builds
 * the tree and passes the root to bind, which resolves the ids under it in field order. container
 * is not looked up; it is the root itself. The first missing id ends binding with a
 * NullPointerException naming it, so a returned binding has every field filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class AddressSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included autocomplete layout, not a plain view.
   */
  @NonNull
  public final AutocompleteLayoutBinding autocompleteLayout;

  @NonNull
  public final ImageView backArrow;

  /**
   * Same object as rootView and getRoot, since bind takes it from the root by cast instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView selectAddressOnMapBtn;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private AddressSelectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutocompleteLayoutBinding autocompleteLayout, @NonNull ImageView backArrow,
      @NonNull LinearLayout container, @NonNull RelativeLayout header,
      @NonNull RecyclerView recycler, @NonNull TextView selectAddressOnMapBtn) {
    this.rootView = rootView;
    this.autocompleteLayout = autocompleteLayout;
    this.backArrow = backArrow;
    this.container = container;
    this.header = header;
    this.recycler = recycler;
    this.selectAddressOnMapBtn = selectAddressOnMapBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent still supplies layout params; the view is
    // attached below only on request.
    View root = inflater.inflate(R.layout.address_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.autocompleteLayout;
      View autocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteLayout == null) {
        break missingId;
      }
      // Runs straight after its view is found and before back_arrow is looked up.
      AutocompleteLayoutBinding binding_autocompleteLayout = AutocompleteLayoutBinding.bind(autocompleteLayout);

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // No lookup here, so container can never be the id reported as missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.select_address_on_map_btn;
      TextView selectAddressOnMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressOnMapBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for both rootView and container, so the layout's root
      // must be a LinearLayout.
      return new AddressSelectionLayoutBinding((LinearLayout) rootView, binding_autocompleteLayout,
          backArrow, container, header, recycler, selectAddressOnMapBtn);
    }
    // id still holds the failed lookup, e.g. R.id.recycler when the header exists but the list
    // does not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
