/*
 * Holds typed references to the views of the delivery_layout screen, whose root is a
 * RelativeLayout. The views are a header with a back arrow and title, a big image, a city title, a
 * payment RecyclerView, a RegionsTwinList, a scroll view, and the no-delivery and free-delivery
 * texts. The inflate overloads inflate the layout and pass its root to bind. bind resolves all
 * eleven ids in a fixed order and either returns a holder with every field set or throws. The
 * constructor is private, so a holder can only come from bind, and every field is non-null once a
 * holder exists.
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
import ua.obbevik.custom.view.RegionsTwinList;

public final class DeliveryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final TextView deliveryCityTitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout noDeliveryBlock;

  @NonNull
  public final TextView noDeliveryTv;

  @NonNull
  public final RecyclerView paymentRecycler;

  @NonNull
  public final RegionsTwinList regionList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFreeDelivery;

  /**
   * Stores the views exactly as bind found them without checking them, so the non-null promise
   * rests entirely on bind.
   */
  private DeliveryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull ImageView bigImage, @NonNull TextView deliveryCityTitle,
      @NonNull RelativeLayout header, @NonNull LinearLayout noDeliveryBlock,
      @NonNull TextView noDeliveryTv, @NonNull RecyclerView paymentRecycler,
      @NonNull RegionsTwinList regionList, @NonNull NestedScrollView scrollView,
      @NonNull TextView title, @NonNull TextView tvFreeDelivery) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bigImage = bigImage;
    this.deliveryCityTitle = deliveryCityTitle;
    this.header = header;
    this.noDeliveryBlock = noDeliveryBlock;
    this.noDeliveryTv = noDeliveryTv;
    this.paymentRecycler = paymentRecycler;
    this.regionList = regionList;
    this.scrollView = scrollView;
    this.title = title;
    this.tvFreeDelivery = tvFreeDelivery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params that
    // fit it. Attaching happens only below, once the layout has been inflated.
    View root = inflater.inflate(R.layout.delivery_layout, parent, false);
    // A true flag combined with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before the null test, so after a break, id names the first
    // view that was not found. Example: if both big_image and title are absent, the block stops at
    // big_image and the message names that id. title is never looked up.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.delivery_city_title;
      TextView deliveryCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCityTitle == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_delivery_block;
      LinearLayout noDeliveryBlock = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveryBlock == null) {
        break missingId;
      }

      id = R.id.no_delivery_tv;
      TextView noDeliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveryTv == null) {
        break missingId;
      }

      id = R.id.payment_recycler;
      RecyclerView paymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecycler == null) {
        break missingId;
      }

      // The view is assigned to the RegionsTwinList type. A view of another class under this id
      // fails with ClassCastException rather than being reported as missing.
      id = R.id.region_list;
      RegionsTwinList regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvFreeDelivery;
      TextView tvFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast requires the root itself to
      // be a RelativeLayout.
      return new DeliveryLayoutBinding((RelativeLayout) rootView, backArrow, bigImage,
          deliveryCityTitle, header, noDeliveryBlock, noDeliveryTv, paymentRecycler, regionList,
          scrollView, title, tvFreeDelivery);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
