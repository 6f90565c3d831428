/*
 * Binds the item_recently_address layout, whose root is a single TextView exposed again as
 * tvAddress. Because there are no children to look up, bind only checks for null and casts, so it
 * never throws the missing-id error used by the other bindings.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.obbevik.R;

public final class ItemRecentlyAddressBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root; bind passes the cast root in for both fields.
   */
  @NonNull
  public final TextView tvAddress;

  private ItemRecentlyAddressBinding(@NonNull TextView rootView, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_recently_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyAddressBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null root fail with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a TextView, or this cast throws ClassCastException.
    TextView tvAddress = (TextView) rootView;

    return new ItemRecentlyAddressBinding((TextView) rootView, tvAddress);
  }
}
