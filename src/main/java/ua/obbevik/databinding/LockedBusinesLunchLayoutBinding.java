/*
 * Holds typed references to the LinearLayout root of locked_busines_lunch_layout and to its body
 * text, header text and dialog_icon image. inflate creates the view tree and passes it to bind.
 * bind looks each child up by id and fails fast, reporting the resource name of the first view it
 * can't find.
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

/**
 * Binding for R.layout.locked_busines_lunch_layout.
 */
public final class LockedBusinesLunchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView header;

  private LockedBusinesLunchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull ImageView dialogIcon, @NonNull TextView header) {
    this.rootView = rootView;
    this.body = body;
    this.dialogIcon = dialogIcon;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockedBusinesLunchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockedBusinesLunchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.locked_busines_lunch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockedBusinesLunchLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view. The
    // checks run body, dialog_icon, header in that order, so if several views are missing only the
    // first is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, skipping the
    // constructor.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new LockedBusinesLunchLayoutBinding((LinearLayout) rootView, body, dialogIcon, header);
    }
    // Converts the numeric id into its resource name, so the message names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
