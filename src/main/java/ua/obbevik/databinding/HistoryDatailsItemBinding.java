/*
 * Binds the history_datails_item layout: a root RelativeLayout with count, price and title
 * TextViews and an img ImageView. bind resolves the four ids in a fixed order and either returns a
 * binding with all of them set or throws on the first absent one. Callers can therefore use the
 * fields without null checks.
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

public final class HistoryDatailsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private HistoryDatailsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull ImageView img, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.img = img;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryDatailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDatailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but attach is false. The view is attached through addView
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.history_datails_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDatailsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the view that failed. If
    // img is missing, the search stops there and the message names img, even if price or title are
    // absent too.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view itself must be a RelativeLayout; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new HistoryDatailsItemBinding((RelativeLayout) rootView, count, img, price, title);
    }
    // getResourceName maps the id left from the failed step to its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
