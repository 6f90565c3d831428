/*
 * Holds typed references to the views of the dialog_log_out layout, a LinearLayout root with three
 * TextViews: cancel_button, header, and logout. Both inflate overloads inflate the layout and hand
 * its root to bind. bind resolves the ids in that order and returns a holder or throws, naming the
 * first missing id.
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

public final class DialogLogOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView logout;

  /**
   * Called only from bind, with arguments already checked for null.
   */
  private DialogLogOutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView header, @NonNull TextView logout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.header = header;
    this.logout = logout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. The parent only guides its layout params, and the explicit
    // addView performs the attachment.
    View root = inflater.inflate(R.layout.dialog_log_out, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run within rootView, so ids such as cancel_button and header may also appear in
    // other layouts without conflict. id holds the current id when a null triggers the break.
    // Example: if header and logout are both missing, header is the one reported.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast needs a LinearLayout root.
      return new DialogLogOutBinding((LinearLayout) rootView, cancelButton, header, logout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
