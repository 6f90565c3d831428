/*
 * Holds typed references to the views of the details_question_layout screen. The LinearLayout root
 * contains a back image, a header with its text, a comment EditText with an error TextView, and a
 * CustomButton to continue. inflate produces the root and delegates to bind. bind checks the six
 * ids in order and returns a fully populated holder or throws, naming the first id it could not
 * find.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class DetailsQuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView commentError;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTv;

  /**
   * Private, so bind is the only path that creates a holder, and every field is set only after
   * bind has found its view.
   */
  private DetailsQuestionLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText comment, @NonNull TextView commentError, @NonNull CustomButton continueBtn,
      @NonNull RelativeLayout header, @NonNull TextView headerTv) {
    this.rootView = rootView;
    this.back = back;
    this.comment = comment;
    this.commentError = commentError;
    this.continueBtn = continueBtn;
    this.header = header;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached, and no parent-derived layout params on
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so the inflater only uses the parent
    // for layout params. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.details_question_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsQuestionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup and the block is left on the first null, so id always holds
    // the id that failed. Example: with comment and continue_btn both missing, the error names
    // comment, which is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_error;
      TextView commentError = ViewBindings.findChildViewById(rootView, id);
      if (commentError == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      // The found view must be a CustomButton. Any other view type under continue_btn ends in
      // ClassCastException here, not in the missing-view error.
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. The root must be a LinearLayout for this cast
      // to pass.
      return new DetailsQuestionLayoutBinding((LinearLayout) rootView, back, comment, commentError,
          continueBtn, header, headerTv);
    }
    // Converts the failed id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
