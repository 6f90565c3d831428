/*
 * Binds the settings_switch layout. inflate creates the tree, and bind looks up the required
 * circle child and exposes the root twice: as rootView through getRoot and as the public item
 * field. If circle is missing, bind throws rather than returning a partial binding.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class SettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View circle;

  @NonNull
  public final RelativeLayout item;

  private SettingsSwitchBinding(@NonNull RelativeLayout rootView, @NonNull View circle,
      @NonNull RelativeLayout item) {
    this.rootView = rootView;
    this.circle = circle;
    this.item = item;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so a layout without a circle descendant
    // yields null here.
    View circle = ViewBindings.findChildViewById(rootView, R.id.circle);
    if (circle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.circle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // item is the root itself, so it is cast rather than looked up. A root that is not a
    // RelativeLayout fails with ClassCastException.
    RelativeLayout item = (RelativeLayout) rootView;

    return new SettingsSwitchBinding((RelativeLayout) rootView, circle, item);
  }
}
