/*
 * Holds typed references to the views of the dialog_delete_account layout, a LinearLayout root
 * with three TextViews: a header, a delete action, and a cancel action. inflate creates the view
 * tree and bind resolves the three ids in order. The result is a holder whose fields are all
 * non-null, or an exception naming the first id that was missing.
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

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although used as an action, btnDelete is typed as a TextView, and bind assigns it to that
   * type.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView header;

  private DialogDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView cancelButton, @NonNull TextView header) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cancelButton = cancelButton;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. The parent only supplies layout params, and the
    // addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup and the block exits on the first null, so id identifies the
    // failed view. Example: with both cancel_button and header missing, the message names
    // cancel_button.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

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

      // Reached only after the three lookups succeed. The root must be a LinearLayout for the
      // cast.
      return new DialogDeleteAccountBinding((LinearLayout) rootView, btnDelete, cancelButton,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
