/*
 * Binds the item_menu_city layout, a LinearLayout root holding two TextViews for the delivery
 * address label and the user address. Both inflate overloads end in bind, which looks up the two
 * children by id in a fixed order. The first absent child stops construction with a
 * NullPointerException that names its id.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class ItemMenuCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDeliveryTv;

  @NonNull
  public final TextView userAddressTv;

  private ItemMenuCityBinding(@NonNull LinearLayout rootView, @NonNull TextView addressDeliveryTv,
      @NonNull TextView userAddressTv) {
    this.rootView = rootView;
    this.addressDeliveryTv = addressDeliveryTv;
    this.userAddressTv = userAddressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_menu_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // address_delivery_tv is checked before user_address_tv, so when both are missing only
    // address_delivery_tv is reported.
    missingId: {
      id = R.id.address_delivery_tv;
      TextView addressDeliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (addressDeliveryTv == null) {
        break missingId;
      }

      id = R.id.user_address_tv;
      TextView userAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (userAddressTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemMenuCityBinding((LinearLayout) rootView, addressDeliveryTv, userAddressTv);
    }
    // Resolves the id held from the failing step to a name such as one ending in
    // id/user_address_tv for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
