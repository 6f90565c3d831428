/*
 * Binds the item_menu_delivery_checkbox layout, a ConstraintLayout root with a courier option and
 * a pickup option. Each option has a RelativeLayout row, a TextView and a RadioButton. Both
 * inflate overloads end in bind, which looks up all six children by id in a fixed order and throws
 * a NullPointerException naming the first absent one. A returned object therefore has every field
 * set.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class ItemMenuDeliveryCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout deliveryCourierRl;

  @NonNull
  public final TextView deliveryCourierTv;

  @NonNull
  public final RelativeLayout deliveryPickupRl;

  @NonNull
  public final TextView deliveryPickupTv;

  /**
   * Typed as RadioButton even though its id is on_courier_rl; the lookup in bind assigns the found
   * view to this type.
   */
  @NonNull
  public final RadioButton onCourierRl;

  /**
   * A RadioButton under the id on_pickup_rl, the pickup counterpart of onCourierRl.
   */
  @NonNull
  public final RadioButton onPickupRl;

  private ItemMenuDeliveryCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout deliveryCourierRl, @NonNull TextView deliveryCourierTv,
      @NonNull RelativeLayout deliveryPickupRl, @NonNull TextView deliveryPickupTv,
      @NonNull RadioButton onCourierRl, @NonNull RadioButton onPickupRl) {
    this.rootView = rootView;
    this.deliveryCourierRl = deliveryCourierRl;
    this.deliveryCourierTv = deliveryCourierTv;
    this.deliveryPickupRl = deliveryPickupRl;
    this.deliveryPickupTv = deliveryPickupTv;
    this.onCourierRl = onCourierRl;
    this.onPickupRl = onPickupRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuDeliveryCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuDeliveryCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it after
    // inflating without attaching.
    View root = inflater.inflate(R.layout.item_menu_delivery_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuDeliveryCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is the courier row and text, the pickup row and text, then the two radio buttons;
    // the first absent id ends the block and is reported.
    missingId: {
      id = R.id.delivery_courier_rl;
      RelativeLayout deliveryCourierRl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCourierRl == null) {
        break missingId;
      }

      id = R.id.delivery_courier_tv;
      TextView deliveryCourierTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCourierTv == null) {
        break missingId;
      }

      id = R.id.delivery_pickup_rl;
      RelativeLayout deliveryPickupRl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPickupRl == null) {
        break missingId;
      }

      id = R.id.delivery_pickup_tv;
      TextView deliveryPickupTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPickupTv == null) {
        break missingId;
      }

      id = R.id.on_courier_rl;
      // The found view is assigned to RadioButton, so if this layout held another view type under
      // on_courier_rl the assignment would throw ClassCastException instead of the missing-id
      // error.
      RadioButton onCourierRl = ViewBindings.findChildViewById(rootView, id);
      if (onCourierRl == null) {
        break missingId;
      }

      id = R.id.on_pickup_rl;
      RadioButton onPickupRl = ViewBindings.findChildViewById(rootView, id);
      if (onPickupRl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemMenuDeliveryCheckboxBinding((ConstraintLayout) rootView, deliveryCourierRl,
          deliveryCourierTv, deliveryPickupRl, deliveryPickupTv, onCourierRl, onPickupRl);
    }
    // Resolves the id from the failing step to its resource name, for example one ending in
    // id/on_pickup_rl, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
