/*
 * Binds the comment_layout screen, a LinearLayout root holding a back arrow, a write button, a
 * scroll view, a RecyclerView for comments and a small progress bar. The inflate overloads create
 * the view tree and pass its root to bind. bind fills the private constructor only after finding
 * all five children by ID. Callers reach the root through getRoot, whose return type is narrowed
 * to LinearLayout.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class CommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar smallProgress;

  @NonNull
  public final ImageView writeBtn;

  private CommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull RecyclerView commentRecycler, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar smallProgress, @NonNull ImageView writeBtn) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.commentRecycler = commentRecycler;
    this.scrollView = scrollView;
    this.smallProgress = smallProgress;
    this.writeBtn = writeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root has already been
    // attached to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CommentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Each failed lookup breaks here with id set to the view being sought. Lookups run back_arrow,
    // comment_recycler, scroll_view, small_progress, then write_btn.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.comment_recycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The progress bar is looked up like the others, so a layout without small_progress cannot
      // be bound even if it is never shown.
      id = R.id.small_progress;
      ProgressBar smallProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallProgress == null) {
        break missingId;
      }

      id = R.id.write_btn;
      ImageView writeBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeBtn == null) {
        break missingId;
      }

      // All five found views are passed in the same order as the constructor parameters.
      // Reordering the arguments would put views in the wrong fields, since several share a type.
      return new CommentLayoutBinding((LinearLayout) rootView, backArrow, commentRecycler,
          scrollView, smallProgress, writeBtn);
    }
    // For example, a layout missing write_btn yields a message naming its package:id/write_btn
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
