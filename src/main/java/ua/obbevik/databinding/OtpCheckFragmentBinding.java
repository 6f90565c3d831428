/*
 * Ties the views of the otp_check_fragment layout to final, typed fields. A caller gets an
 * instance either from inflate, which builds the layout and then calls bind, or from bind on a
 * root that is already inflated. bind looks up eight children by id in a fixed order. It builds
 * the object only if all eight are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.EditTextWithIconView;

public final class OtpCheckFragmentBinding implements ViewBinding {
  /**
   * This is the root that bind received, cast to RelativeLayout. getRoot returns it, and every
   * public field is a view found below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final EditTextWithIconView otpEt;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView resendBtn;

  @NonNull
  public final TextView timer;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked every argument against null.
   */
  private OtpCheckFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull CustomButton continueBtn, @NonNull ImageView editBtn,
      @NonNull TextView headerText, @NonNull EditTextWithIconView otpEt,
      @NonNull TextView phoneNumber, @NonNull TextView resendBtn, @NonNull TextView timer) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.continueBtn = continueBtn;
    this.editBtn = editBtn;
    this.headerText = headerText;
    this.otpEt = otpEt;
    this.phoneNumber = phoneNumber;
    this.resendBtn = resendBtn;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can give the
    // root layout params. Attaching is done by hand below, so bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.otp_check_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpCheckFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first view not found.
    // For example, if edit_btn and timer are both absent, edit_btn is reported: it is checked
    // third and timer last.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.otp_et;
      EditTextWithIconView otpEt = ViewBindings.findChildViewById(rootView, id);
      if (otpEt == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      TextView resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new OtpCheckFragmentBinding((RelativeLayout) rootView, backArrow, continueBtn, editBtn,
          headerText, otpEt, phoneNumber, resendBtn, timer);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
