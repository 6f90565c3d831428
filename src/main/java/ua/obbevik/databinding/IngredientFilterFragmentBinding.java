/*
 * Binds the ingredient_filter_fragment layout: a LinearLayout root with a CustomButton, two
 * RecyclerViews, a TextView and an included title bar. Inflation runs through inflate into bind,
 * which resolves each child by id in a fixed order. The title bar's view is wrapped in its own
 * TitleBarWithTextButtonBinding, so callers reach its inner views through the titleBar field. A
 * missing child stops construction with a NullPointerException that names that id.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class IngredientFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton applyCb;

  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final RecyclerView ingredientsRv;

  /**
   * Nested binding for the included title bar, built from the view found under R.id.titleBar
   * instead of holding that view itself.
   */
  @NonNull
  public final TitleBarWithTextButtonBinding titleBar;

  private IngredientFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton applyCb, @NonNull RecyclerView categoriesRv,
      @NonNull TextView categoryTv, @NonNull RecyclerView ingredientsRv,
      @NonNull TitleBarWithTextButtonBinding titleBar) {
    this.rootView = rootView;
    this.applyCb = applyCb;
    this.categoriesRv = categoriesRv;
    this.categoryTv = categoryTv;
    this.ingredientsRv = ingredientsRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ingredient_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientFilterFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order apply_cb, categories_rv, category_tv, ingredients_rv, titleBar,
    // and only the first absent id is reported even when several are missing.
    missingId: {
      id = R.id.apply_cb;
      CustomButton applyCb = ViewBindings.findChildViewById(rootView, id);
      if (applyCb == null) {
        break missingId;
      }

      id = R.id.categories_rv;
      RecyclerView categoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRv == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.ingredients_rv;
      RecyclerView ingredientsRv = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsRv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Found as a plain View and handed to TitleBarWithTextButtonBinding.bind, so the nested
      // binding's own checks run only after every other view here has been found.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarWithTextButtonBinding binding_titleBar = TitleBarWithTextButtonBinding.bind(titleBar);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new IngredientFilterFragmentBinding((LinearLayout) rootView, applyCb, categoriesRv,
          categoryTv, ingredientsRv, binding_titleBar);
    }
    // For example, a layout without categories_rv gives a message ending in id/categories_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
