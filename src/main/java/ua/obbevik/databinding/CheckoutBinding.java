/*
 * Holds typed references to the views of the checkout layout, so callers reach them without
 * repeated lookups. Callers either use one of the two inflate methods, which both end in bind, or
 * pass an already inflated root to bind directly. bind looks up each required view in a fixed
 * order and wraps three included subtrees in their own binding types. It then calls the private
 * constructor, which only stores the references. If any id is absent, construction stops and an
 * exception names the first missing id; all fields are final, so the instance never changes after
 * creation.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.EditTextWithIconView;

public final class CheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the root is reachable via the ViewBinding
   * interface; bind fills it by casting the supplied view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressInfoLl;

  @NonNull
  public final EditTextWithIconView addressSelection;

  @NonNull
  public final ImageView backArrow;

  /**
   * A nested binding rather than a View; the included progress view itself is reached through this
   * binding's getRoot.
   */
  @NonNull
  public final CheckoutProgressBinding checkoutProgress;

  @NonNull
  public final View circleFast;

  @NonNull
  public final View circleTime;

  @NonNull
  public final CustomButton continueBtn;

  /**
   * Also a nested binding, built in bind from the view with id delivery_view.
   */
  @NonNull
  public final ItemMenuDeliveryCheckboxBinding deliveryView;

  @NonNull
  public final EditTextWithIconView domofonEt;

  @NonNull
  public final LinearLayout fastBtn;

  @NonNull
  public final EditTextWithIconView flatEdit;

  @NonNull
  public final LinearLayout leftBlock;

  @NonNull
  public final EditTextWithIconView levelEt;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView minDeliveryPrice;

  @NonNull
  public final LinearLayout onTimeBtn;

  @NonNull
  public final EditTextWithIconView paradEdit;

  @NonNull
  public final LinearLayout rightBlock;

  @NonNull
  public final LinearLayout rightBlockNoCourier;

  @NonNull
  public final AppCompatCheckBox saveAsDefault;

  @NonNull
  public final EditTextWithIconView shopSelection;

  @NonNull
  public final EditTextWithIconView timeSelection;

  /**
   * Nested binding for the view with id warning, created through ViewYellowCardBinding.bind.
   */
  @NonNull
  public final ViewYellowCardBinding warning;

  /**
   * Only stores references; every lookup and check happens in bind, and since the constructor is
   * private, instances come only from bind.
   */
  private CheckoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressInfoLl,
      @NonNull EditTextWithIconView addressSelection, @NonNull ImageView backArrow,
      @NonNull CheckoutProgressBinding checkoutProgress, @NonNull View circleFast,
      @NonNull View circleTime, @NonNull CustomButton continueBtn,
      @NonNull ItemMenuDeliveryCheckboxBinding deliveryView,
      @NonNull EditTextWithIconView domofonEt, @NonNull LinearLayout fastBtn,
      @NonNull EditTextWithIconView flatEdit, @NonNull LinearLayout leftBlock,
      @NonNull EditTextWithIconView levelEt, @NonNull LinearLayout llContent,
      @NonNull TextView minDeliveryPrice, @NonNull LinearLayout onTimeBtn,
      @NonNull EditTextWithIconView paradEdit, @NonNull LinearLayout rightBlock,
      @NonNull LinearLayout rightBlockNoCourier, @NonNull AppCompatCheckBox saveAsDefault,
      @NonNull EditTextWithIconView shopSelection, @NonNull EditTextWithIconView timeSelection,
      @NonNull ViewYellowCardBinding warning) {
    this.rootView = rootView;
    this.addressInfoLl = addressInfoLl;
    this.addressSelection = addressSelection;
    this.backArrow = backArrow;
    this.checkoutProgress = checkoutProgress;
    this.circleFast = circleFast;
    this.circleTime = circleTime;
    this.continueBtn = continueBtn;
    this.deliveryView = deliveryView;
    this.domofonEt = domofonEt;
    this.fastBtn = fastBtn;
    this.flatEdit = flatEdit;
    this.leftBlock = leftBlock;
    this.levelEt = levelEt;
    this.llContent = llContent;
    this.minDeliveryPrice = minDeliveryPrice;
    this.onTimeBtn = onTimeBtn;
    this.paradEdit = paradEdit;
    this.rightBlock = rightBlock;
    this.rightBlockNoCourier = rightBlockNoCourier;
    this.saveAsDefault = saveAsDefault;
    this.shopSelection = shopSelection;
    this.timeSelection = timeSelection;
    this.warning = warning;
  }

  /**
   * Returns the same root instance that was passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns this layout's own root rather than the
    // parent, while the parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.checkout, parent, false);
    // When attachToParent is true, parent is dereferenced, so a non-null parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the lookups, so a layout missing any required id fails here with an exception
    // instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break out of the labeled block, it still holds the
    // id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below; only a
    // full successful pass reaches the return inside it. The order matters because the first
    // missing id in this sequence is the one reported.
    missingId: {
      id = R.id.address_info_ll;
      LinearLayout addressInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoLl == null) {
        break missingId;
      }

      id = R.id.address_selection;
      EditTextWithIconView addressSelection = ViewBindings.findChildViewById(rootView, id);
      if (addressSelection == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.checkoutProgress;
      View checkoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgress == null) {
        break missingId;
      }
      // The nested bind checks the included subtree's own children, checkout_progress_1 and
      // checkout_progress_2, and throws its own exception if one is absent, before the remaining
      // ids here are checked.
      CheckoutProgressBinding binding_checkoutProgress = CheckoutProgressBinding.bind(checkoutProgress);

      id = R.id.circleFast;
      View circleFast = ViewBindings.findChildViewById(rootView, id);
      if (circleFast == null) {
        break missingId;
      }

      id = R.id.circleTime;
      View circleTime = ViewBindings.findChildViewById(rootView, id);
      if (circleTime == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.delivery_view;
      View deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }
      // Same pattern as checkoutProgress: the view found here becomes the root for the nested
      // binding's own lookups.
      ItemMenuDeliveryCheckboxBinding binding_deliveryView = ItemMenuDeliveryCheckboxBinding.bind(deliveryView);

      id = R.id.domofon_et;
      EditTextWithIconView domofonEt = ViewBindings.findChildViewById(rootView, id);
      if (domofonEt == null) {
        break missingId;
      }

      id = R.id.fastBtn;
      LinearLayout fastBtn = ViewBindings.findChildViewById(rootView, id);
      if (fastBtn == null) {
        break missingId;
      }

      id = R.id.flat_edit;
      EditTextWithIconView flatEdit = ViewBindings.findChildViewById(rootView, id);
      if (flatEdit == null) {
        break missingId;
      }

      id = R.id.left_block;
      LinearLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = R.id.level_et;
      EditTextWithIconView levelEt = ViewBindings.findChildViewById(rootView, id);
      if (levelEt == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.minDeliveryPrice;
      TextView minDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (minDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.onTimeBtn;
      LinearLayout onTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (onTimeBtn == null) {
        break missingId;
      }

      id = R.id.parad_edit;
      EditTextWithIconView paradEdit = ViewBindings.findChildViewById(rootView, id);
      if (paradEdit == null) {
        break missingId;
      }

      id = R.id.right_block;
      LinearLayout rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      id = R.id.right_block_no_courier;
      LinearLayout rightBlockNoCourier = ViewBindings.findChildViewById(rootView, id);
      if (rightBlockNoCourier == null) {
        break missingId;
      }

      id = R.id.save_as_default;
      AppCompatCheckBox saveAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (saveAsDefault == null) {
        break missingId;
      }

      id = R.id.shop_selection;
      EditTextWithIconView shopSelection = ViewBindings.findChildViewById(rootView, id);
      if (shopSelection == null) {
        break missingId;
      }

      id = R.id.timeSelection;
      EditTextWithIconView timeSelection = ViewBindings.findChildViewById(rootView, id);
      if (timeSelection == null) {
        break missingId;
      }

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      ViewYellowCardBinding binding_warning = ViewYellowCardBinding.bind(warning);

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new CheckoutBinding((LinearLayout) rootView, addressInfoLl, addressSelection,
          backArrow, binding_checkoutProgress, circleFast, circleTime, continueBtn,
          binding_deliveryView, domofonEt, fastBtn, flatEdit, leftBlock, levelEt, llContent,
          minDeliveryPrice, onTimeBtn, paradEdit, rightBlock, rightBlockNoCourier, saveAsDefault,
          shopSelection, timeSelection, binding_warning);
    }
    // Converts the numeric id left by the break into its resource name; for example, a missing
    // back arrow gives a name of the form package:id/back_arrow, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
