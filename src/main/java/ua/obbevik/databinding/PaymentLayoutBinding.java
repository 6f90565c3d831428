/*
 * Gives typed access to the views of payment_layout: text views, selection fields, a check box,
 * linear blocks, a RecyclerView and two included layouts. inflate builds the layout, optionally
 * under a parent, and passes its root to bind. bind looks up thirty-three children by id in a
 * fixed order and builds the object only if all of them are present. The two included layouts,
 * checkoutProgress and googlePayBtn, are found as plain views and wrapped in their own binding
 * classes, so callers reach their inner views through those nested objects. A missing id ends the
 * lookups with a NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.EditTextWithIconView;

public final class PaymentLayoutBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout; getRoot returns it. Every other field
   * is either a view found below it or a binding built from one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptPromocodeBtn;

  @NonNull
  public final TextView addCommentBtn;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final EditTextWithIconView backSelection;

  @NonNull
  public final TextView bonusInfo;

  @NonNull
  public final EditTextWithIconView bonusSelection;

  @NonNull
  public final TextView bonusesPriceTv;

  @NonNull
  public final TextView changeBtn;

  /**
   * This field holds a nested binding rather than a view. bind finds the included root by the id
   * checkoutProgress and passes it to CheckoutProgressBinding.bind, so its inner views are reached
   * as fields of that object.
   */
  @NonNull
  public final CheckoutProgressBinding checkoutProgress;

  /**
   * circleLeft and circleRight are typed only as View, so callers get just the View API on them
   * unless they cast.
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
   * Like checkoutProgress, this is a nested binding, built with GooglepayButtonBinding.bind from
   * the view found at google_pay_btn.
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
  public final AppCompatCheckBox payWithBonuses;

  @NonNull
  public final LinearLayout payWithBonusesBtn;

  @NonNull
  public final LinearLayout paymentCardsLogos;

  @NonNull
  public final TextView paymentSaleTv;

  @NonNull
  public final EditTextWithIconView paymentSelection;

  @NonNull
  public final TextView promoGiftTv;

  @NonNull
  public final EditTextWithIconView promocodeSelection;

  @NonNull
  public final LinearLayout rightBlock;

  @NonNull
  public final LinearLayout rightBtn;

  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final TextView totalPrice;

  /**
   * The constructor is private and takes one parameter per field, in the order bind passes them.
   * Adding a view to this binding means changing the fields, this list, the assignments and the
   * final call in bind together.
   */
  private PaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptPromocodeBtn, @NonNull TextView addCommentBtn,
      @NonNull ImageView backArrow, @NonNull EditTextWithIconView backSelection,
      @NonNull TextView bonusInfo, @NonNull EditTextWithIconView bonusSelection,
      @NonNull TextView bonusesPriceTv, @NonNull TextView changeBtn,
      @NonNull CheckoutProgressBinding checkoutProgress, @NonNull View circleLeft,
      @NonNull View circleRight, @NonNull TextView comment, @NonNull LinearLayout commentBlock,
      @NonNull TextView commentHint, @NonNull CustomButton continueBtn,
      @NonNull TextView deliveryPriceTv, @NonNull FrameLayout flPromoPrice,
      @NonNull TextView giftPriceTv, @NonNull GooglepayButtonBinding googlePayBtn,
      @NonNull LinearLayout leftBlock, @NonNull LinearLayout leftBtn,
      @NonNull TextView orderPriceTv, @NonNull AppCompatCheckBox payWithBonuses,
      @NonNull LinearLayout payWithBonusesBtn, @NonNull LinearLayout paymentCardsLogos,
      @NonNull TextView paymentSaleTv, @NonNull EditTextWithIconView paymentSelection,
      @NonNull TextView promoGiftTv, @NonNull EditTextWithIconView promocodeSelection,
      @NonNull LinearLayout rightBlock, @NonNull LinearLayout rightBtn,
      @NonNull RecyclerView rvPaymentType, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.acceptPromocodeBtn = acceptPromocodeBtn;
    this.addCommentBtn = addCommentBtn;
    this.backArrow = backArrow;
    this.backSelection = backSelection;
    this.bonusInfo = bonusInfo;
    this.bonusSelection = bonusSelection;
    this.bonusesPriceTv = bonusesPriceTv;
    this.changeBtn = changeBtn;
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
    this.payWithBonuses = payWithBonuses;
    this.payWithBonusesBtn = payWithBonusesBtn;
    this.paymentCardsLogos = paymentCardsLogos;
    this.paymentSaleTv = paymentSaleTv;
    this.paymentSelection = paymentSelection;
    this.promoGiftTv = promoGiftTv;
    this.promocodeSelection = promocodeSelection;
    this.rightBlock = rightBlock;
    this.rightBtn = rightBtn;
    this.rvPaymentType = rvPaymentType;
    this.totalPrice = totalPrice;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. Passing true would make the inflater
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.payment_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // id is set before each search, so a break leaves it at the first failed lookup. For example,
    // if change_btn and total_price are both missing, the message names change_btn, because it is
    // the eighth lookup and total_price the last.
    missingId: {
      id = R.id.accept_promocode_btn;
      TextView acceptPromocodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptPromocodeBtn == null) {
        break missingId;
      }

      id = R.id.add_comment_btn;
      TextView addCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCommentBtn == null) {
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

      id = R.id.bonus_info;
      TextView bonusInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfo == null) {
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

      id = R.id.change_btn;
      TextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      // The included layout's root is looked up as a plain View. Its null check runs here, before
      // any nested binding is built.
      id = R.id.checkoutProgress;
      View checkoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgress == null) {
        break missingId;
      }
      // The found view is turned into its nested binding at once, so this happens before any of
      // the later ids, from circleLeft on, are checked.
      CheckoutProgressBinding binding_checkoutProgress = CheckoutProgressBinding.bind(checkoutProgress);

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

      // Handled the same way as checkoutProgress: a plain View lookup by id, a null check, and
      // then a nested binding.
      id = R.id.google_pay_btn;
      View googlePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (googlePayBtn == null) {
        break missingId;
      }
      // The local is named binding_googlePayBtn so that googlePayBtn can keep holding the raw
      // view. The constructor receives the binding, not the view.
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

      id = R.id.pay_with_bonuses;
      AppCompatCheckBox payWithBonuses = ViewBindings.findChildViewById(rootView, id);
      if (payWithBonuses == null) {
        break missingId;
      }

      id = R.id.pay_with_bonuses_btn;
      LinearLayout payWithBonusesBtn = ViewBindings.findChildViewById(rootView, id);
      if (payWithBonusesBtn == null) {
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

      id = R.id.promocode_selection;
      EditTextWithIconView promocodeSelection = ViewBindings.findChildViewById(rootView, id);
      if (promocodeSelection == null) {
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

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // This is reached only after all thirty-three lookups succeed. A root that is not a
      // RelativeLayout still fails here with ClassCastException.
      return new PaymentLayoutBinding((RelativeLayout) rootView, acceptPromocodeBtn, addCommentBtn,
          backArrow, backSelection, bonusInfo, bonusSelection, bonusesPriceTv, changeBtn,
          binding_checkoutProgress, circleLeft, circleRight, comment, commentBlock, commentHint,
          continueBtn, deliveryPriceTv, flPromoPrice, giftPriceTv, binding_googlePayBtn, leftBlock,
          leftBtn, orderPriceTv, payWithBonuses, payWithBonusesBtn, paymentCardsLogos,
          paymentSaleTv, paymentSelection, promoGiftTv, promocodeSelection, rightBlock, rightBtn,
          rvPaymentType, totalPrice);
    }
    // Only a break reaches this point. id then holds the first missing view's id, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
