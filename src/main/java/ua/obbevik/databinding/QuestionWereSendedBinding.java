/*
 * Binds the question_were_sended layout, a RelativeLayout that holds a CustomButton and a help
 * image. The inflate overloads create the tree and pass it to bind, which checks go_to_main_btn
 * first and help_img second, then builds the holder that exposes both as final fields.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class QuestionWereSendedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton goToMainBtn;

  @NonNull
  public final ImageView helpImg;

  private QuestionWereSendedBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton goToMainBtn, @NonNull ImageView helpImg) {
    this.rootView = rootView;
    this.goToMainBtn = goToMainBtn;
    this.helpImg = helpImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWereSendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWereSendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true and a null parent, the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.question_were_sended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionWereSendedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_to_main_btn;
      // findChildViewById returns its result typed by inference, so if go_to_main_btn exists but
      // is not a CustomButton, this assignment throws ClassCastException instead of yielding null;
      // only an absent ID takes the break.
      CustomButton goToMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToMainBtn == null) {
        break missingId;
      }

      id = R.id.help_img;
      ImageView helpImg = ViewBindings.findChildViewById(rootView, id);
      if (helpImg == null) {
        break missingId;
      }

      return new QuestionWereSendedBinding((RelativeLayout) rootView, goToMainBtn, helpImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
