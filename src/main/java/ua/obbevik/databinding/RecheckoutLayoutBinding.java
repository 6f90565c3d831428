/*
 * Gives typed references to the views of the recheckout layout, so callers do not repeat id
 * lookups. The inflate overloads build the view tree from R.layout.recheckout_layout and pass its
 * root to bind. bind looks up twenty-seven descendant views by id, wraps two included sub-layouts
 * in their own binding classes, and hands everything to the private constructor. bind is the only
 * path that creates an instance, so once an instance exists every public field holds a non-null
 * view. If any lookup fails, bind throws instead of returning a partial binding.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.EditTextWithIconView;

public final class RecheckoutLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the root view to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptPromocodeBtn;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final EditTextWithIconView backSelection;

  @NonNull
  public final EditTextWithIconView bonusSelection;

  @NonNull
  public final TextView bonusesPriceTv;

  /**
   * This is a nested binding, not a view. Reach the included layout's own views through its
   * fields, and its root through its getRoot.
   */
  @NonNull
  public final CheckoutProgressBinding checkoutProgress;

  /**
   * Typed as plain View, together with circleRight, because bind stores the found view without any
   * narrowing cast.
   */
  @NonNull
  public final View circleLeft;

  @NonNull
  public final View circleRight;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentBlock;

  @NonNull
  public final TextView commentHint;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final TextView deliveryPriceTv;

  @NonNull
  public final FrameLayout flPromoPrice;

  @NonNull
  public final TextView giftPriceTv;

  /**
   * Another nested binding, built by GooglepayButtonBinding.bind from the view found under
   * google_pay_btn.
   */
  @NonNull
  public final GooglepayButtonBinding googlePayBtn;

  @NonNull
  public final LinearLayout leftBlock;

  @NonNull
  public final LinearLayout leftBtn;

  @NonNull
  public final TextView orderPriceTv;

  @NonNull
  public final LinearLayout paymentCardsLogos;

  @NonNull
  public final TextView paymentSaleTv;

  @NonNull
  public final EditTextWithIconView paymentSelection;

  @NonNull
  public final TextView promoGiftTv;

  @NonNull
  public final LinearLayout rightBlock;

  @NonNull
  public final LinearLayout rightBtn;

  /**
   * bind only locates this list. It sets no adapter and no layout manager.
   */
  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private so that only bind can build an instance, and bind calls it only after every argument
   * has passed its null check. It stores the references as given.
   */
  private RecheckoutLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptPromocodeBtn, @NonNull ImageView backArrow,
      @NonNull EditTextWithIconView backSelection, @NonNull EditTextWithIconView bonusSelection,
      @NonNull TextView bonusesPriceTv, @NonNull CheckoutProgressBinding checkoutProgress,
      @NonNull View circleLeft, @NonNull View circleRight, @NonNull TextView comment,
      @NonNull LinearLayout commentBlock, @NonNull TextView commentHint,
      @NonNull CustomButton continueBtn, @NonNull TextView deliveryPriceTv,
      @NonNull FrameLayout flPromoPrice, @NonNull TextView giftPriceTv,
      @NonNull GooglepayButtonBinding googlePayBtn, @NonNull LinearLayout leftBlock,
      @NonNull LinearLayout leftBtn, @NonNull TextView orderPriceTv,
      @NonNull LinearLayout paymentCardsLogos, @NonNull TextView paymentSaleTv,
      @NonNull EditTextWithIconView paymentSelection, @NonNull TextView promoGiftTv,
      @NonNull LinearLayout rightBlock, @NonNull LinearLayout rightBtn,
      @NonNull RecyclerView rvPaymentType, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.acceptPromocodeBtn = acceptPromocodeBtn;
    this.backArrow = backArrow;
    this.backSelection = backSelection;
    this.bonusSelection = bonusSelection;
    this.bonusesPriceTv = bonusesPriceTv;
    this.checkoutProgress = checkoutProgress;
    this.circleLeft = circleLeft;
    this.circleRight = circleRight;
    this.comment = comment;
    this.commentBlock = commentBlock;
    this.commentHint = commentHint;
    this.continueBtn = continueBtn;
    this.deliveryPriceTv = deliveryPriceTv;
    this.flPromoPrice = flPromoPrice;
    this.giftPriceTv = giftPriceTv;
    this.googlePayBtn = googlePayBtn;
    this.leftBlock = leftBlock;
    this.leftBtn = leftBtn;
    this.orderPriceTv = orderPriceTv;
    this.paymentCardsLogos = paymentCardsLogos;
    this.paymentSaleTv = paymentSaleTv;
    this.paymentSelection = paymentSelection;
    this.promoGiftTv = promoGiftTv;
    this.rightBlock = rightBlock;
    this.rightBtn = rightBtn;
    this.rvPaymentType = rvPaymentType;
    this.totalPrice = totalPrice;
  }

  /**
   * Returns the same view object that was passed to bind, so changes made through it appear in the
   * live layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With no parent, the inflater has nothing to
   * build layout params from, so the layout root's layout_ attributes go unused until the caller
   * adds the view to a container.
   */
  @NonNull
  public static RecheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. That way the inflater returns the layout root
    // itself rather than the parent, and a non-null parent is still used to create the root's
    // layout params.
    View root = inflater.inflate(R.layout.recheckout_layout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecheckoutLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for. When a break fires it still holds the failing id,
    // which the error message after the block relies on.
    int id;
    // Labeled block: the success path returns from inside it, and any break skips the return and
    // falls through to the throw below.
    missingId: {
      id = R.id.accept_promocode_btn;
      // ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
      // itself, and returns null when nothing under it has the id.
      TextView acceptPromocodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptPromocodeBtn == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.back_selection;
      EditTextWithIconView backSelection = ViewBindings.findChildViewById(rootView, id);
      if (backSelection == null) {
        break missingId;
      }

      id = R.id.bonus_selection;
      EditTextWithIconView bonusSelection = ViewBindings.findChildViewById(rootView, id);
      if (bonusSelection == null) {
        break missingId;
      }

      id = R.id.bonuses_price_tv;
      TextView bonusesPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusesPriceTv == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, because its fields live in its own
      // binding class.
      id = R.id.checkoutProgress;
      View checkoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgress == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method rather than
      // through the missing-id message below.
      CheckoutProgressBinding binding_checkoutProgress = CheckoutProgressBinding.bind(checkoutProgress);

      // No narrowing is needed here, since circleLeft and circleRight are stored as plain View.
      id = R.id.circleLeft;
      View circleLeft = ViewBindings.findChildViewById(rootView, id);
      if (circleLeft == null) {
        break missingId;
      }

      id = R.id.circleRight;
      View circleRight = ViewBindings.findChildViewById(rootView, id);
      if (circleRight == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_block;
      LinearLayout commentBlock = ViewBindings.findChildViewById(rootView, id);
      if (commentBlock == null) {
        break missingId;
      }

      id = R.id.commentHint;
      TextView commentHint = ViewBindings.findChildViewById(rootView, id);
      if (commentHint == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.delivery_price_tv;
      TextView deliveryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTv == null) {
        break missingId;
      }

      id = R.id.fl_promo_price;
      FrameLayout flPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (flPromoPrice == null) {
        break missingId;
      }

      id = R.id.gift_price_tv;
      TextView giftPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (giftPriceTv == null) {
        break missingId;
      }

      id = R.id.google_pay_btn;
      View googlePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (googlePayBtn == null) {
        break missingId;
      }
      // Same pattern as checkoutProgress: locate the include's root, then let its binding resolve
      // the children.
      GooglepayButtonBinding binding_googlePayBtn = GooglepayButtonBinding.bind(googlePayBtn);

      id = R.id.left_block;
      LinearLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = R.id.left_btn;
      LinearLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.order_price_tv;
      TextView orderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTv == null) {
        break missingId;
      }

      id = R.id.paymentCardsLogos;
      LinearLayout paymentCardsLogos = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsLogos == null) {
        break missingId;
      }

      id = R.id.payment_sale_tv;
      TextView paymentSaleTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentSaleTv == null) {
        break missingId;
      }

      id = R.id.payment_selection;
      EditTextWithIconView paymentSelection = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelection == null) {
        break missingId;
      }

      id = R.id.promo_gift_tv;
      TextView promoGiftTv = ViewBindings.findChildViewById(rootView, id);
      if (promoGiftTv == null) {
        break missingId;
      }

      id = R.id.right_block;
      LinearLayout rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      id = R.id.right_btn;
      LinearLayout rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.rvPaymentType;
      RecyclerView rvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentType == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all twenty-seven lookups found a view.
      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a RelativeLayout fails
      // here with ClassCastException, not with the missing-id message.
      return new RecheckoutLayoutBinding((RelativeLayout) rootView, acceptPromocodeBtn, backArrow,
          backSelection, bonusSelection, bonusesPriceTv, binding_checkoutProgress, circleLeft,
          circleRight, comment, commentBlock, commentHint, continueBtn, deliveryPriceTv,
          flPromoPrice, giftPriceTv, binding_googlePayBtn, leftBlock, leftBtn, orderPriceTv,
          paymentCardsLogos, paymentSaleTv, paymentSelection, promoGiftTv, rightBlock, rightBtn,
          rvPaymentType, totalPrice);
    }
    // getResourceName gives the package:type/entry form, so a missing delivery_price_tv is
    // reported as a name ending in id/delivery_price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both back_arrow and
    // total_price are absent, the message names back_arrow, because the block stops at the first
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
