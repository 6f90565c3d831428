/*
 * Binds a list-item ConstraintLayout holding an image, a radio button and a text view. inflate
 * builds the tree from R.layout.select_complex_item, and bind resolves three ids among its
 * descendants. The root itself is also exposed as selectComplexItem, so the binding holds two
 * references to one object. Any missing child makes bind throw with that child's resource name.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class SelectComplexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * This is the same object as rootView, so getRoot and this field can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout selectComplexItem;

  @NonNull
  public final RadioButton statusRb;

  @NonNull
  public final TextView text;

  private SelectComplexItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout selectComplexItem, @NonNull RadioButton statusRb,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.img = img;
    this.selectComplexItem = selectComplexItem;
    this.statusRb = statusRb;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectComplexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectComplexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_complex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectComplexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root directly rather than looked up, because findChildViewById never
      // matches rootView itself. No null check is needed here, since rootView is non-null.
      ConstraintLayout selectComplexItem = (ConstraintLayout) rootView;

      id = R.id.status_rb;
      // Lookups continue after the root assignment. If status_rb is missing, id holds
      // R.id.status_rb when the break fires.
      RadioButton statusRb = ViewBindings.findChildViewById(rootView, id);
      if (statusRb == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments refer to the same view. The cast throws ClassCastException
      // if the layout root is some other class.
      return new SelectComplexItemBinding((ConstraintLayout) rootView, img, selectComplexItem,
          statusRb, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
