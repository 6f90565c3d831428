/*
 * Binds the custom_allert_container_layout layout, whose only exposed view is its
 * CoordinatorLayout root. bind does no child lookups. It casts the root and stores the same object
 * as both rootView and allertFadedScreen.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ua.obbevik.R;

public final class CustomAllertContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final CoordinatorLayout allertFadedScreen;

  private CustomAllertContainerLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout allertFadedScreen) {
    this.rootView = rootView;
    this.allertFadedScreen = allertFadedScreen;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAllertContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAllertContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_allert_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAllertContainerLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. It fails with the
    // message rootView instead of a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout throws ClassCastException here.
    CoordinatorLayout allertFadedScreen = (CoordinatorLayout) rootView;

    return new CustomAllertContainerLayoutBinding((CoordinatorLayout) rootView,
        allertFadedScreen);
  }
}
