/*
 * Binds the comment_history_layout layout, whose root must be a ConstraintLayout, to two TextViews
 * and one CustomButton found by ID. The inflate overloads inflate the layout, optionally add it to
 * a parent, and hand the root to bind. bind looks up hint_comment, left_comment and title_comment
 * in that order and throws on the first one that is absent. That check is what backs the NonNull
 * promise on each public field.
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

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class CommentHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintComment;

  @NonNull
  public final CustomButton leftComment;

  @NonNull
  public final TextView titleComment;

  private CommentHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintComment, @NonNull CustomButton leftComment,
      @NonNull TextView titleComment) {
    this.rootView = rootView;
    this.hintComment = hintComment;
    this.leftComment = leftComment;
    this.titleComment = titleComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHistoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // The id variable is reassigned before each lookup, so after a break it names exactly the view
    // that was not found. Views found earlier are dropped.
    missingId: {
      id = R.id.hint_comment;
      TextView hintComment = ViewBindings.findChildViewById(rootView, id);
      if (hintComment == null) {
        break missingId;
      }

      id = R.id.left_comment;
      CustomButton leftComment = ViewBindings.findChildViewById(rootView, id);
      if (leftComment == null) {
        break missingId;
      }

      id = R.id.title_comment;
      TextView titleComment = ViewBindings.findChildViewById(rootView, id);
      if (titleComment == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore raises ClassCastException rather than the missing-view error.
      return new CommentHistoryLayoutBinding((ConstraintLayout) rootView, hintComment, leftComment,
          titleComment);
    }
    // For example, a missing left_comment gives a message ending in the package:id/left_comment
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
