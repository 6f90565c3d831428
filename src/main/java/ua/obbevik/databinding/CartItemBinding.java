/*
 * Holds typed references to the views of the cart_item layout: a photo image, price and title
 * texts and a CustomCounter, with the RelativeLayout root also exposed as cartItemCl. inflate
 * builds the layout and hands its root to bind. bind looks up the four child ids in order and
 * throws on the first one missing, so a returned binding has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomCounter;

public final class CartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout cartItemCl;

  @NonNull
  public final ImageView ciPhotoIv;

  @NonNull
  public final TextView ciPriceTv;

  @NonNull
  public final TextView ciTitleTv;

  @NonNull
  public final CustomCounter customCounter;

  private CartItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cartItemCl,
      @NonNull ImageView ciPhotoIv, @NonNull TextView ciPriceTv, @NonNull TextView ciTitleTv,
      @NonNull CustomCounter customCounter) {
    this.rootView = rootView;
    this.cartItemCl = cartItemCl;
    this.ciPhotoIv = ciPhotoIv;
    this.ciPriceTv = ciPriceTv;
    this.ciTitleTv = ciTitleTv;
    this.customCounter = customCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root comes back for bind; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      RelativeLayout cartItemCl = (RelativeLayout) rootView;

      id = R.id.ci_photo_iv;
      ImageView ciPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (ciPhotoIv == null) {
        break missingId;
      }

      id = R.id.ci_price_tv;
      TextView ciPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (ciPriceTv == null) {
        break missingId;
      }

      id = R.id.ci_title_tv;
      TextView ciTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ciTitleTv == null) {
        break missingId;
      }

      id = R.id.custom_counter;
      CustomCounter customCounter = ViewBindings.findChildViewById(rootView, id);
      if (customCounter == null) {
        break missingId;
      }

      return new CartItemBinding((RelativeLayout) rootView, cartItemCl, ciPhotoIv, ciPriceTv,
          ciTitleTv, customCounter);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order ci_photo_iv, ci_price_tv, ci_title_tv, custom_counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
