/*
 * Binds the profile screen layout. inflate builds it from R.layout.profile_fragment and passes the
 * root to bind, which fetches eight required views by ID into final fields: three RelativeLayouts
 * used as buttons or containers, two TextViews, two ProfileMenu views and an orangeHeader
 * RelativeLayout. A missing view makes bind throw a NullPointerException naming that ID, so a
 * returned binding has no null fields.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.ProfileMenu;

public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bonusBtn;

  @NonNull
  public final TextView bonuses;

  /**
   * bothMenu and loggedMenu are both ProfileMenu but come from separate IDs, both_menu and
   * logged_menu, so each field refers to its own view.
   */
  @NonNull
  public final ProfileMenu bothMenu;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout logOutContainer;

  @NonNull
  public final ProfileMenu loggedMenu;

  @NonNull
  public final RelativeLayout logoutBtn;

  @NonNull
  public final RelativeLayout orangeHeader;

  private ProfileFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bonusBtn, @NonNull TextView bonuses, @NonNull ProfileMenu bothMenu,
      @NonNull TextView header, @NonNull RelativeLayout logOutContainer,
      @NonNull ProfileMenu loggedMenu, @NonNull RelativeLayout logoutBtn,
      @NonNull RelativeLayout orangeHeader) {
    this.rootView = rootView;
    this.bonusBtn = bonusBtn;
    this.bonuses = bonuses;
    this.bothMenu = bothMenu;
    this.header = header;
    this.logOutContainer = logOutContainer;
    this.loggedMenu = loggedMenu;
    this.logoutBtn = logoutBtn;
    this.orangeHeader = orangeHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. With attachToParent true it must not be
    // null, as addView is then called on it.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.bonus_btn;
      // Lookups follow the order of the fields, so the first absent view in that order is the one
      // reported.
      RelativeLayout bonusBtn = ViewBindings.findChildViewById(rootView, id);
      if (bonusBtn == null) {
        break missingId;
      }

      id = R.id.bonuses;
      TextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.both_menu;
      ProfileMenu bothMenu = ViewBindings.findChildViewById(rootView, id);
      if (bothMenu == null) {
        break missingId;
      }

      id = R.id.header;
      // R.id.header is the same constant PhoneChangeFragmentBinding reads as a RelativeLayout.
      // Here it must be a TextView, or the assignment throws ClassCastException.
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.log_out_container;
      RelativeLayout logOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logOutContainer == null) {
        break missingId;
      }

      id = R.id.logged_menu;
      ProfileMenu loggedMenu = ViewBindings.findChildViewById(rootView, id);
      if (loggedMenu == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      RelativeLayout logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.orange_header;
      RelativeLayout orangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (orangeHeader == null) {
        break missingId;
      }

      // Reached only once all eight views were found; arguments follow the constructor's parameter
      // order.
      return new ProfileFragmentBinding((RelativeLayout) rootView, bonusBtn, bonuses, bothMenu,
          header, logOutContainer, loggedMenu, logoutBtn, orangeHeader);
    }
    // Converts the stored ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
