/*
 * Binds the category_item layout, a RelativeLayout root with a CardView category_cv, an image view
 * img and a text view text. inflate creates the tree and calls bind. bind resolves each id under
 * the root in the order category_cv, img, text, and either returns a filled binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A descendant of the root found by id; the root itself is reachable only through getRoot.
   */
  @NonNull
  public final CardView categoryCv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  private CategoryItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView categoryCv,
      @NonNull ImageView img, @NonNull TextView text) {
    this.rootView = rootView;
    this.categoryCv = categoryCv;
    this.img = img;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind casts;
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out leaves the failing id for the error message after
    // the block.
    missingId: {
      id = R.id.category_cv;
      CardView categoryCv = ViewBindings.findChildViewById(rootView, id);
      if (categoryCv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a root that is not a RelativeLayout fails at
      // this cast with ClassCastException.
      return new CategoryItemBinding((RelativeLayout) rootView, categoryCv, img, text);
    }
    // The thrown message carries the resource name of the first missing id, so a layout lacking
    // both img and text reports only img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
