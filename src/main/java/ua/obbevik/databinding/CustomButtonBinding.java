/*
 * Binds the custom_button layout, a RelativeLayout root holding a ripple view and a TextView.
 * inflate creates the tree, optionally adds it to a parent, and passes the root to bind. bind
 * takes the root itself as item and then requires ripple_btn and text. The constructor is private,
 * so every instance has all four references set.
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

public final class CustomButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view under a second name, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final View rippleBtn;

  @NonNull
  public final TextView text;

  private CustomButtonBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull View rippleBtn, @NonNull TextView text) {
    this.rootView = rootView;
    this.item = item;
    this.rippleBtn = rippleBtn;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed bind leaves the view already attached to parent.
    return bind(root);
  }

  @NonNull
  public static CustomButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout fails with ClassCastException
      // before any ID is checked.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.ripple_btn;
      // Typed only as View, so the ripple view may be any widget class.
      View rippleBtn = ViewBindings.findChildViewById(rootView, id);
      if (rippleBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CustomButtonBinding((RelativeLayout) rootView, item, rippleBtn, text);
    }
    // For example, if text is missing, id equals R.id.text and the message ends in
    // package:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
