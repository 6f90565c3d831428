/*
 * Wraps the root of the select_other_address_layout resource in a typed holder. inflate builds the
 * view tree and passes it to bind, which only null-checks and casts the root because no child
 * views are kept as fields.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ua.obbevik.R;

public final class SelectOtherAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SelectOtherAddressLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOtherAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOtherAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.select_other_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOtherAddressLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", before the cast can run. A root
    // that is not a ConstraintLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectOtherAddressLayoutBinding((ConstraintLayout) rootView);
  }
}
