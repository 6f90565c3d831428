/*
 * Binds the city_selection_view layout, whose root must be a LinearLayout, to typed fields for its
 * left and right LinearLayouts. Both inflate overloads end in bind, which can also be called alone
 * on a view inflated elsewhere. bind is the only caller of the private constructor, so an instance
 * exists only once both children have been found.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class CitySelectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout right;

  private CitySelectionViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout left,
      @NonNull LinearLayout right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. parent is
    // still passed so the inflater can build layout params that fit it. A true flag with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.city_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Lookups run in field order, left before right, so when both are absent only left is
    // reported.
    missingId: {
      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      return new CitySelectionViewBinding((LinearLayout) rootView, left, right);
    }
    // For example, if right is absent, id still holds R.id.right, and getResourceName turns it
    // into the full package:id/right form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
