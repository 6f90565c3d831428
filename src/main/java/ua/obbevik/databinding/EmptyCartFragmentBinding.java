/*
 * Binds the empty_cart_fragment layout, rooted in a ConstraintLayout, to eleven typed fields. One
 * of those fields is not a view but a nested TitleBarOnlyTitleBinding built from an included
 * layout. Either inflate overload passes the root to bind, which looks up the ids in order and, on
 * reaching the included view, builds the nested binding from it before continuing. Only when every
 * lookup has produced a view does bind call the private constructor; otherwise it throws a
 * NullPointerException naming the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class EmptyCartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout emptyCartHelpBots;

  @NonNull
  public final TextView emptyCartInfoTv;

  @NonNull
  public final TextView emptyCartTv;

  @NonNull
  public final ImageView friendlyCartIv;

  /**
   * Holds a TitleBarOnlyTitleBinding built in bind from the view with id
   * include_title_bar_only_title, rather than that view itself.
   */
  @NonNull
  public final TitleBarOnlyTitleBinding includeTitleBarOnlyTitle;

  @NonNull
  public final TextView needHelpTitle;

  /**
   * telegram and viber are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View telegram;

  @NonNull
  public final ImageView titleBackgroundIv;

  @NonNull
  public final CustomButton toHistoryBtn;

  @NonNull
  public final View viber;

  /**
   * Receives the already built nested binding, not the include's view; argument order must follow
   * the call in bind, where many parameters share the TextView, ImageView or View type.
   */
  private EmptyCartFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout emptyCartHelpBots, @NonNull TextView emptyCartInfoTv,
      @NonNull TextView emptyCartTv, @NonNull ImageView friendlyCartIv,
      @NonNull TitleBarOnlyTitleBinding includeTitleBarOnlyTitle, @NonNull TextView needHelpTitle,
      @NonNull View telegram, @NonNull ImageView titleBackgroundIv,
      @NonNull CustomButton toHistoryBtn, @NonNull View viber) {
    this.rootView = rootView;
    this.close = close;
    this.emptyCartHelpBots = emptyCartHelpBots;
    this.emptyCartInfoTv = emptyCartInfoTv;
    this.emptyCartTv = emptyCartTv;
    this.friendlyCartIv = friendlyCartIv;
    this.includeTitleBarOnlyTitle = includeTitleBarOnlyTitle;
    this.needHelpTitle = needHelpTitle;
    this.telegram = telegram;
    this.titleBackgroundIv = titleBackgroundIv;
    this.toHistoryBtn = toHistoryBtn;
    this.viber = viber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; whether to attach is decided by attachToParent, and
    // addView does the attaching.
    View root = inflater.inflate(R.layout.empty_cart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCartFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_cart_help_bots;
      RelativeLayout emptyCartHelpBots = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartHelpBots == null) {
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

      id = R.id.friendly_cart_iv;
      ImageView friendlyCartIv = ViewBindings.findChildViewById(rootView, id);
      if (friendlyCartIv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_only_title;
      // Looked up as a plain View; typing is left to TitleBarOnlyTitleBinding.bind below.
      View includeTitleBarOnlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarOnlyTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before needHelpTitle and the
      // later ids are checked; if one of those is missing, the nested binding is dropped and the
      // exception names that later id.
      TitleBarOnlyTitleBinding binding_includeTitleBarOnlyTitle = TitleBarOnlyTitleBinding.bind(includeTitleBarOnlyTitle);

      id = R.id.needHelpTitle;
      TextView needHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTitle == null) {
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

      id = R.id.to_history_btn;
      CustomButton toHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (toHistoryBtn == null) {
        break missingId;
      }

      id = R.id.viber;
      View viber = ViewBindings.findChildViewById(rootView, id);
      if (viber == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException after
      // all lookups have succeeded.
      return new EmptyCartFragmentBinding((ConstraintLayout) rootView, close, emptyCartHelpBots,
          emptyCartInfoTv, emptyCartTv, friendlyCartIv, binding_includeTitleBarOnlyTitle,
          needHelpTitle, telegram, titleBackgroundIv, toHistoryBtn, viber);
    }
    // For example "ua.obbevik:id/telegram", the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
