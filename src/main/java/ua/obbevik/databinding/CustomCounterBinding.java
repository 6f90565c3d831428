/*
 * Binds the custom_counter layout, a ConstraintLayout root holding a count TextView, minus and
 * plus images, and a background rectangle image. The inflate overloads build the tree and pass its
 * root to bind. bind checks count_tv, then casts the root as itemWrapper, then checks minus_iv,
 * plus_iv and rectangle_for_minus_plus_iv. It throws on the first missing ID.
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

public final class CustomCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemWrapper;

  @NonNull
  public final ImageView minusIv;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final ImageView rectangleForMinusPlusIv;

  private CustomCounterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countTv,
      @NonNull ConstraintLayout itemWrapper, @NonNull ImageView minusIv, @NonNull ImageView plusIv,
      @NonNull ImageView rectangleForMinusPlusIv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.itemWrapper = itemWrapper;
    this.minusIv = minusIv;
    this.plusIv = plusIv;
    this.rectangleForMinusPlusIv = rectangleForMinusPlusIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCounterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-ConstraintLayout root with count_tv present throws
      // ClassCastException. If count_tv is absent, the missing-view error comes first.
      ConstraintLayout itemWrapper = (ConstraintLayout) rootView;

      id = R.id.minus_iv;
      ImageView minusIv = ViewBindings.findChildViewById(rootView, id);
      if (minusIv == null) {
        break missingId;
      }

      id = R.id.plus_iv;
      ImageView plusIv = ViewBindings.findChildViewById(rootView, id);
      if (plusIv == null) {
        break missingId;
      }

      // Required like the minus and plus images, even though it is listed after them.
      id = R.id.rectangle_for_minus_plus_iv;
      ImageView rectangleForMinusPlusIv = ViewBindings.findChildViewById(rootView, id);
      if (rectangleForMinusPlusIv == null) {
        break missingId;
      }

      // The root is cast again for rootView, yielding the same object already held in itemWrapper.
      return new CustomCounterBinding((ConstraintLayout) rootView, countTv, itemWrapper, minusIv,
          plusIv, rectangleForMinusPlusIv);
    }
    // For example, a missing plus_iv makes id R.id.plus_iv, and the message names
    // package:id/plus_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
