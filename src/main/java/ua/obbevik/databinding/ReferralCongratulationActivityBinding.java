/*
 * Binds the referral congratulation screen's root RelativeLayout and its five child views: a close
 * icon, two text views, a continue button and a present image. inflate builds the tree from
 * R.layout.referral_congratulation_activity and passes its root to bind. bind checks each id in
 * order and either returns a fully populated binding or throws naming the first id it could not
 * find.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class ReferralCongratulationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView congratulationDescriptionTV;

  @NonNull
  public final TextView congratulationTV;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final ImageView presentIV;

  /**
   * Private and reached only from bind, after all five lookups have returned non-null views.
   */
  private ReferralCongratulationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView congratulationDescriptionTV,
      @NonNull TextView congratulationTV, @NonNull CustomButton continueBtn,
      @NonNull ImageView presentIV) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.congratulationDescriptionTV = congratulationDescriptionTV;
    this.congratulationTV = congratulationTV;
    this.continueBtn = continueBtn;
    this.presentIV = presentIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralCongratulationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralCongratulationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root rather than the parent. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.referral_congratulation_activity, parent, false);
    // Calling this with attachToParent true and a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralCongratulationActivityBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup that failed, because each break leaves the block right
    // after that id was assigned.
    missingId: {
      id = R.id.closeIv;
      // Searches descendants only. A view carrying this id on the root itself would not match.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.congratulationDescriptionTV;
      TextView congratulationDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (congratulationDescriptionTV == null) {
        break missingId;
      }

      id = R.id.congratulationTV;
      TextView congratulationTV = ViewBindings.findChildViewById(rootView, id);
      if (congratulationTV == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.presentIV;
      ImageView presentIV = ViewBindings.findChildViewById(rootView, id);
      if (presentIV == null) {
        break missingId;
      }

      // Casting to RelativeLayout happens only after all lookups pass. Any other root type throws
      // ClassCastException here.
      return new ReferralCongratulationActivityBinding((RelativeLayout) rootView, closeIv,
          congratulationDescriptionTV, congratulationTV, continueBtn, presentIV);
    }
    // Turns the numeric id into its resource name so that the exception text names the missing
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
