/*
 * Binds one notification_item row: a LinearLayout root holding an unread-marker ImageView and
 * TextViews for date, message and title. inflate creates the layout and passes the root to bind,
 * which finds the four children by id in order. bind throws a NullPointerException naming the
 * first id it cannot find, and only builds the binding when all four exist.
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
 * Binding for R.layout.notification_item.
 */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView by its name meant to mark unread rows; showing or hiding it is left to the code
   * that fills the row.
   */
  @NonNull
  public final ImageView imgUnread;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each lookup has returned a view, so the fields are never null.
   */
  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUnread,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgUnread = imgUnread;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Rows are inflated unattached; passing the parent still gives the root LayoutParams of the
    // parent's type. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id still set to the missing view's id, which the code
    // after the block reports.
    missingId: {
      id = R.id.img_unread;
      ImageView imgUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgUnread == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // tv_date, tv_message and tv_title are checked in this order, so when several are missing
      // only tv_date is reported.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other type throws ClassCastException
      // here.
      return new NotificationItemBinding((LinearLayout) rootView, imgUnread, tvDate, tvMessage,
          tvTitle);
    }
    // getResourceName gives the failing id in package:id/name form; an id unknown to the resources
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
