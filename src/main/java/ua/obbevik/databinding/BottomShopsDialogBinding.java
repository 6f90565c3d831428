/*
 * Holds a shops dialog layout with a LinearLayout root: a plain gradient view, a MaterialCardView,
 * and a RecyclerView. Both inflate overloads load the layout and pass its root to bind. bind finds
 * the three children in order and throws NullPointerException naming the first one it cannot find;
 * otherwise it casts the root and builds the instance.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.obbevik.R;

public final class BottomShopsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final MaterialCardView pinDialog;

  @NonNull
  public final RecyclerView rvShops;

  private BottomShopsDialogBinding(@NonNull LinearLayout rootView, @NonNull View gradient,
      @NonNull MaterialCardView pinDialog, @NonNull RecyclerView rvShops) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.pinDialog = pinDialog;
    this.rvShops = rvShops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomShopsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomShopsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.bottom_shops_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomShopsDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.pin_dialog;
      MaterialCardView pinDialog = ViewBindings.findChildViewById(rootView, id);
      if (pinDialog == null) {
        break missingId;
      }

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      // This layout's root is a LinearLayout, unlike the other bindings here. A different root
      // type throws ClassCastException at this cast.
      return new BottomShopsDialogBinding((LinearLayout) rootView, gradient, pinDialog, rvShops);
    }
    // Reached only by a break, with id set to the first id that was not found: gradient,
    // pin_dialog, or rv_shops.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
