/*
 * Holds a small count layout. Its root RelativeLayout is also exposed as countBlock, and its only
 * looked-up child is the counter text. bind casts the root, then searches for the counter and
 * throws NullPointerException naming it if it is absent.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class BottomCountLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root, not a separate child.
   */
  @NonNull
  public final RelativeLayout countBlock;

  @NonNull
  public final TextView counter;

  private BottomCountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout countBlock, @NonNull TextView counter) {
    this.rootView = rootView;
    this.countBlock = countBlock;
    this.counter = counter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCountLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This is taken from the root by a cast before id is ever assigned. If the cast fails,
      // ClassCastException is thrown and the missing-view path is never reached.
      RelativeLayout countBlock = (RelativeLayout) rootView;

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      return new BottomCountLayoutBinding((RelativeLayout) rootView, countBlock, counter);
    }
    // Only the counter lookup can break out of the block, so this message can only name the
    // counter id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
