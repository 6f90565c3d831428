/*
 * Gives typed access to the notifications layout: a RelativeLayout root with a back arrow, the
 * notifications RecyclerView and a small ProgressBar. inflate creates the layout and hands its
 * root to bind, which finds the three children by id in order. A missing child makes bind throw a
 * NullPointerException naming its id. back_arrow and small_progress are the same R.id constants
 * other bindings use, so each binding works only on the root it is given.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

/**
 * Binding for R.layout.notifications.
 */
public final class NotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * The list the notification rows go into; adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final ProgressBar smallProgress;

  /**
   * Called only from bind after each of the three lookups succeeds.
   */
  private NotificationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull RecyclerView rvNotifications, @NonNull ProgressBar smallProgress) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.rvNotifications = rvNotifications;
    this.smallProgress = smallProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks with id still set to that view's id, and that id is reported after
    // the block.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.small_progress;
      ProgressBar smallProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all lookups succeed.
      return new NotificationsBinding((RelativeLayout) rootView, backArrow, rvNotifications,
          smallProgress);
    }
    // The failing id is turned into its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
