/*
 * Binds the comment_item layout, a LinearLayout root holding a comment's name, date and text plus
 * a reply block with its own name, date and text. inflate builds the view, optionally adds it to a
 * parent, then passes it to bind. bind requires all seven views, checked in a fixed order, and
 * throws on the first one absent. The reply fields are therefore always present on a binding, even
 * though the code never hides or shows them.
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

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * bind only checks that this LinearLayout exists somewhere under the root. It does not check
   * that the three reply TextViews sit inside it.
   */
  @NonNull
  public final LinearLayout replyBlock;

  @NonNull
  public final TextView replyComment;

  @NonNull
  public final TextView replyDate;

  @NonNull
  public final TextView replyName;

  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull TextView date, @NonNull TextView name, @NonNull LinearLayout replyBlock,
      @NonNull TextView replyComment, @NonNull TextView replyDate, @NonNull TextView replyName) {
    this.rootView = rootView;
    this.comment = comment;
    this.date = date;
    this.name = name;
    this.replyBlock = replyBlock;
    this.replyComment = replyComment;
    this.replyDate = replyDate;
    this.replyName = replyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, which suits callers that add the row to a
    // list themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Order of lookups is comment, date, name, reply_block, reply_comment, reply_date, reply_name.
    // If date and reply_name are both missing, only date is reported.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reply_block;
      LinearLayout replyBlock = ViewBindings.findChildViewById(rootView, id);
      if (replyBlock == null) {
        break missingId;
      }

      id = R.id.reply_comment;
      TextView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }

      id = R.id.reply_date;
      TextView replyDate = ViewBindings.findChildViewById(rootView, id);
      if (replyDate == null) {
        break missingId;
      }

      id = R.id.reply_name;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups, so a root of another type fails
      // with ClassCastException only when every child was found.
      return new CommentItemBinding((LinearLayout) rootView, comment, date, name, replyBlock,
          replyComment, replyDate, replyName);
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
