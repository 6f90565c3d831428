/*
 * Gives typed access to the two progress bars of the checkout progress layout. It can be inflated
 * on its own or bound from an existing view, which is how CheckoutBinding wraps its included
 * checkoutProgress view. bind checks checkout_progress_1 first and then checkout_progress_2, and
 * the first one missing is named in the thrown exception.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class CheckoutProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar checkoutProgress1;

  @NonNull
  public final ProgressBar checkoutProgress2;

  private CheckoutProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar checkoutProgress1, @NonNull ProgressBar checkoutProgress2) {
    this.rootView = rootView;
    this.checkoutProgress1 = checkoutProgress1;
    this.checkoutProgress2 = checkoutProgress2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root; attaching, if
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves the missing id for the
    // error message below.
    missingId: {
      id = R.id.checkout_progress_1;
      ProgressBar checkoutProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgress1 == null) {
        break missingId;
      }

      id = R.id.checkout_progress_2;
      ProgressBar checkoutProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgress2 == null) {
        break missingId;
      }

      // Reached only when both bars were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new CheckoutProgressBinding((LinearLayout) rootView, checkoutProgress1,
          checkoutProgress2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
