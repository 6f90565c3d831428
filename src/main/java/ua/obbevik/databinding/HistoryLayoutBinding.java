/*
 * Binds the history_layout screen to typed references for its header, back arrow, menu button,
 * title views, history RecyclerView inside a SwipeRefreshLayout, empty-state block and help
 * section with its telegram and viber views. Both inflate methods inflate the layout resource and
 * then hand the root to bind. bind can also be used alone on a root inflated elsewhere. bind
 * resolves all fifteen child IDs in a fixed order and throws on the first one it cannot find.
 * Because of this, a returned object never holds a null reference, and callers can use the public
 * fields without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class HistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and point at views inside the inflated tree, so changes made
   * through them show up on screen directly.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView emptyCartInfoTv;

  @NonNull
  public final TextView emptyCartTv;

  @NonNull
  public final LinearLayout emptyContent;

  @NonNull
  public final ImageView friendlyCartIv;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout helpBotsContainer;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final CustomButton menuBtn;

  @NonNull
  public final TextView needHelpTitle;

  /**
   * Typed as SwipeRefreshLayout, so refresh listeners and the refreshing flag are reached through
   * this field without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout scrollView;

  /**
   * telegram and viber are typed as plain View, so anything beyond View methods needs a cast by
   * the caller.
   */
  @NonNull
  public final View telegram;

  @NonNull
  public final ImageView titleBackgroundIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viber;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null value for
   * every parameter.
   */
  private HistoryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull TextView emptyCartInfoTv, @NonNull TextView emptyCartTv,
      @NonNull LinearLayout emptyContent, @NonNull ImageView friendlyCartIv,
      @NonNull RelativeLayout header, @NonNull RelativeLayout helpBotsContainer,
      @NonNull RecyclerView historyRecycler, @NonNull CustomButton menuBtn,
      @NonNull TextView needHelpTitle, @NonNull SwipeRefreshLayout scrollView, @NonNull View telegram,
      @NonNull ImageView titleBackgroundIv, @NonNull TextView titleTv, @NonNull View viber) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.emptyCartInfoTv = emptyCartInfoTv;
    this.emptyCartTv = emptyCartTv;
    this.emptyContent = emptyContent;
    this.friendlyCartIv = friendlyCartIv;
    this.header = header;
    this.helpBotsContainer = helpBotsContainer;
    this.historyRecycler = historyRecycler;
    this.menuBtn = menuBtn;
    this.needHelpTitle = needHelpTitle;
    this.scrollView = scrollView;
    this.telegram = telegram;
    this.titleBackgroundIv = titleBackgroundIv;
    this.titleTv = titleTv;
    this.viber = viber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the view a screen would install as
    // its content.
    return rootView;
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below, so the root is added
    // only when attachToParent is true. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID before looking it up, so a break leaves id naming the view that was
    // not found. Only the first missing view in this order is reported. For example, if both
    // needHelpTitle and viber are absent, the message names needHelpTitle because it is checked
    // earlier.
    missingId: {
      id = R.id.back_arrow;
      // findChildViewById searches below rootView rather than rootView itself, so the root's own
      // ID is never matched here.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.empty_cart_info_tv;
      TextView emptyCartInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartInfoTv == null) {
        break missingId;
      }

      id = R.id.empty_cart_tv;
      TextView emptyCartTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartTv == null) {
        break missingId;
      }

      id = R.id.empty_content;
      LinearLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.friendly_cart_iv;
      ImageView friendlyCartIv = ViewBindings.findChildViewById(rootView, id);
      if (friendlyCartIv == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.helpBotsContainer;
      RelativeLayout helpBotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpBotsContainer == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      CustomButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.needHelpTitle;
      TextView needHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      SwipeRefreshLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.telegram;
      View telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.title_background_iv;
      ImageView titleBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viber;
      View viber = ViewBindings.findChildViewById(rootView, id);
      if (viber == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view handed to bind is not a
      // RelativeLayout, even when every child was found.
      return new HistoryLayoutBinding((RelativeLayout) rootView, backArrow, emptyCartInfoTv,
          emptyCartTv, emptyContent, friendlyCartIv, header, helpBotsContainer, historyRecycler,
          menuBtn, needHelpTitle, scrollView, telegram, titleBackgroundIv, titleTv, viber);
    }
    // getResourceName turns the integer ID into a "package:type/entry" string for the message. It
    // throws Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
