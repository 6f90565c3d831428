/*
 * Ties the LinearLayout root of news_item to its date and title TextViews and its imageCard
 * ImageView. inflate creates the layout and passes the root to bind. bind looks up date,
 * image_card and title in that order, and throws a NullPointerException naming the first one it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

/**
 * Binding for R.layout.news_item.
 */
public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once all three views are found, so the fields are never null.
   */
  private NewsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView imageCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.imageCard = imageCard;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies LayoutParams, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left on the missing view, and that id is
    // then turned into the error message.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; handing bind another view type throws ClassCastException
      // here.
      return new NewsItemBinding((LinearLayout) rootView, date, imageCard, title);
    }
    // For example, a row whose image_card view is missing reports that id's package:id/image_card
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
