/*
 * Binds the rate_us_in_store layout, a LinearLayout holding a cancel text, a header text and a
 * rate CustomButton. inflate builds the tree and delegates to bind, which resolves cancel_button,
 * header and rate_btn in that order and wraps them with the root once all three are present.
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
import ua.obbevik.custom.view.CustomButton;

public final class RateUsInStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final CustomButton rateBtn;

  /**
   * Private; bind is the only caller, so every field is set from a successful lookup and is never
   * null.
   */
  private RateUsInStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView header, @NonNull CustomButton rateBtn) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.header = header;
    this.rateBtn = rateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only provides layout params; addView then attaches the root
    // when requested and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.rate_us_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsInStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // R.id.header is also used by questions_fragment for a RelativeLayout; here it must be a
      // TextView, and the search covers only this root's descendants.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      CustomButton rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      return new RateUsInStoreBinding((LinearLayout) rootView, cancelButton, header, rateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
