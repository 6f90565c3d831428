/*
 * Binds the rate_us_stars layout: a LinearLayout root with a cancel text, two LinearLayout content
 * blocks, a rate CustomButton and two StarRatingView widgets. The inflate overloads create the
 * tree and pass its root to bind. bind finds each of the six children in turn and builds the
 * holder only when none is missing; otherwise it throws with the missing ID's name.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.StarRatingView;

public final class RateUsStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout deliveryContent;

  @NonNull
  public final LinearLayout orderContent;

  @NonNull
  public final CustomButton rateBtn;

  @NonNull
  public final StarRatingView rating1;

  @NonNull
  public final StarRatingView rating2;

  /**
   * rating1 and rating2, like deliveryContent and orderContent, share a type, so only the argument
   * position decides which view lands in which field; that position must match the order used in
   * bind.
   */
  private RateUsStarsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull LinearLayout deliveryContent, @NonNull LinearLayout orderContent,
      @NonNull CustomButton rateBtn, @NonNull StarRatingView rating1,
      @NonNull StarRatingView rating2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deliveryContent = deliveryContent;
    this.orderContent = orderContent;
    this.rateBtn = rateBtn;
    this.rating1 = rating1;
    this.rating2 = rating2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_us_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsStarsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel_button, delivery_content, order_content, rate_btn, rating_1, rating_2. If
    // both rating views are absent, the break happens at rating_1, so only that name reaches the
    // exception.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delivery_content;
      LinearLayout deliveryContent = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContent == null) {
        break missingId;
      }

      id = R.id.order_content;
      LinearLayout orderContent = ViewBindings.findChildViewById(rootView, id);
      if (orderContent == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      CustomButton rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.rating_1;
      StarRatingView rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating_2;
      StarRatingView rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      return new RateUsStarsBinding((LinearLayout) rootView, cancelButton, deliveryContent,
          orderContent, rateBtn, rating1, rating2);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name, e.g.
    // package:id/rating_2 when only rating_2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
