/*
 * Wraps the checkout navigation layout, whose root is a RelativeLayout holding one required
 * included header. Both inflate methods delegate to bind, which finds the header view, binds it
 * through ToolsSheetHeaderBinding and stores the result. A missing header produces an exception
 * naming its id.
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

public final class CheckoutNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a View; the header's root view is reached through its getRoot.
   */
  @NonNull
  public final ToolsSheetHeaderBinding toolsSheetHeader;

  private CheckoutNavigationBinding(@NonNull RelativeLayout rootView,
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
  public static CheckoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutNavigationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path after the block; with a single lookup, the reported
    // name is always toolsSheetHeader.
    missingId: {
      id = R.id.toolsSheetHeader;
      View toolsSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolsSheetHeader == null) {
        break missingId;
      }
      ToolsSheetHeaderBinding binding_toolsSheetHeader = ToolsSheetHeaderBinding.bind(toolsSheetHeader);

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new CheckoutNavigationBinding((RelativeLayout) rootView, binding_toolsSheetHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
