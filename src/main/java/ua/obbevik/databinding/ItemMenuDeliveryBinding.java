/*
 * Binds the item_menu_delivery layout: a LinearLayout root with two RelativeLayout rows, courier
 * and pickup, each paired with a TextView. Both inflate overloads pass through bind, which looks
 * up the four children by id in a fixed order. It either returns an object with every field set or
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class ItemMenuDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row container for the courier option; its label is onCourierText.
   */
  @NonNull
  public final RelativeLayout onCourierRl;

  @NonNull
  public final TextView onCourierText;

  /**
   * Row container for the pickup option; its label is onPickupText.
   */
  @NonNull
  public final RelativeLayout onPickupRl;

  @NonNull
  public final TextView onPickupText;

  private ItemMenuDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout onCourierRl, @NonNull TextView onCourierText,
      @NonNull RelativeLayout onPickupRl, @NonNull TextView onPickupText) {
    this.rootView = rootView;
    this.onCourierRl = onCourierRl;
    this.onCourierText = onCourierText;
    this.onPickupRl = onPickupRl;
    this.onPickupText = onPickupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; with attachToParent true, parent must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.item_menu_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is on_courier_rl, on_courier_text, on_pickup_rl, on_pickup_text; for example, a
    // layout missing both text views reports only on_courier_text.
    missingId: {
      id = R.id.on_courier_rl;
      // The found view is assigned to RelativeLayout, so a view of another type under this id
      // throws ClassCastException.
      RelativeLayout onCourierRl = ViewBindings.findChildViewById(rootView, id);
      if (onCourierRl == null) {
        break missingId;
      }

      id = R.id.on_courier_text;
      TextView onCourierText = ViewBindings.findChildViewById(rootView, id);
      if (onCourierText == null) {
        break missingId;
      }

      id = R.id.on_pickup_rl;
      RelativeLayout onPickupRl = ViewBindings.findChildViewById(rootView, id);
      if (onPickupRl == null) {
        break missingId;
      }

      id = R.id.on_pickup_text;
      TextView onPickupText = ViewBindings.findChildViewById(rootView, id);
      if (onPickupText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException rather than the
      // missing-id error.
      return new ItemMenuDeliveryBinding((LinearLayout) rootView, onCourierRl, onCourierText,
          onPickupRl, onPickupText);
    }
    // The id from the failed step becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
