/*
 * Binds the profile-info screen layout. inflate builds it from R.layout.profile_info_fragment and
 * then calls bind. bind looks up seventeen required views by ID in a fixed order and stores them
 * in final fields: TextViews, two ImageViews, a CustomButton, a SettingsSwitch and two views typed
 * only as View. The first missing view makes bind throw a NullPointerException naming its ID, so a
 * returned binding has every field non-null. The RelativeLayout root stays reachable through
 * getRoot.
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
import ua.obbevik.custom.view.SettingsSwitch;

public final class ProfileInfoFragmentBinding implements ViewBinding {
  /**
   * Root cast to RelativeLayout in bind; a root of another type throws ClassCastException before
   * any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final CustomButton btnDeleteAccount;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView name;

  /**
   * Typed as plain View, so callers get only the View API here unless they cast.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final TextView progress1;

  @NonNull
  public final TextView progress2;

  @NonNull
  public final TextView progress3;

  /**
   * progress1 to progress5 are read from IDs progress_1 to progress_5, one TextView each.
   */
  @NonNull
  public final TextView progress4;

  @NonNull
  public final TextView progress5;

  /**
   * Also typed only as View, so any view class under progress_controller satisfies the lookup.
   */
  @NonNull
  public final View progressController;

  @NonNull
  public final TextView progressHeader;

  @NonNull
  public final SettingsSwitch settingsSwitch;

  private ProfileInfoFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView adress,
      @NonNull ImageView backArrow, @NonNull TextView birthday,
      @NonNull CustomButton btnDeleteAccount, @NonNull ImageView editBtn, @NonNull TextView gender,
      @NonNull TextView mail, @NonNull TextView name, @NonNull View progress,
      @NonNull TextView progress1, @NonNull TextView progress2, @NonNull TextView progress3,
      @NonNull TextView progress4, @NonNull TextView progress5, @NonNull View progressController,
      @NonNull TextView progressHeader, @NonNull SettingsSwitch settingsSwitch) {
    this.rootView = rootView;
    this.adress = adress;
    this.backArrow = backArrow;
    this.birthday = birthday;
    this.btnDeleteAccount = btnDeleteAccount;
    this.editBtn = editBtn;
    this.gender = gender;
    this.mail = mail;
    this.name = name;
    this.progress = progress;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.progressController = progressController;
    this.progressHeader = progressHeader;
    this.settingsSwitch = settingsSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the inflater layout params. When attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.profile_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.adress;
      // Lookups run in field order, starting with adress; if several views are missing, the
      // earliest in this order is the one reported.
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      // The ID constant is btnDeleteAccount, not in underscore form like the others, and it must
      // match the layout's android:id exactly.
      id = R.id.btnDeleteAccount;
      CustomButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.mail;
      TextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      // Because the target type is View, this lookup can fail only by returning null, never by
      // ClassCastException.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_1;
      TextView progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      TextView progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress_3;
      TextView progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress_4;
      TextView progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress_5;
      TextView progress5 = ViewBindings.findChildViewById(rootView, id);
      if (progress5 == null) {
        break missingId;
      }

      id = R.id.progress_controller;
      View progressController = ViewBindings.findChildViewById(rootView, id);
      if (progressController == null) {
        break missingId;
      }

      id = R.id.progress_header;
      TextView progressHeader = ViewBindings.findChildViewById(rootView, id);
      if (progressHeader == null) {
        break missingId;
      }

      id = R.id.settings_switch;
      // Last check; the SettingsSwitch type must match the view declared under settings_switch.
      SettingsSwitch settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      // Thirteen of the arguments are TextView or View, so a swapped pair would still compile; the
      // order must match the constructor's parameters to land each view in its field.
      return new ProfileInfoFragmentBinding((RelativeLayout) rootView, adress, backArrow, birthday,
          btnDeleteAccount, editBtn, gender, mail, name, progress, progress1, progress2, progress3,
          progress4, progress5, progressController, progressHeader, settingsSwitch);
    }
    // Turns the ID left in id into its package:type/entry name, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
