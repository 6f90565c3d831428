/*
 * Inflates fragment_referral and binds five required children: a back-arrow ImageView, two
 * TextViews, a header RelativeLayout and a CustomButton. inflate builds the view tree and hands
 * its root to bind. bind resolves each id in a fixed order and either returns a binding holding
 * all five or throws, naming the first id it could not find.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class FragmentReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView copyTV;

  @NonNull
  public final TextView deepLinkTV;

  @NonNull
  public final RelativeLayout headerBlock;

  @NonNull
  public final CustomButton shareBtn;

  private FragmentReferralBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull TextView copyTV, @NonNull TextView deepLinkTV, @NonNull RelativeLayout headerBlock,
      @NonNull CustomButton shareBtn) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.copyTV = copyTV;
    this.deepLinkTV = deepLinkTV;
    this.headerBlock = headerBlock;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the view to parent is done explicitly when
    // requested, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back_arrow, copyTV, deepLinkTV, headerBlock, shareBtn. If both copyTV and
    // shareBtn were missing, only copyTV is reported, because the block is left at the first null.
    missingId: {
      // The resource id is back_arrow while the field is backArrow, and the error message shows
      // the id name, not the field name.
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.copyTV;
      TextView copyTV = ViewBindings.findChildViewById(rootView, id);
      if (copyTV == null) {
        break missingId;
      }

      id = R.id.deepLinkTV;
      TextView deepLinkTV = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkTV == null) {
        break missingId;
      }

      id = R.id.headerBlock;
      RelativeLayout headerBlock = ViewBindings.findChildViewById(rootView, id);
      if (headerBlock == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      CustomButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even when
      // every child was found.
      return new FragmentReferralBinding((LinearLayout) rootView, backArrow, copyTV, deepLinkTV,
          headerBlock, shareBtn);
    }
    // getResourceName turns the numeric id kept from the failed step into its readable
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
