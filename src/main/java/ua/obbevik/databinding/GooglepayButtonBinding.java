/*
 * Binds the googlepay_button layout, whose root RelativeLayout is also exposed as googlePayBtn.
 * HistoryDetailsFragmentBinding calls bind on its included google_pay_btn view, so that view is
 * expected to be the RelativeLayout root of this layout.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.obbevik.R;

public final class GooglepayButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; there is no separate child lookup for it.
   */
  @NonNull
  public final RelativeLayout googlePayBtn;

  private GooglepayButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout googlePayBtn) {
    this.rootView = rootView;
    this.googlePayBtn = googlePayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglepayButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast rather than a lookup, because the button is the root. A view that is not a
    // RelativeLayout throws ClassCastException here.
    RelativeLayout googlePayBtn = (RelativeLayout) rootView;

    return new GooglepayButtonBinding((RelativeLayout) rootView, googlePayBtn);
  }
}
