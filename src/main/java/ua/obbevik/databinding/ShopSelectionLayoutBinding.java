/*
 * Binds shop_selection_layout, a LinearLayout root holding a back arrow image and a RecyclerView.
 * inflate creates the tree and hands it to bind. bind looks up both children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class ShopSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RecyclerView recycler;

  private ShopSelectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrow, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopSelectionLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that failed. If back_arrow
    // is missing, the recycler is never searched and only back_arrow is reported.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Both children exist here. The root cast needs a LinearLayout root, or it throws
      // ClassCastException.
      return new ShopSelectionLayoutBinding((LinearLayout) rootView, backArrow, recycler);
    }
    // The exception message is the fixed prefix followed by the resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
