/*
 * Holds the RelativeLayout root of main_activity together with a nested ToolsSheetHeaderBinding
 * for its header view. bind finds that view by the toolsSheetHeader id and binds it in turn,
 * throwing with the id's resource name if it is absent. inflate only inflates and optionally
 * attaches, then delegates to bind.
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

/**
 * Binding for R.layout.main_activity.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Gives callers the header's typed binding instead of a raw View.
   */
  @NonNull
  public final ToolsSheetHeaderBinding toolsSheetHeader;

  private MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolsSheetHeaderBinding toolsSheetHeader) {
    this.rootView = rootView;
    this.toolsSheetHeader = toolsSheetHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent set to true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked here, so after a break id always holds R.id.toolsSheetHeader.
      id = R.id.toolsSheetHeader;
      View toolsSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolsSheetHeader == null) {
        break missingId;
      }
      // The found view itself becomes the root handed to ToolsSheetHeaderBinding.bind.
      ToolsSheetHeaderBinding binding_toolsSheetHeader = ToolsSheetHeaderBinding.bind(toolsSheetHeader);

      // The cast requires the root to be a RelativeLayout.
      return new MainActivityBinding((RelativeLayout) rootView, binding_toolsSheetHeader);
    }
    // Reached only through the break; getResourceName turns the id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
