/*
 * Gives typed access to the write_comment_layout screen: a LinearLayout root with a header row
 * (back icon and title), four ToggleButton tags inside l_tags, a comment EditText with its error
 * TextView, and a CustomButton to continue. inflate always finishes in bind, which resolves the
 * eleven children in declaration order and stops at the first absent one. The resulting fields are
 * final and non-null, so code holding a binding can use every view without null checks.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class WriteCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ToggleButton btnColdFood;

  @NonNull
  public final ToggleButton btnLongTimeDeliver;

  @NonNull
  public final ToggleButton btnNoChange;

  @NonNull
  public final ToggleButton btnRoodDelivery;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView commentError;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTv;

  /**
   * Container of the four toggle tags; bind looks the toggles up from the root, not from this
   * container.
   */
  @NonNull
  public final RelativeLayout lTags;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private WriteCommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ToggleButton btnColdFood, @NonNull ToggleButton btnLongTimeDeliver,
      @NonNull ToggleButton btnNoChange, @NonNull ToggleButton btnRoodDelivery,
      @NonNull EditText comment, @NonNull TextView commentError,
      @NonNull CustomButton continueBtn, @NonNull RelativeLayout header,
      @NonNull TextView headerTv, @NonNull RelativeLayout lTags) {
    this.rootView = rootView;
    this.back = back;
    this.btnColdFood = btnColdFood;
    this.btnLongTimeDeliver = btnLongTimeDeliver;
    this.btnNoChange = btnNoChange;
    this.btnRoodDelivery = btnRoodDelivery;
    this.comment = comment;
    this.commentError = commentError;
    this.continueBtn = continueBtn;
    this.header = header;
    this.headerTv = headerTv;
    this.lTags = lTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching afterwards, when
    // requested, requires parent to be non-null.
    View root = inflater.inflate(R.layout.write_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteCommentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported when several are missing: if both back and l_tags
      // are absent, the error names back because the block breaks on the first failure.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_cold_food;
      ToggleButton btnColdFood = ViewBindings.findChildViewById(rootView, id);
      if (btnColdFood == null) {
        break missingId;
      }

      id = R.id.btn_long_time_deliver;
      ToggleButton btnLongTimeDeliver = ViewBindings.findChildViewById(rootView, id);
      if (btnLongTimeDeliver == null) {
        break missingId;
      }

      id = R.id.btn_no_change;
      ToggleButton btnNoChange = ViewBindings.findChildViewById(rootView, id);
      if (btnNoChange == null) {
        break missingId;
      }

      id = R.id.btn_rood_delivery;
      ToggleButton btnRoodDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnRoodDelivery == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_error;
      TextView commentError = ViewBindings.findChildViewById(rootView, id);
      if (commentError == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      // findChildViewById returns a generic type inferred from the assignment, so a view with this
      // ID but of another class fails with ClassCastException here rather than being skipped.
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the return, so the code after the
      // block runs solely on failure.
      id = R.id.l_tags;
      RelativeLayout lTags = ViewBindings.findChildViewById(rootView, id);
      if (lTags == null) {
        break missingId;
      }

      return new WriteCommentLayoutBinding((LinearLayout) rootView, back, btnColdFood,
          btnLongTimeDeliver, btnNoChange, btnRoodDelivery, comment, commentError, continueBtn,
          header, headerTv, lTags);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into a readable name such
    // as one ending in id/comment_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
