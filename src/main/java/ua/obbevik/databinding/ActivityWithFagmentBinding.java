/*
 * Binds the views of the activity_with_fagment layout. Either inflate overload creates the tree
 * and then calls bind, which finds the container frame and the included tools sheet header under
 * the root. Lookups run in a fixed order, and the first missing view aborts the whole bind with
 * its resource name in the error, so a returned binding always holds every view.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class ActivityWithFagmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds a nested binding for the included header layout; its inner views are reached through
   * this object, not through fresh lookups on the root.
   */
  @NonNull
  public final ToolsSheetHeaderBinding toolsSheetHeader;

  private ActivityWithFagmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ToolsSheetHeaderBinding toolsSheetHeader) {
    this.rootView = rootView;
    this.container = container;
    this.toolsSheetHeader = toolsSheetHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithFagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithFagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attachToParent stays false; the view is
    // attached by hand afterwards only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_with_fagment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithFagmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolsSheetHeader;
      View toolsSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolsSheetHeader == null) {
        break missingId;
      }
      // Runs only after the header view was found, so the nested bind always receives a non-null
      // view.
      ToolsSheetHeaderBinding binding_toolsSheetHeader = ToolsSheetHeaderBinding.bind(toolsSheetHeader);

      // The cast requires the layout's root to be a RelativeLayout, matching the type getRoot
      // returns.
      return new ActivityWithFagmentBinding((RelativeLayout) rootView, container,
          binding_toolsSheetHeader);
    }
    // id holds the last id assigned before the break; with the container present and the header
    // absent it is R.id.toolsSheetHeader, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
