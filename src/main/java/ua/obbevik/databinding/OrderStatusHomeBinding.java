/*
 * Binds the order_status_home layout to seventeen public views: three ConstraintLayouts, eight
 * ImageViews and six TextViews. The image and text fields come in Courier and PickUp variants
 * named for start, center, end and line positions, and all of them sit in one object. The inflate
 * overloads build the tree and hand it to bind. bind looks up sixteen child ids in a fixed order
 * and takes clParent from the root itself. It then either returns a binding with every field set
 * or throws with the name of the first missing id.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class OrderStatusHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressPickUp;

  @NonNull
  public final ConstraintLayout clCourier;

  /**
   * Set in bind to the same object as the root, so clParent and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clParent;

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
  public final TextView tvCenterCourier;

  @NonNull
  public final TextView tvEndCourier;

  @NonNull
  public final TextView tvEndPickUp;

  @NonNull
  public final TextView tvFirstCourier;

  @NonNull
  public final TextView tvFirstPickUp;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * clParent.
   */
  private OrderStatusHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddressPickUp, @NonNull ConstraintLayout clCourier,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivCenterCourier,
      @NonNull ImageView ivCenterPickUp, @NonNull ImageView ivEndCourier,
      @NonNull ImageView ivEndPickUp, @NonNull ImageView ivFirstLineCourier,
      @NonNull ImageView ivSecondLineCourier, @NonNull ImageView ivStartCourier,
      @NonNull ImageView ivStartPickUp, @NonNull TextView tvCenterCourier,
      @NonNull TextView tvEndCourier, @NonNull TextView tvEndPickUp,
      @NonNull TextView tvFirstCourier, @NonNull TextView tvFirstPickUp,
      @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.clAddressPickUp = clAddressPickUp;
    this.clCourier = clCourier;
    this.clParent = clParent;
    this.ivCenterCourier = ivCenterCourier;
    this.ivCenterPickUp = ivCenterPickUp;
    this.ivEndCourier = ivEndCourier;
    this.ivEndPickUp = ivEndPickUp;
    this.ivFirstLineCourier = ivFirstLineCourier;
    this.ivSecondLineCourier = ivSecondLineCourier;
    this.ivStartCourier = ivStartCourier;
    this.ivStartPickUp = ivStartPickUp;
    this.tvCenterCourier = tvCenterCourier;
    this.tvEndCourier = tvEndCourier;
    this.tvEndPickUp = tvEndPickUp;
    this.tvFirstCourier = tvFirstCourier;
    this.tvFirstPickUp = tvFirstPickUp;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root for bind even when a parent is
    // given; the parent only supplies layout parameters, and attachToParent true requires it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.order_status_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The sixteen lookups share this labeled block: the first null breaks out past the return to
    // the throw, and id then names that view. Views after it are never searched, so a layout
    // missing several ids reports only the earliest one in this order.
    missingId: {
      id = R.id.clAddressPickUp;
      ConstraintLayout clAddressPickUp = ViewBindings.findChildViewById(rootView, id);
      if (clAddressPickUp == null) {
        break missingId;
      }

      id = R.id.clCourier;
      ConstraintLayout clCourier = ViewBindings.findChildViewById(rootView, id);
      if (clCourier == null) {
        break missingId;
      }

      // clParent is taken from the root by a cast instead of a lookup, so it cannot be missing and
      // id is not updated for it; if the root is not a ConstraintLayout, the cast throws
      // ClassCastException here.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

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

      // The TextView lookups come after all eight ImageViews, so a missing TextView is reported
      // only when every image was found.
      id = R.id.tvCenterCourier;
      TextView tvCenterCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterCourier == null) {
        break missingId;
      }

      id = R.id.tvEndCourier;
      TextView tvEndCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCourier == null) {
        break missingId;
      }

      id = R.id.tvEndPickUp;
      TextView tvEndPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPickUp == null) {
        break missingId;
      }

      id = R.id.tvFirstCourier;
      TextView tvFirstCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCourier == null) {
        break missingId;
      }

      id = R.id.tvFirstPickUp;
      TextView tvFirstPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPickUp == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when every earlier view was present.
      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // rootView and clParent receive the same object, and the root cast repeats the one made for
      // clParent, so it cannot fail here once that cast has passed.
      return new OrderStatusHomeBinding((ConstraintLayout) rootView, clAddressPickUp, clCourier,
          clParent, ivCenterCourier, ivCenterPickUp, ivEndCourier, ivEndPickUp, ivFirstLineCourier,
          ivSecondLineCourier, ivStartCourier, ivStartPickUp, tvCenterCourier, tvEndCourier,
          tvEndPickUp, tvFirstCourier, tvFirstPickUp, tvOrderNumber);
    }
    // The message carries the full resource name, such as "ua.obbevik:id/tvOrderNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
