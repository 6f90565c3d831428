/*
 * Holds a cart delivery info layout with a ConstraintLayout root: cart price, free-delivery price,
 * and info texts, plus a Material linear progress indicator. Both inflate overloads load the
 * layout and pass its root to bind. bind finds the four children in order, stops at the first one
 * it cannot find, and throws NullPointerException with that id's resource name.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ua.obbevik.R;

public final class CartDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cartPrice;

  @NonNull
  public final TextView deliveryFreePrice;

  @NonNull
  public final TextView deliveryInfo;

  /**
   * The binding only holds the indicator. Setting its progress is left to the caller.
   */
  @NonNull
  public final LinearProgressIndicator deliveryInfoProgress;

  private CartDeliveryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cartPrice, @NonNull TextView deliveryFreePrice, @NonNull TextView deliveryInfo,
      @NonNull LinearProgressIndicator deliveryInfoProgress) {
    this.rootView = rootView;
    this.cartPrice = cartPrice;
    this.deliveryFreePrice = deliveryFreePrice;
    this.deliveryInfo = deliveryInfo;
    this.deliveryInfoProgress = deliveryInfoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params.
    View root = inflater.inflate(R.layout.cart_delivery_info, parent, false);
    if (attachToParent) {
      // attachToParent may only be true when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDeliveryInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The ids in this layout are camelCase, so each field has the same name as its id.
      id = R.id.cartPrice;
      TextView cartPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartPrice == null) {
        break missingId;
      }

      id = R.id.deliveryFreePrice;
      TextView deliveryFreePrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFreePrice == null) {
        break missingId;
      }

      id = R.id.deliveryInfo;
      TextView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.deliveryInfoProgress;
      LinearProgressIndicator deliveryInfoProgress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoProgress == null) {
        break missingId;
      }

      // The constructor is reached only when all four lookups are non-null.
      return new CartDeliveryInfoBinding((ConstraintLayout) rootView, cartPrice,
          deliveryFreePrice, deliveryInfo, deliveryInfoProgress);
    }
    // Reached only by a break, so id names the first unresolved view among cartPrice,
    // deliveryFreePrice, deliveryInfo, and deliveryInfoProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
