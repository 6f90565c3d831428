/*
 * Binds the views of the additive_fragment layout: a custom add button, a RecyclerView for the
 * list, and an included title bar wrapped as its own binding. inflate builds the tree and hands it
 * to bind, which resolves the three ids in order under a ConstraintLayout root. A missing id stops
 * the binding with a NullPointerException naming that resource.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class AdditiveFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton addCb;

  @NonNull
  public final RecyclerView dessertAndBeverageRv;

  /**
   * Wraps the included title bar in a nested binding so callers reach its views through this
   * object.
   */
  @NonNull
  public final TitleBarWithTextButtonBinding includeTitleBarOnlyTitle;

  /**
   * Only bind builds instances, after every lookup has succeeded.
   */
  private AdditiveFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton addCb,
      @NonNull RecyclerView dessertAndBeverageRv,
      @NonNull TitleBarWithTextButtonBinding includeTitleBarOnlyTitle) {
    this.rootView = rootView;
    this.addCb = addCb;
    this.dessertAndBeverageRv = dessertAndBeverageRv;
    this.includeTitleBarOnlyTitle = includeTitleBarOnlyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false during inflation so parent only provides layout params; the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.additive_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditiveFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.add_cb;
      CustomButton addCb = ViewBindings.findChildViewById(rootView, id);
      if (addCb == null) {
        break missingId;
      }

      id = R.id.dessert_and_beverage_rv;
      RecyclerView dessertAndBeverageRv = ViewBindings.findChildViewById(rootView, id);
      if (dessertAndBeverageRv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_only_title;
      View includeTitleBarOnlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarOnlyTitle == null) {
        break missingId;
      }
      // Only reached once the included view was found, so the nested bind gets a non-null root.
      TitleBarWithTextButtonBinding binding_includeTitleBarOnlyTitle = TitleBarWithTextButtonBinding.bind(includeTitleBarOnlyTitle);

      // The cast needs the layout's root to be a ConstraintLayout, the type getRoot returns.
      return new AdditiveFragmentBinding((ConstraintLayout) rootView, addCb, dessertAndBeverageRv,
          binding_includeTitleBarOnlyTitle);
    }
    // id keeps the value set just before the failed lookup, e.g. R.id.dessert_and_beverage_rv when
    // the add button exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
