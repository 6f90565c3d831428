/*
 * Binds the home_fragment layout to typed references for its bonus card, QR code block, points
 * display, referral block, guest content with register button, notification toggle, two
 * RecyclerViews and a full-screen progress overlay. The inflate methods inflate the layout and
 * then delegate to bind. bind resolves thirty child IDs in a fixed order and throws on the first
 * one missing. The progress entry is not a plain view: bind wraps it in its own
 * FullScreenProgresViewBinding, so callers reach the overlay's children through that nested
 * object. As a result, every returned instance carries non-null references for all of its fields.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor. It refers to a live view in this
   * instance's tree, so writing to it changes what is displayed.
   */
  @NonNull
  public final TextView beInPlus;

  @NonNull
  public final ImageView bonusBackgroundIV;

  @NonNull
  public final RelativeLayout bonusCardInfo;

  /**
   * bottomCardTomato and gapView are typed as plain View, so only View methods such as visibility
   * and layout params are available without a cast.
   */
  @NonNull
  public final View bottomCardTomato;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView discountTV;

  @NonNull
  public final View gapView;

  @NonNull
  public final LinearLayout guestContent;

  @NonNull
  public final ImageView hideLine;

  @NonNull
  public final TextView howToSpend;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView inviteFriend;

  @NonNull
  public final RelativeLayout lNotifications;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView percentTV;

  @NonNull
  public final ImageView plusInfoIV;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout pointsContainer;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view. Its own root
   * and children are reached through that object.
   */
  @NonNull
  public final FullScreenProgresViewBinding progress;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RelativeLayout qrCodeContent;

  @NonNull
  public final TextView qrCodeNumber;

  @NonNull
  public final ImageView referralIV;

  @NonNull
  public final RelativeLayout referralProgramBlock;

  @NonNull
  public final CustomButton registerBtn;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final RecyclerView saleRecycler;

  @NonNull
  public final TextView toYouAndFriend;

  /**
   * Typed as ToggleButton, so checked state and change listeners are available directly on this
   * field.
   */
  @NonNull
  public final ToggleButton toggleMessagesCount;

  @NonNull
  public final RelativeLayout topSheet;

  /**
   * Private, so instances exist only once bind has found every view and built the nested progress
   * binding.
   */
  private HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView beInPlus,
      @NonNull ImageView bonusBackgroundIV, @NonNull RelativeLayout bonusCardInfo,
      @NonNull View bottomCardTomato, @NonNull LinearLayout content, @NonNull TextView discountTV,
      @NonNull View gapView, @NonNull LinearLayout guestContent, @NonNull ImageView hideLine,
      @NonNull TextView howToSpend, @NonNull ImageView infoBtn, @NonNull TextView inviteFriend,
      @NonNull RelativeLayout lNotifications, @NonNull TextView number,
      @NonNull TextView percentTV, @NonNull ImageView plusInfoIV, @NonNull TextView points,
      @NonNull LinearLayout pointsContainer, @NonNull FullScreenProgresViewBinding progress,
      @NonNull ImageView qrCode, @NonNull RelativeLayout qrCodeContent,
      @NonNull TextView qrCodeNumber, @NonNull ImageView referralIV,
      @NonNull RelativeLayout referralProgramBlock, @NonNull CustomButton registerBtn,
      @NonNull RecyclerView rvStatus, @NonNull RecyclerView saleRecycler,
      @NonNull TextView toYouAndFriend, @NonNull ToggleButton toggleMessagesCount,
      @NonNull RelativeLayout topSheet) {
    this.rootView = rootView;
    this.beInPlus = beInPlus;
    this.bonusBackgroundIV = bonusBackgroundIV;
    this.bonusCardInfo = bonusCardInfo;
    this.bottomCardTomato = bottomCardTomato;
    this.content = content;
    this.discountTV = discountTV;
    this.gapView = gapView;
    this.guestContent = guestContent;
    this.hideLine = hideLine;
    this.howToSpend = howToSpend;
    this.infoBtn = infoBtn;
    this.inviteFriend = inviteFriend;
    this.lNotifications = lNotifications;
    this.number = number;
    this.percentTV = percentTV;
    this.plusInfoIV = plusInfoIV;
    this.points = points;
    this.pointsContainer = pointsContainer;
    this.progress = progress;
    this.qrCode = qrCode;
    this.qrCodeContent = qrCodeContent;
    this.qrCodeNumber = qrCodeNumber;
    this.referralIV = referralIV;
    this.referralProgramBlock = referralProgramBlock;
    this.registerBtn = registerBtn;
    this.rvStatus = rvStatus;
    this.saleRecycler = saleRecycler;
    this.toYouAndFriend = toYouAndFriend;
    this.toggleMessagesCount = toggleMessagesCount;
    this.topSheet = topSheet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given, the top of the tree these fields live in.
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which gives a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false, and attaching happens
    // below only when attachToParent is true. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Every step assigns id before searching, so breaking out leaves id equal to the first ID not
    // found, and later views are never checked. For example, if the layout has everything up to
    // points_container but lacks progress, id holds R.id.progress and the message ends in
    // ":id/progress".
    missingId: {
      id = R.id.beInPlus;
      // findChildViewById looks only below rootView, so a child that shares the root's own ID
      // would not be matched by the root.
      TextView beInPlus = ViewBindings.findChildViewById(rootView, id);
      if (beInPlus == null) {
        break missingId;
      }

      id = R.id.bonusBackgroundIV;
      ImageView bonusBackgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (bonusBackgroundIV == null) {
        break missingId;
      }

      id = R.id.bonus_card_info;
      RelativeLayout bonusCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardInfo == null) {
        break missingId;
      }

      id = R.id.bottom_card_tomato;
      View bottomCardTomato = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardTomato == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.discountTV;
      TextView discountTV = ViewBindings.findChildViewById(rootView, id);
      if (discountTV == null) {
        break missingId;
      }

      id = R.id.gap_view;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.guest_content;
      LinearLayout guestContent = ViewBindings.findChildViewById(rootView, id);
      if (guestContent == null) {
        break missingId;
      }

      id = R.id.hide_line;
      ImageView hideLine = ViewBindings.findChildViewById(rootView, id);
      if (hideLine == null) {
        break missingId;
      }

      id = R.id.how_to_spend;
      TextView howToSpend = ViewBindings.findChildViewById(rootView, id);
      if (howToSpend == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.inviteFriend;
      TextView inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.l_notifications;
      RelativeLayout lNotifications = ViewBindings.findChildViewById(rootView, id);
      if (lNotifications == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.percentTV;
      TextView percentTV = ViewBindings.findChildViewById(rootView, id);
      if (percentTV == null) {
        break missingId;
      }

      id = R.id.plusInfoIV;
      ImageView plusInfoIV = ViewBindings.findChildViewById(rootView, id);
      if (plusInfoIV == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_container;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      // The progress view is fetched as a plain View first because the field needs a binding built
      // from it, not the view itself.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // FullScreenProgresViewBinding.bind runs as soon as the view is found, before the remaining
      // lookups. If a later view is missing, this nested binding is built and then discarded when
      // the exception is thrown.
      FullScreenProgresViewBinding binding_progress = FullScreenProgresViewBinding.bind(progress);

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_content;
      RelativeLayout qrCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContent == null) {
        break missingId;
      }

      id = R.id.qr_code_number;
      TextView qrCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeNumber == null) {
        break missingId;
      }

      id = R.id.referralIV;
      ImageView referralIV = ViewBindings.findChildViewById(rootView, id);
      if (referralIV == null) {
        break missingId;
      }

      id = R.id.referralProgramBlock;
      RelativeLayout referralProgramBlock = ViewBindings.findChildViewById(rootView, id);
      if (referralProgramBlock == null) {
        break missingId;
      }

      id = R.id.register_btn;
      CustomButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.rvStatus;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.saleRecycler;
      RecyclerView saleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (saleRecycler == null) {
        break missingId;
      }

      id = R.id.toYouAndFriend;
      TextView toYouAndFriend = ViewBindings.findChildViewById(rootView, id);
      if (toYouAndFriend == null) {
        break missingId;
      }

      id = R.id.toggle_messages_count;
      ToggleButton toggleMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (toggleMessagesCount == null) {
        break missingId;
      }

      id = R.id.top_sheet;
      RelativeLayout topSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSheet == null) {
        break missingId;
      }

      // The nested binding_progress, not the raw progress view, goes into the constructor. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      return new HomeFragmentBinding((RelativeLayout) rootView, beInPlus, bonusBackgroundIV,
          bonusCardInfo, bottomCardTomato, content, discountTV, gapView, guestContent, hideLine,
          howToSpend, infoBtn, inviteFriend, lNotifications, number, percentTV, plusInfoIV, points,
          pointsContainer, binding_progress, qrCode, qrCodeContent, qrCodeNumber, referralIV,
          referralProgramBlock, registerBtn, rvStatus, saleRecycler, toYouAndFriend,
          toggleMessagesCount, topSheet);
    }
    // getResourceName formats the failing ID as "package:type/entry". It throws
    // Resources.NotFoundException instead if the ID does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
