/*
 * Gives typed access to the five child views of the title_bar_with_text_button layout, whose root
 * is a LinearLayout. The inflate overloads create the tree and delegate to bind. bind resolves
 * each id in turn and only then calls the private constructor. The first id not found ends bind
 * with an exception that names it.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class TitleBarWithTextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrowIv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final View dividerV;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView titleTv;

  private TitleBarWithTextButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrowIv, @NonNull TextView clearTv, @NonNull View dividerV,
      @NonNull ConstraintLayout header, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.clearTv = clearTv;
    this.dividerV = dividerV;
    this.header = header;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarWithTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarWithTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the layout root as the returned view while still using parent
    // for layout params. parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.title_bar_with_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarWithTextButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back_arrow_iv, clear_tv, divider_v, header, title_tv. A break after any of them
    // leaves id on the missing one for the message below.
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.divider_v;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      // header is a ConstraintLayout nested under the LinearLayout root and is found like any
      // other child.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout, so binding a tree from another layout
      // can fail here even when every id exists.
      return new TitleBarWithTextButtonBinding((LinearLayout) rootView, backArrowIv, clearTv,
          dividerV, header, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
