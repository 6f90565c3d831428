/*
 * Binds the shop_item layout, whose FrameLayout root holds an image card, address and work-time
 * texts, delivery and discount rows, and a selection image. bind looks up thirteen child views in
 * a fixed order inside a labeled block and builds the binding only if all are found. The root is
 * stored twice: as rootView behind getRoot and as the public rootRl field. inflate passes the new
 * tree straight to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.obbevik.R;

public final class ShopItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as rootRl.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final RelativeLayout allInfoLl;

  @NonNull
  public final RelativeLayout deliveryCourierRl;

  @NonNull
  public final TextView deliveryCourierTv;

  @NonNull
  public final RelativeLayout deliveryPickupRl;

  @NonNull
  public final TextView deliveryPickupTv;

  @NonNull
  public final TextView deliveryTv;

  /**
   * bind casts the discount_rl view to LinearLayout, so any other view class under that id throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout discountRl;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView imageCard;

  /**
   * The same object as rootView, exposed as a field so callers can reach the root like any other
   * named view.
   */
  @NonNull
  public final FrameLayout rootRl;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView workTimeTv;

  private ShopItemBinding(@NonNull FrameLayout rootView, @NonNull TextView addressTv,
      @NonNull RelativeLayout allInfoLl, @NonNull RelativeLayout deliveryCourierRl,
      @NonNull TextView deliveryCourierTv, @NonNull RelativeLayout deliveryPickupRl,
      @NonNull TextView deliveryPickupTv, @NonNull TextView deliveryTv,
      @NonNull LinearLayout discountRl, @NonNull TextView discountTv, @NonNull ImageView image,
      @NonNull MaterialCardView imageCard, @NonNull FrameLayout rootRl,
      @NonNull ImageView selectedIv, @NonNull TextView workTimeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.allInfoLl = allInfoLl;
    this.deliveryCourierRl = deliveryCourierRl;
    this.deliveryCourierTv = deliveryCourierTv;
    this.deliveryPickupRl = deliveryPickupRl;
    this.deliveryPickupTv = deliveryPickupTv;
    this.deliveryTv = deliveryTv;
    this.discountRl = discountRl;
    this.discountTv = discountTv;
    this.image = image;
    this.imageCard = imageCard;
    this.rootRl = rootRl;
    this.selectedIv = selectedIv;
    this.workTimeTv = workTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Attaching, when
    // requested, happens in the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    // id carries the id of the lookup in progress, so a null result can break out and still tell
    // the code after the block which view is absent. For example, with address_tv and all_info_ll
    // present but delivery_courier_rl missing, id ends as R.id.delivery_courier_rl and that name
    // goes into the exception.
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.all_info_ll;
      RelativeLayout allInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (allInfoLl == null) {
        break missingId;
      }

      id = R.id.delivery_courier_rl;
      RelativeLayout deliveryCourierRl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCourierRl == null) {
        break missingId;
      }

      id = R.id.delivery_courier_tv;
      TextView deliveryCourierTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCourierTv == null) {
        break missingId;
      }

      id = R.id.delivery_pickup_rl;
      RelativeLayout deliveryPickupRl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPickupRl == null) {
        break missingId;
      }

      id = R.id.delivery_pickup_tv;
      TextView deliveryPickupTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPickupTv == null) {
        break missingId;
      }

      id = R.id.delivery_tv;
      TextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = R.id.discount_rl;
      LinearLayout discountRl = ViewBindings.findChildViewById(rootView, id);
      if (discountRl == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // rootRl is the root itself, and findChildViewById looks only among descendants, so the root
      // is cast instead of searched. This step can fail only the cast, never the missing-view
      // check.
      FrameLayout rootRl = (FrameLayout) rootView;

      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.work_time_tv;
      TextView workTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (workTimeTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ShopItemBinding((FrameLayout) rootView, addressTv, allInfoLl, deliveryCourierRl,
          deliveryCourierTv, deliveryPickupRl, deliveryPickupTv, deliveryTv, discountRl, discountTv,
          image, imageCard, rootRl, selectedIv, workTimeTv);
    }
    // Only the first missing id is reported, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
