/*
 * Binds the simple_title_bar layout: a back-arrow image and a title text inside a RelativeLayout
 * root, which is also exposed as header. inflate builds the tree and hands its root to bind. bind
 * checks both child ids and constructs the binding, throwing with the name of whichever id is
 * absent.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class SimpleTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrowIv;

  /**
   * Same object as rootView; bind takes it from the root by cast, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView titleTv;

  private SimpleTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrowIv,
      @NonNull RelativeLayout header, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.header = header;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is left to addView below, so the returned
    // root is the layout's own top view either way, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.simple_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTitleBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A miss breaks out with id still set to the failed lookup, so the message names back_arrow_iv
    // or title_tv, whichever fails first.
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIv == null) {
        break missingId;
      }

      // This cast sits between the two lookups and throws ClassCastException if the root is not a
      // RelativeLayout, before title_tv is checked.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new SimpleTitleBarBinding((RelativeLayout) rootView, backArrowIv, header, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
