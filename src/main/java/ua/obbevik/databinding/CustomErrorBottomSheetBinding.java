/*
 * Binds the custom_error_bottom_sheet layout, a LinearLayout root with one FrameLayout child,
 * custom_allert_sheet_container. inflate builds the tree and passes its root to bind. bind stores
 * the root under a second name and requires only that one child ID. Any missing child ends the
 * bind with a NullPointerException naming that ID.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class CustomErrorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, the same object returned by getRoot.
   */
  @NonNull
  public final LinearLayout bottomSheetBehaviour;

  @NonNull
  public final FrameLayout customAllertSheetContainer;

  private CustomErrorBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetBehaviour,
      @NonNull FrameLayout customAllertSheetContainer) {
    this.rootView = rootView;
    this.bottomSheetBehaviour = bottomSheetBehaviour;
    this.customAllertSheetContainer = customAllertSheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created with no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_error_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of the wrong type throws ClassCastException
      // even when the container is present.
      LinearLayout bottomSheetBehaviour = (LinearLayout) rootView;

      id = R.id.custom_allert_sheet_container;
      FrameLayout customAllertSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (customAllertSheetContainer == null) {
        break missingId;
      }

      return new CustomErrorBottomSheetBinding((LinearLayout) rootView, bottomSheetBehaviour,
          customAllertSheetContainer);
    }
    // Only one ID is checked, so this message can only name custom_allert_sheet_container, in
    // package:id/custom_allert_sheet_container form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
