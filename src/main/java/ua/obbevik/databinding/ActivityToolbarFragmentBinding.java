/*
 * Binds the views of the activity_toolbar_fragment layout. inflate builds the view tree and passes
 * its root to bind, which finds the container frame and the included toolbar under that root and
 * wraps them. Lookups run in field order and stop at the first missing id, so a caller gets either
 * a binding with every view found or an exception.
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

public final class ActivityToolbarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds a nested binding for the included title bar, so the title bar's own views are reached
   * through it rather than looked up again under this root.
   */
  @NonNull
  public final TitleBarWithTextButtonBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance, and it checks every argument for null
   * first.
   */
  private ActivityToolbarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TitleBarWithTextButtonBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent can still supply layout params, then adds
    // the view only when asked; bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_toolbar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBarWithTextButtonBinding binding_toolbar = TitleBarWithTextButtonBinding.bind(toolbar);

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityToolbarFragmentBinding((LinearLayout) rootView, container, binding_toolbar);
    }
    // id still holds the lookup that failed: a found container but a missing toolbar leaves
    // R.id.toolbar, so the message names the toolbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
