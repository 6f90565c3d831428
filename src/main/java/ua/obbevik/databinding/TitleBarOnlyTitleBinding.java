/*
 * Binds the title_bar_only_title layout, a RelativeLayout root holding a title text. inflate
 * produces the tree and hands it to bind. bind resolves title_tv beneath the root and throws a
 * NullPointerException naming it when absent; header is the root itself rather than a child.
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

public final class TitleBarOnlyTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root by cast, not by id lookup.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView titleTv;

  private TitleBarOnlyTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.header = header;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarOnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only provides layout params; addView does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.title_bar_only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarOnlyTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // title_tv is the only id checked, so it is the only name the exception can report.
    missingId: {
      // The cast comes before the lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before title_tv is searched.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new TitleBarOnlyTitleBinding((RelativeLayout) rootView, header, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
