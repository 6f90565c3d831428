/*
 * Binds the order_status_controller layout, whose root is a LinearLayout, to six TextView
 * references exposed as public final fields. inflate creates the view tree and passes it to bind,
 * and bind can also wrap a tree that was inflated elsewhere. The lookups run in a fixed order and
 * stop at the first missing view, which becomes an exception instead of a binding.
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

public final class OrderStatusControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newDeliveryOrder;

  @NonNull
  public final TextView newPickUpOrder;

  @NonNull
  public final TextView statusBoxing;

  @NonNull
  public final TextView statusDelivery;

  @NonNull
  public final TextView statusPrepairing;

  @NonNull
  public final TextView statusWaiting;

  /**
   * Private, so every instance is built by bind with six views already found.
   */
  private OrderStatusControllerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newDeliveryOrder, @NonNull TextView newPickUpOrder,
      @NonNull TextView statusBoxing, @NonNull TextView statusDelivery,
      @NonNull TextView statusPrepairing, @NonNull TextView statusWaiting) {
    this.rootView = rootView;
    this.newDeliveryOrder = newDeliveryOrder;
    this.newPickUpOrder = newPickUpOrder;
    this.statusBoxing = statusBoxing;
    this.statusDelivery = statusDelivery;
    this.statusPrepairing = statusPrepairing;
    this.statusWaiting = statusWaiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // while inflate still returns the root itself, which bind needs; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.order_status_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from this block is the only way to reach the throw below, and the return leaves the
    // method first when all six lookups succeed. For example, if statusBoxing and statusWaiting
    // are both absent, id stops at R.id.statusBoxing, so that is the name reported.
    missingId: {
      id = R.id.newDeliveryOrder;
      TextView newDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.newPickUpOrder;
      TextView newPickUpOrder = ViewBindings.findChildViewById(rootView, id);
      if (newPickUpOrder == null) {
        break missingId;
      }

      id = R.id.statusBoxing;
      TextView statusBoxing = ViewBindings.findChildViewById(rootView, id);
      if (statusBoxing == null) {
        break missingId;
      }

      id = R.id.statusDelivery;
      TextView statusDelivery = ViewBindings.findChildViewById(rootView, id);
      if (statusDelivery == null) {
        break missingId;
      }

      id = R.id.statusPrepairing;
      TextView statusPrepairing = ViewBindings.findChildViewById(rootView, id);
      if (statusPrepairing == null) {
        break missingId;
      }

      id = R.id.statusWaiting;
      TextView statusWaiting = ViewBindings.findChildViewById(rootView, id);
      if (statusWaiting == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-view exception.
      return new OrderStatusControllerBinding((LinearLayout) rootView, newDeliveryOrder,
          newPickUpOrder, statusBoxing, statusDelivery, statusPrepairing, statusWaiting);
    }
    // A missing view ends in an exception with its resource name, such as
    // "ua.obbevik:id/statusWaiting", instead of a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
