/*
 * Gives typed access to the three ProgressBar views of the triple_progress_bar_view layout, whose
 * root is a LinearLayout. bind resolves progress_1, progress_2 and progress_3 in order and
 * constructs the binding only when all three exist. The inflate overloads just create the tree and
 * delegate to bind.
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

public final class TripleProgressBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  private TripleProgressBarViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress1, @NonNull ProgressBar progress2,
      @NonNull ProgressBar progress3) {
    this.rootView = rootView;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleProgressBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params. Attaching is done by addView, so the returned
    // root is the layout's own.
    View root = inflater.inflate(R.layout.triple_progress_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleProgressBarViewBinding bind(@NonNull View rootView) {
    int id;
    // The first of the three ids not found ends the block and is reported below, e.g. progress_2
    // when only progress_1 exists.
    missingId: {
      id = R.id.progress_1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress_3;
      ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The three bars are held in declaration order as
      // separate fields.
      return new TripleProgressBarViewBinding((LinearLayout) rootView, progress1, progress2,
          progress3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
