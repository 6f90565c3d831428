/*
 * Holds typed references to the views of the dialog_downloading_update layout. The
 * ConstraintLayout root holds a ProgressBar and two TextViews, one for a byte count and one for
 * the download text. inflate creates the layout and passes its root to bind. bind finds the three
 * ids in order and either returns a holder with all fields set or throws, naming the first id it
 * could not resolve.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class DialogDownloadingUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final TextView tvByteCount;

  @NonNull
  public final TextView tvDownload;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private DialogDownloadingUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbDownloading, @NonNull TextView tvByteCount,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.pbDownloading = pbDownloading;
    this.tvByteCount = tvByteCount;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadingUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so the root receives no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadingUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The parent is passed only so the root's
    // layout params match it.
    View root = inflater.inflate(R.layout.dialog_downloading_update, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadingUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The current id is recorded before each lookup and the block is left on the first null, so id
    // holds exactly the missing view's id. Example: if tvByteCount and tvDownload are both
    // missing, only tvByteCount is reported.
    missingId: {
      id = R.id.pbDownloading;
      // Assigned as a ProgressBar, so a view of another type under this id throws
      // ClassCastException.
      ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.tvByteCount;
      TextView tvByteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvByteCount == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // Runs only when all three views were found, and requires the root to be a ConstraintLayout.
      return new DialogDownloadingUpdateBinding((ConstraintLayout) rootView, pbDownloading,
          tvByteCount, tvDownload);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
