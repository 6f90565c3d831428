/*
 * Wraps the phone-change screen layout. The static inflate methods build the view tree from
 * R.layout.phone_change_fragment and then hand the root to bind, which looks up six required child
 * views by ID and stores them in final fields; bind can also be called on a root that is already
 * inflated. If any view is absent, no object is built and bind throws a NullPointerException
 * naming the first missing ID, so every returned binding has all six fields non-null.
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

public final class PhoneChangeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to
   * RelativeLayout, so a root of any other type fails with a ClassCastException before the binding
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final TextView curPhoneText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final EditTextWithIconView phoneEtIcon;

  @NonNull
  public final TextView telephoneText;

  private PhoneChangeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrow, @NonNull CustomButton continueBtn,
      @NonNull TextView curPhoneText, @NonNull RelativeLayout header,
      @NonNull EditTextWithIconView phoneEtIcon, @NonNull TextView telephoneText) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.continueBtn = continueBtn;
    this.curPhoneText = curPhoneText;
    this.header = header;
    this.phoneEtIcon = phoneEtIcon;
    this.telephoneText = telephoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, and false stops the
    // inflater from attaching the view itself; attaching is done by addView below. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.phone_change_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneChangeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.back_arrow;
      // findChildViewById searches the views under rootView. The result type comes from the
      // assignment, so a view with this ID but another class throws ClassCastException here rather
      // than yielding null.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.cur_phone_text;
      TextView curPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (curPhoneText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.phone_et_icon;
      EditTextWithIconView phoneEtIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtIcon == null) {
        break missingId;
      }

      id = R.id.telephone_text;
      TextView telephoneText = ViewBindings.findChildViewById(rootView, id);
      if (telephoneText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new PhoneChangeFragmentBinding((RelativeLayout) rootView, backArrow, continueBtn,
          curPhoneText, header, phoneEtIcon, telephoneText);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows, for
    // example, id/back_arrow instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
