/*
 * Binds the title_bar_with_img_button layout under a ConstraintLayout root, exposing that root as
 * header along with a title text. The inflate overloads build the tree and defer to bind. The
 * binding holds no image or button field: bind looks up only title_tv and otherwise reuses the
 * root.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class TitleBarWithImgButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout object as rootView; no child lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView titleTv;

  private TitleBarWithImgButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.header = header;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarWithImgButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarWithImgButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the returned root is always the layout's top view; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.title_bar_with_img_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarWithImgButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only title_tv is checked, so a missing-view failure can only name title_tv.
    missingId: {
      // The cast runs first and throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new TitleBarWithImgButtonBinding((ConstraintLayout) rootView, header, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
