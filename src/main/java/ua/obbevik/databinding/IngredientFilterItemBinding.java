/*
 * Binds the ingredient_filter_item layout, a ConstraintLayout root holding a name TextView and a
 * CheckBox. Both inflate overloads end in bind, which looks up the two children by id and throws a
 * NullPointerException naming the first one that is absent. An object that is returned therefore
 * always has both views set.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class IngredientFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ingredientNameTv;

  @NonNull
  public final CheckBox statusCb;

  private IngredientFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ingredientNameTv, @NonNull CheckBox statusCb) {
    this.rootView = rootView;
    this.ingredientNameTv = ingredientNameTv;
    this.statusCb = statusCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it directly
    // after inflating.
    View root = inflater.inflate(R.layout.ingredient_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ingredient_name_tv is checked before status_cb, so when both are missing the message names
    // ingredient_name_tv.
    missingId: {
      id = R.id.ingredient_name_tv;
      TextView ingredientNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ingredientNameTv == null) {
        break missingId;
      }

      id = R.id.status_cb;
      CheckBox statusCb = ViewBindings.findChildViewById(rootView, id);
      if (statusCb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException rather than the
      // missing-id error.
      return new IngredientFilterItemBinding((ConstraintLayout) rootView, ingredientNameTv,
          statusCb);
    }
    // The id left over from the failed step is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
