/*
 * Holds typed references to the view_yellow_card layout: a MaterialCardView root with one
 * ImageView and one TextView child. Inflation goes through inflate, which always hands the new
 * root to bind; bind finds both children by ID, checking iv_no_delivery before title_delivery, and
 * builds the binding only when both exist.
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

public final class ViewYellowCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivNoDelivery;

  @NonNull
  public final TextView titleDelivery;

  private ViewYellowCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivNoDelivery,
      @NonNull TextView titleDelivery) {
    this.rootView = rootView;
    this.ivNoDelivery = ivNoDelivery;
    this.titleDelivery = titleDelivery;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYellowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYellowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the view twice;
    // with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_yellow_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYellowCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that
      // failed; e.g. if only title_delivery is absent, id equals R.id.title_delivery when the
      // block exits.
      id = R.id.iv_no_delivery;
      ImageView ivNoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDelivery == null) {
        break missingId;
      }

      id = R.id.title_delivery;
      TextView titleDelivery = ViewBindings.findChildViewById(rootView, id);
      if (titleDelivery == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView and throws ClassCastException
      // otherwise.
      return new ViewYellowCardBinding((MaterialCardView) rootView, ivNoDelivery, titleDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
