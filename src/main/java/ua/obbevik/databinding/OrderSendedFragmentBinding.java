/*
 * Wraps the order_sended_fragment layout in a ViewBinding with typed references to its
 * ConstraintLayout root and six child views. One of those references is a nested binding for an
 * included title bar. Callers either inflate the layout through one of the inflate overloads,
 * which all end in bind, or call bind on a view tree they already have. bind resolves every view
 * before constructing the object, so a binding either has every field set or is never created.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class OrderSendedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView friendlyCartIv;

  /**
   * Holds a binding for the included title bar rather than the raw view; bind builds it from the
   * include's root view.
   */
  @NonNull
  public final TitleBarOnlyTitleBinding includeTitleBarOnlyTitle;

  @NonNull
  public final TextView orderNumberInfoTv;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final ImageView titleBackgroundIv;

  @NonNull
  public final CustomButton toHistoryBtn;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private OrderSendedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView friendlyCartIv, @NonNull TitleBarOnlyTitleBinding includeTitleBarOnlyTitle,
      @NonNull TextView orderNumberInfoTv, @NonNull TextView orderNumberTv,
      @NonNull ImageView titleBackgroundIv, @NonNull CustomButton toHistoryBtn) {
    this.rootView = rootView;
    this.friendlyCartIv = friendlyCartIv;
    this.includeTitleBarOnlyTitle = includeTitleBarOnlyTitle;
    this.orderNumberInfoTv = orderNumberInfoTv;
    this.orderNumberTv = orderNumberTv;
    this.titleBackgroundIv = titleBackgroundIv;
    this.toHistoryBtn = toHistoryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSendedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSendedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated for it, but attachToRoot
    // is false, so inflate returns the layout's own root and any attaching happens below; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.order_sended_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSendedFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block at the first missing view, skipping the return
    // and reaching the throw below; later views are not searched, so only the first absent id in
    // this order is reported.
    missingId: {
      id = R.id.friendly_cart_iv;
      ImageView friendlyCartIv = ViewBindings.findChildViewById(rootView, id);
      if (friendlyCartIv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_only_title;
      View includeTitleBarOnlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarOnlyTitle == null) {
        break missingId;
      }
      // The included view is turned into its own binding as soon as it is found, so the
      // constructor receives a TitleBarOnlyTitleBinding instead of a View.
      TitleBarOnlyTitleBinding binding_includeTitleBarOnlyTitle = TitleBarOnlyTitleBinding.bind(includeTitleBarOnlyTitle);

      id = R.id.order_number_info_tv;
      TextView orderNumberInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberInfoTv == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      TextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.title_background_iv;
      ImageView titleBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundIv == null) {
        break missingId;
      }

      id = R.id.to_history_btn;
      CustomButton toHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (toHistoryBtn == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OrderSendedFragmentBinding((ConstraintLayout) rootView, friendlyCartIv,
          binding_includeTitleBarOnlyTitle, orderNumberInfoTv, orderNumberTv, titleBackgroundIv,
          toHistoryBtn);
    }
    // getResourceName gives "package:type/entry", for example "ua.obbevik:id/order_number_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
