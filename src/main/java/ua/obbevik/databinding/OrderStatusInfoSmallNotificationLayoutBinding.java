/*
 * Binds the order_status_info_small_notification_layout layout, a RelativeLayout root, to a
 * delivery-type image and a type label. Both ids are the same R.id constants that
 * OrderStatusInfoNotificationLayoutBinding uses. inflate builds the tree and passes it to bind,
 * which either fills both fields or throws.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class OrderStatusInfoSmallNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deliveryTypeImage;

  @NonNull
  public final TextView orderTypeLabel;

  /**
   * Private; bind calls it only after both views are found.
   */
  private OrderStatusInfoSmallNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deliveryTypeImage, @NonNull TextView orderTypeLabel) {
    this.rootView = rootView;
    this.deliveryTypeImage = deliveryTypeImage;
    this.orderTypeLabel = orderTypeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusInfoSmallNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusInfoSmallNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root that bind expects;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.order_status_info_small_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusInfoSmallNotificationLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With two lookups, a missing deliveryTypeImage is the one reported even when orderTypeLabel
    // is also absent, because the block exits at the first failure.
    missingId: {
      id = R.id.deliveryTypeImage;
      ImageView deliveryTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeImage == null) {
        break missingId;
      }

      id = R.id.orderTypeLabel;
      TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      return new OrderStatusInfoSmallNotificationLayoutBinding((RelativeLayout) rootView,
          deliveryTypeImage, orderTypeLabel);
    }
    // getResourceName turns the id of the failed lookup into a readable name for the message, such
    // as "ua.obbevik:id/orderTypeLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
