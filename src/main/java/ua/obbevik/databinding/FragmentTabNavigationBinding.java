/*
 * Inflates fragment_tab_navigation, whose root FrameLayout is exposed both as the root and as
 * sceneContainer. bind does no child lookup, so it cannot fail on a missing id; it only rejects a
 * null view and casts.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.obbevik.R;

public final class FragmentTabNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, not a child, so views added to sceneContainer go
   * directly under the root.
   */
  @NonNull
  public final FrameLayout sceneContainer;

  private FragmentTabNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sceneContainer) {
    this.rootView = rootView;
    this.sceneContainer = sceneContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabNavigationBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts silently, since casting null succeeds, and
    // the binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout sceneContainer = (FrameLayout) rootView;

    return new FragmentTabNavigationBinding((FrameLayout) rootView, sceneContainer);
  }
}
