/*
 * Binds a layout with a LinearLayout root holding four required TextViews: tvCalories,
 * tvCarbohydrates, tvFats and tvProtein. inflate builds it from R.layout.product_info_dialog and
 * then calls bind. bind either fills all four fields or throws a NullPointerException naming the
 * first missing ID.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class ProductInfoDialogBinding implements ViewBinding {
  /**
   * Root cast to LinearLayout in bind; any other root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCarbohydrates;

  @NonNull
  public final TextView tvFats;

  @NonNull
  public final TextView tvProtein;

  private ProductInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCalories,
      @NonNull TextView tvCarbohydrates, @NonNull TextView tvFats, @NonNull TextView tvProtein) {
    this.rootView = rootView;
    this.tvCalories = tvCalories;
    this.tvCarbohydrates = tvCarbohydrates;
    this.tvFats = tvFats;
    this.tvProtein = tvProtein;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.product_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.tv_calories;
      // Lookups run in the order calories, carbohydrates, fats, protein, and that order decides
      // which ID is reported when several are missing.
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrates;
      TextView tvCarbohydrates = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrates == null) {
        break missingId;
      }

      id = R.id.tv_fats;
      TextView tvFats = ViewBindings.findChildViewById(rootView, id);
      if (tvFats == null) {
        break missingId;
      }

      id = R.id.tv_protein;
      TextView tvProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvProtein == null) {
        break missingId;
      }

      // All four TextViews share one type, so the argument order here alone keeps each field on
      // its own view.
      return new ProductInfoDialogBinding((LinearLayout) rootView, tvCalories, tvCarbohydrates,
          tvFats, tvProtein);
    }
    // getResourceName yields the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
