/*
 * Wraps the phone-entry screen layout. inflate builds the tree from R.layout.phone_enter_fragment
 * and passes the root to bind, which fetches seven required child views by ID into final fields,
 * including a CustomButton, an EditTextWithIconView, an AppCompatCheckBox and a LinearLayout. When
 * a lookup fails, bind throws a NullPointerException naming that ID, so no partly filled binding
 * is ever returned. The IDs continue_btn and phone_et_icon are the same R.id constants that
 * PhoneChangeFragmentBinding uses; each binding searches only under its own root.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.EditTextWithIconView;

public final class PhoneEnterFragmentBinding implements ViewBinding {
  /**
   * Layout root, typed RelativeLayout by the cast in bind and exposed through the covariant
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final TextView guestEnterBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditTextWithIconView phoneEtIcon;

  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  @NonNull
  public final TextView textWithUrl;

  @NonNull
  public final LinearLayout urlBlock;

  private PhoneEnterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton continueBtn, @NonNull TextView guestEnterBtn, @NonNull ImageView logo,
      @NonNull EditTextWithIconView phoneEtIcon, @NonNull AppCompatCheckBox termsCheckBox,
      @NonNull TextView textWithUrl, @NonNull LinearLayout urlBlock) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.guestEnterBtn = guestEnterBtn;
    this.logo = logo;
    this.phoneEtIcon = phoneEtIcon;
    this.termsCheckBox = termsCheckBox;
    this.textWithUrl = textWithUrl;
    this.urlBlock = urlBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneEnterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. addView then attaches the root when asked,
    // so with attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.phone_enter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneEnterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.continue_btn;
      // Lookups run in declaration order, so when several views are missing the message names the
      // earliest one. For example, if both continue_btn and logo are absent, it reports
      // continue_btn.
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.guest_enter_btn;
      TextView guestEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (guestEnterBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phone_et_icon;
      EditTextWithIconView phoneEtIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtIcon == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      // The type is AppCompatCheckBox, so a plain CheckBox under this ID would fail the assignment
      // with ClassCastException.
      AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.text_with_url;
      TextView textWithUrl = ViewBindings.findChildViewById(rootView, id);
      if (textWithUrl == null) {
        break missingId;
      }

      id = R.id.url_block;
      LinearLayout urlBlock = ViewBindings.findChildViewById(rootView, id);
      if (urlBlock == null) {
        break missingId;
      }

      // All seven lookups succeeded; the arguments must follow the constructor's parameter order.
      return new PhoneEnterFragmentBinding((RelativeLayout) rootView, continueBtn, guestEnterBtn,
          logo, phoneEtIcon, termsCheckBox, textWithUrl, urlBlock);
    }
    // Converts the int ID kept in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
