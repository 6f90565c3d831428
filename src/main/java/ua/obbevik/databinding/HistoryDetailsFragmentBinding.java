/*
 * Binds history_details_fragment: a root LinearLayout holding TextViews, buttons, a
 * NestedScrollView, a RecyclerView and three included layouts. bind checks 27 ids in the order the
 * fields are declared. Plain views are stored directly, while commentBlock, google_pay_btn and
 * thankYouPage are each passed to their own binding class's bind and stored as that binding. A
 * returned object has every field non-null, and the first id not found aborts with a
 * NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class HistoryDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView bonuses;

  /**
   * Stored as the included layout's binding rather than as a raw view, so its children are reached
   * through this object.
   */
  @NonNull
  public final CommentHistoryLayoutBinding commentBlock;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final TextView deliveryType;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Wraps the included google_pay_btn view. GooglepayButtonBinding.bind casts its argument, so
   * that included view must be a RelativeLayout.
   */
  @NonNull
  public final GooglepayButtonBinding googlePayBtn;

  @NonNull
  public final TextView itemsIncludedList;

  @NonNull
  public final LinearLayout itemsIncludedWrapper;

  @NonNull
  public final NestedScrollView lScroll;

  @NonNull
  public final LinearLayout logos;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderNumberValue;

  @NonNull
  public final LinearLayout orderNumberWrapper;

  @NonNull
  public final TextView otherPayment;

  @NonNull
  public final CustomButton payBtn;

  @NonNull
  public final TextView paymentTv;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView sale;

  @NonNull
  public final TextView statusTv;

  /**
   * The binding for the included view with id thankYouPage, produced by
   * EmptyCartFragmentBinding.bind.
   */
  @NonNull
  public final EmptyCartFragmentBinding thankYouPage;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView totalPrice;

  private HistoryDetailsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView backArrow, @NonNull TextView bonuses,
      @NonNull CommentHistoryLayoutBinding commentBlock, @NonNull TextView date,
      @NonNull TextView delivery, @NonNull TextView deliveryType, @NonNull View divider,
      @NonNull GooglepayButtonBinding googlePayBtn, @NonNull TextView itemsIncludedList,
      @NonNull LinearLayout itemsIncludedWrapper, @NonNull NestedScrollView lScroll,
      @NonNull LinearLayout logos, @NonNull TextView name, @NonNull TextView orderNumberValue,
      @NonNull LinearLayout orderNumberWrapper, @NonNull TextView otherPayment,
      @NonNull CustomButton payBtn, @NonNull TextView paymentTv, @NonNull TextView phone,
      @NonNull TextView priceTv, @NonNull RecyclerView recycler, @NonNull TextView sale,
      @NonNull TextView statusTv, @NonNull EmptyCartFragmentBinding thankYouPage,
      @NonNull RelativeLayout toolbar, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.address = address;
    this.backArrow = backArrow;
    this.bonuses = bonuses;
    this.commentBlock = commentBlock;
    this.date = date;
    this.delivery = delivery;
    this.deliveryType = deliveryType;
    this.divider = divider;
    this.googlePayBtn = googlePayBtn;
    this.itemsIncludedList = itemsIncludedList;
    this.itemsIncludedWrapper = itemsIncludedWrapper;
    this.lScroll = lScroll;
    this.logos = logos;
    this.name = name;
    this.orderNumberValue = orderNumberValue;
    this.orderNumberWrapper = orderNumberWrapper;
    this.otherPayment = otherPayment;
    this.payBtn = payBtn;
    this.paymentTv = paymentTv;
    this.phone = phone;
    this.priceTv = priceTv;
    this.recycler = recycler;
    this.sale = sale;
    this.statusTv = statusTv;
    this.thankYouPage = thankYouPage;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static HistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens below via addView, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.history_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDetailsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is the only state shared between the search block and
    // the error path after it.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, skipping every later
    // id. Success returns from inside the block, so code after it runs only on failure.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bonuses;
      TextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.commentBlock;
      // Looked up as a plain View because it is an included layout; it is given a typed binding
      // only after the null check passes.
      View commentBlock = ViewBindings.findChildViewById(rootView, id);
      if (commentBlock == null) {
        break missingId;
      }
      // Any exception thrown by CommentHistoryLayoutBinding.bind propagates from here, so later
      // ids such as date are not checked.
      CommentHistoryLayoutBinding binding_commentBlock = CommentHistoryLayoutBinding.bind(commentBlock);

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.deliveryType;
      TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id is google_pay_btn while the field is googlePayBtn; on failure the message shows the
      // id name.
      id = R.id.google_pay_btn;
      View googlePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (googlePayBtn == null) {
        break missingId;
      }
      // GooglepayButtonBinding.bind casts this view to RelativeLayout for both of its fields. Any
      // other view type therefore throws ClassCastException instead of a missing-id error.
      GooglepayButtonBinding binding_googlePayBtn = GooglepayButtonBinding.bind(googlePayBtn);

      id = R.id.items_included_list;
      TextView itemsIncludedList = ViewBindings.findChildViewById(rootView, id);
      if (itemsIncludedList == null) {
        break missingId;
      }

      id = R.id.items_included_wrapper;
      LinearLayout itemsIncludedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemsIncludedWrapper == null) {
        break missingId;
      }

      // The field lScroll comes from the id l_scroll; pay_btn, payment_tv and total_price are also
      // underscore ids whose error text uses that form.
      id = R.id.l_scroll;
      NestedScrollView lScroll = ViewBindings.findChildViewById(rootView, id);
      if (lScroll == null) {
        break missingId;
      }

      id = R.id.logos;
      LinearLayout logos = ViewBindings.findChildViewById(rootView, id);
      if (logos == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderNumberValue;
      TextView orderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberValue == null) {
        break missingId;
      }

      id = R.id.orderNumberWrapper;
      LinearLayout orderNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberWrapper == null) {
        break missingId;
      }

      id = R.id.otherPayment;
      TextView otherPayment = ViewBindings.findChildViewById(rootView, id);
      if (otherPayment == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      CustomButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payment_tv;
      TextView paymentTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTv == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.thankYouPage;
      View thankYouPage = ViewBindings.findChildViewById(rootView, id);
      if (thankYouPage == null) {
        break missingId;
      }
      // The third included layout, wrapped like the other two. Its bind runs before toolbar and
      // total_price are looked up, so an exception from it hides whether those two exist.
      EmptyCartFragmentBinding binding_thankYouPage = EmptyCartFragmentBinding.bind(thankYouPage);

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root cast still requires the root of
      // history_details_fragment to be a LinearLayout.
      return new HistoryDetailsFragmentBinding((LinearLayout) rootView, address, backArrow,
          bonuses, binding_commentBlock, date, delivery, deliveryType, divider,
          binding_googlePayBtn, itemsIncludedList, itemsIncludedWrapper, lScroll, logos, name,
          orderNumberValue, orderNumberWrapper, otherPayment, payBtn, paymentTv, phone, priceTv,
          recycler, sale, statusTv, binding_thankYouPage, toolbar, totalPrice);
    }
    // For example, if statusTv is absent, id still holds R.id.statusTv and the exception reads
    // "Missing required view with ID: <package>:id/statusTv". Views later in the order, such as
    // toolbar, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
