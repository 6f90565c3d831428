/*
 * Binds a LinearLayout screen made of a RecyclerView, a CustomButton, an included title bar and a
 * divider view. inflate builds the tree from R.layout.select_complex_fragment, and bind resolves
 * four ids in order. The title bar is wrapped in its own SimpleTitleBarBinding, so its inner views
 * are reached through that object. A missing id makes bind throw instead of returning.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class SelectComplexFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView complexRv;

  @NonNull
  public final CustomButton nextCb;

  /**
   * A nested binding: use its fields for the title bar's inner views and its getRoot for the
   * included root.
   */
  @NonNull
  public final SimpleTitleBarBinding titleBarLayout;

  /**
   * Kept as plain View because bind stores it without a narrowing cast.
   */
  @NonNull
  public final View verticalDivider;

  private SelectComplexFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView complexRv, @NonNull CustomButton nextCb,
      @NonNull SimpleTitleBarBinding titleBarLayout, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.complexRv = complexRv;
    this.nextCb = nextCb;
    this.titleBarLayout = titleBarLayout;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectComplexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectComplexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root. A non-null parent is still used for
    // the root's layout params.
    View root = inflater.inflate(R.layout.select_complex_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectComplexFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complex_rv;
      RecyclerView complexRv = ViewBindings.findChildViewById(rootView, id);
      if (complexRv == null) {
        break missingId;
      }

      id = R.id.next_cb;
      CustomButton nextCb = ViewBindings.findChildViewById(rootView, id);
      if (nextCb == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      // The include is located as a plain View first, then handed to the title bar's own bind.
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate unchanged and bypass the missing-id message
      // below.
      SimpleTitleBarBinding binding_titleBarLayout = SimpleTitleBarBinding.bind(titleBarLayout);

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after all four lookups succeed. A different root
      // type throws ClassCastException.
      return new SelectComplexFragmentBinding((LinearLayout) rootView, complexRv, nextCb,
          binding_titleBarLayout, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
