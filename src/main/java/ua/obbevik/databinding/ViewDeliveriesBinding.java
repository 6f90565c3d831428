/*
 * Gives typed access to the view_deliveries layout, whose root is a MaterialCardView. bind takes
 * the root itself as cardCity, looks up the image and two text views below it, and then constructs
 * the binding with the root passed twice. Inflation always ends in bind, and the first missing id
 * ends bind with an exception.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.obbevik.R;

public final class ViewDeliveriesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cardCity;

  @NonNull
  public final ImageView deliveryImage;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView titleDelivery;

  private ViewDeliveriesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardCity, @NonNull ImageView deliveryImage,
      @NonNull TextView deliveryTime, @NonNull TextView titleDelivery) {
    this.rootView = rootView;
    this.cardCity = cardCity;
    this.deliveryImage = deliveryImage;
    this.deliveryTime = deliveryTime;
    this.titleDelivery = titleDelivery;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_deliveries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root rather than a child, and the lookup helper searches only below the
      // root, so the card is taken by cast. A root of another type throws ClassCastException
      // before any lookup runs.
      MaterialCardView cardCity = (MaterialCardView) rootView;

      id = R.id.delivery_image;
      ImageView deliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.title_delivery;
      TextView titleDelivery = ViewBindings.findChildViewById(rootView, id);
      if (titleDelivery == null) {
        break missingId;
      }

      // Both arguments come from the same rootView, so cardCity and getRoot stay identical.
      return new ViewDeliveriesBinding((MaterialCardView) rootView, cardCity, deliveryImage,
          deliveryTime, titleDelivery);
    }
    // id is assigned only for the three child lookups, so the reported name is always
    // delivery_image, delivery_time or title_delivery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
