/*
 * Gives typed access to the two child views of the view_out_of_delivery_area layout under a
 * MaterialCardView root. bind finds order_selfdelivery and then update_address_btn, constructing
 * the binding only if both exist. The inflate overloads create the tree and delegate to bind.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class ViewOutOfDeliveryAreaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView orderSelfdelivery;

  /**
   * A project CustomButton; bind needs the view under update_address_btn to be of this type, or
   * the typed assignment throws ClassCastException.
   */
  @NonNull
  public final CustomButton updateAddressBtn;

  private ViewOutOfDeliveryAreaBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView orderSelfdelivery, @NonNull CustomButton updateAddressBtn) {
    this.rootView = rootView;
    this.orderSelfdelivery = orderSelfdelivery;
    this.updateAddressBtn = updateAddressBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOutOfDeliveryAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOutOfDeliveryAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params. addView attaches the root when asked and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_out_of_delivery_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOutOfDeliveryAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_selfdelivery;
      TextView orderSelfdelivery = ViewBindings.findChildViewById(rootView, id);
      if (orderSelfdelivery == null) {
        break missingId;
      }

      id = R.id.update_address_btn;
      CustomButton updateAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateAddressBtn == null) {
        break missingId;
      }

      // The root cast assumes the layout's MaterialCardView root.
      return new ViewOutOfDeliveryAreaBinding((MaterialCardView) rootView, orderSelfdelivery,
          updateAddressBtn);
    }
    // If order_selfdelivery is missing, update_address_btn is never looked up, and only
    // order_selfdelivery is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
