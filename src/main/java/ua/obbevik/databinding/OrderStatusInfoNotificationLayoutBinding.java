/*
 * Binds the order_status_info_notification_layout layout, rooted in a RelativeLayout, to fourteen
 * child views. These are a delivery-type image, two labels, eight ImageViews in Courier and PickUp
 * variants, two RelativeLayouts and a FrameLayout container. The eight image ids are the same R.id
 * constants that OrderStatusHomeBinding uses, but each binding searches only the tree it is given.
 * The inflate overloads create the tree and pass it to bind. bind fills every field or throws with
 * the resource name of the first view it cannot find.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class OrderStatusInfoNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deliveryTypeImage;

  @NonNull
  public final ImageView ivCenterCourier;

  @NonNull
  public final ImageView ivCenterPickUp;

  @NonNull
  public final ImageView ivEndCourier;

  @NonNull
  public final ImageView ivEndPickUp;

  @NonNull
  public final ImageView ivFirstLineCourier;

  @NonNull
  public final ImageView ivSecondLineCourier;

  @NonNull
  public final ImageView ivStartCourier;

  @NonNull
  public final ImageView ivStartPickUp;

  @NonNull
  public final TextView orderStatusLabel;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final RelativeLayout progressCourierUpView;

  @NonNull
  public final RelativeLayout progressPickUpView;

  @NonNull
  public final FrameLayout progressViewContainer;

  /**
   * Private, so instances exist only after bind has found all fourteen views.
   */
  private OrderStatusInfoNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deliveryTypeImage, @NonNull ImageView ivCenterCourier,
      @NonNull ImageView ivCenterPickUp, @NonNull ImageView ivEndCourier,
      @NonNull ImageView ivEndPickUp, @NonNull ImageView ivFirstLineCourier,
      @NonNull ImageView ivSecondLineCourier, @NonNull ImageView ivStartCourier,
      @NonNull ImageView ivStartPickUp, @NonNull TextView orderStatusLabel,
      @NonNull TextView orderTypeLabel, @NonNull RelativeLayout progressCourierUpView,
      @NonNull RelativeLayout progressPickUpView, @NonNull FrameLayout progressViewContainer) {
    this.rootView = rootView;
    this.deliveryTypeImage = deliveryTypeImage;
    this.ivCenterCourier = ivCenterCourier;
    this.ivCenterPickUp = ivCenterPickUp;
    this.ivEndCourier = ivEndCourier;
    this.ivEndPickUp = ivEndPickUp;
    this.ivFirstLineCourier = ivFirstLineCourier;
    this.ivSecondLineCourier = ivSecondLineCourier;
    this.ivStartCourier = ivStartCourier;
    this.ivStartPickUp = ivStartPickUp;
    this.orderStatusLabel = orderStatusLabel;
    this.orderTypeLabel = orderTypeLabel;
    this.progressCourierUpView = progressCourierUpView;
    this.progressPickUpView = progressPickUpView;
    this.progressViewContainer = progressViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusInfoNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusInfoNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root even when parent is given, and
    // attaching is done separately below; a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.order_status_info_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusInfoNotificationLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The fourteen lookups run top to bottom inside this labeled block. The first null breaks out
    // to the throw, with id naming that view, and every later view is left unsearched.
    missingId: {
      id = R.id.deliveryTypeImage;
      ImageView deliveryTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeImage == null) {
        break missingId;
      }

      id = R.id.ivCenterCourier;
      ImageView ivCenterCourier = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterCourier == null) {
        break missingId;
      }

      id = R.id.ivCenterPickUp;
      ImageView ivCenterPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPickUp == null) {
        break missingId;
      }

      id = R.id.ivEndCourier;
      ImageView ivEndCourier = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCourier == null) {
        break missingId;
      }

      id = R.id.ivEndPickUp;
      ImageView ivEndPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ivEndPickUp == null) {
        break missingId;
      }

      id = R.id.ivFirstLineCourier;
      ImageView ivFirstLineCourier = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstLineCourier == null) {
        break missingId;
      }

      id = R.id.ivSecondLineCourier;
      ImageView ivSecondLineCourier = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondLineCourier == null) {
        break missingId;
      }

      id = R.id.ivStartCourier;
      ImageView ivStartCourier = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCourier == null) {
        break missingId;
      }

      id = R.id.ivStartPickUp;
      ImageView ivStartPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPickUp == null) {
        break missingId;
      }

      id = R.id.orderStatusLabel;
      TextView orderStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeLabel;
      TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      // findChildViewById is generic, so the expected type comes from the variable it is assigned
      // to. A view with this id but of another class throws ClassCastException rather than the
      // missing-view exception, and the same holds for every lookup here.
      id = R.id.progressCourierUpView;
      RelativeLayout progressCourierUpView = ViewBindings.findChildViewById(rootView, id);
      if (progressCourierUpView == null) {
        break missingId;
      }

      id = R.id.progressPickUpView;
      RelativeLayout progressPickUpView = ViewBindings.findChildViewById(rootView, id);
      if (progressPickUpView == null) {
        break missingId;
      }

      id = R.id.progressViewContainer;
      FrameLayout progressViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressViewContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new OrderStatusInfoNotificationLayoutBinding((RelativeLayout) rootView,
          deliveryTypeImage, ivCenterCourier, ivCenterPickUp, ivEndCourier, ivEndPickUp,
          ivFirstLineCourier, ivSecondLineCourier, ivStartCourier, ivStartPickUp, orderStatusLabel,
          orderTypeLabel, progressCourierUpView, progressPickUpView, progressViewContainer);
    }
    // The message carries the resource name, such as "ua.obbevik:id/progressViewContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
