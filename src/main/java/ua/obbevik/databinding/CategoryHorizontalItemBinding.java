/*
 * Binds the category_horizontal_item layout: a LinearLayout root containing a ConstraintLayout
 * category_cl, an image view img and a text view text. inflate creates the layout and delegates to
 * bind. bind looks up the three ids in that order and builds the binding only when all are found;
 * otherwise it throws with the name of the first missing id. CategoryItemBinding uses the same img
 * and text id names, but each binding searches only under its own root.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class CategoryHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id under the root, unlike bindings in this package that expose the
   * root itself as a field.
   */
  @NonNull
  public final ConstraintLayout categoryCl;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  private CategoryHorizontalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout categoryCl, @NonNull ImageView img, @NonNull TextView text) {
    this.rootView = rootView;
    this.categoryCl = categoryCl;
    this.img = img;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.category_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryHorizontalItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss at any lookup breaks out with id set to the id searched for, which the code after the
    // block turns into a resource name for the exception.
    missingId: {
      id = R.id.category_cl;
      ConstraintLayout categoryCl = ViewBindings.findChildViewById(rootView, id);
      if (categoryCl == null) {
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

      // All three lookups succeeded here, so the constructor never receives null; the root is cast
      // to LinearLayout at this point.
      return new CategoryHorizontalItemBinding((LinearLayout) rootView, categoryCl, img, text);
    }
    // For example, if img is missing the block exits before text is searched, and the message
    // names img even if text is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
