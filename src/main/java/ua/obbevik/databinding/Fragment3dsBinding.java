/*
 * Inflates the fragment_3ds layout and gives typed access to its root LinearLayout and to its one
 * Payment3DSecureVerificationView child. Both inflate overloads end in bind, which looks the child
 * up by id and throws with the resource name when it is absent, so a returned binding never holds
 * a null view.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.portmone_secure3ds.Payment3DSecureVerificationView;

public final class Fragment3dsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Payment3DSecureVerificationView secure3dView;

  private Fragment3dsBinding(@NonNull LinearLayout rootView,
      @NonNull Payment3DSecureVerificationView secure3dView) {
    this.rootView = rootView;
    this.secure3dView = secure3dView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment3dsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, and attaching is done separately below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment3dsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path. id is set before
    // each lookup, so the message names the view that was missing, for example "Missing required
    // view with ID: <package>:id/secure3dView".
    missingId: {
      id = R.id.secure3dView;
      Payment3DSecureVerificationView secure3dView = ViewBindings.findChildViewById(rootView, id);
      if (secure3dView == null) {
        break missingId;
      }

      return new Fragment3dsBinding((LinearLayout) rootView, secure3dView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
