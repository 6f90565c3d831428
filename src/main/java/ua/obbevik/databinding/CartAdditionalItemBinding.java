/*
 * Holds a cart item layout with a ConstraintLayout root: title and description texts, a next-arrow
 * image, a Guideline, and a plain View. Both inflate overloads load the layout and pass its root
 * to bind. bind finds the five children in order and throws NullPointerException naming the first
 * one it cannot find; otherwise it casts the root and stores every reference.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class CartAdditionalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  /**
   * The guideline is required like every other child. If the layout has no guideline id, bind
   * fails before the instance is built.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View view;

  private CartAdditionalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull Guideline guideline, @NonNull ImageView nextIv,
      @NonNull TextView titleTv, @NonNull View view) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.guideline = guideline;
    this.nextIv = nextIv;
    this.titleTv = titleTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartAdditionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartAdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the item root and not the parent.
    View root = inflater.inflate(R.layout.cart_additional_item, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartAdditionalItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new CartAdditionalItemBinding((ConstraintLayout) rootView, descriptionTv, guideline,
          nextIv, titleTv, view);
    }
    // id still holds the failed lookup's id. For example, if description_tv, guideline, and
    // next_iv resolve but title_tv does not, the message names title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
