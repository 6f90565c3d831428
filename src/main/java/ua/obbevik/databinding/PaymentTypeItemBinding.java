/*
 * Binds the four children of a payment_type_item row, rooted at a LinearLayout, to final fields.
 * inflate creates the row, optionally under a parent, and passes the root to bind. bind checks
 * circle, emptyCircle, onlinePaymentImage and payment in that order. It throws a
 * NullPointerException naming the first one not found.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class PaymentTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a plain View, unlike emptyCircle and onlinePaymentImage, which are
   * ImageViews.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final ImageView emptyCircle;

  @NonNull
  public final ImageView onlinePaymentImage;

  @NonNull
  public final TextView payment;

  private PaymentTypeItemBinding(@NonNull LinearLayout rootView, @NonNull View circle,
      @NonNull ImageView emptyCircle, @NonNull ImageView onlinePaymentImage,
      @NonNull TextView payment) {
    this.rootView = rootView;
    this.circle = circle;
    this.emptyCircle = emptyCircle;
    this.onlinePaymentImage = onlinePaymentImage;
    this.payment = payment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind gets the row root rather than the parent. If
    // attachToParent is true, the row is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.payment_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // id tracks the current lookup. If onlinePaymentImage and payment were both absent, the
    // message would name onlinePaymentImage, the earlier of the two.
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.emptyCircle;
      ImageView emptyCircle = ViewBindings.findChildViewById(rootView, id);
      if (emptyCircle == null) {
        break missingId;
      }

      id = R.id.onlinePaymentImage;
      ImageView onlinePaymentImage = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentImage == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PaymentTypeItemBinding((LinearLayout) rootView, circle, emptyCircle,
          onlinePaymentImage, payment);
    }
    // Only a break reaches this point. It turns the stored id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
