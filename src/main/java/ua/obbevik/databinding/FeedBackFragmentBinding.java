/*
 * Binds the feed_back_fragment layout, rooted in a RelativeLayout, to six typed fields, among them
 * dynamicView of the project's FeedBackDynamicView class. Either inflate overload produces the
 * root and hands it to bind. bind resolves back_arrow, dynamic_view, header, helpBotsContainer,
 * telegram and viber in that order, and constructs the binding only when all six exist. The first
 * missing id stops the lookups and is reported through a NullPointerException carrying its
 * resource name.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.FeedBackDynamicView;

public final class FeedBackFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * The generic lookup in bind casts this view to FeedBackDynamicView; if the layout declares
   * another class under dynamic_view, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FeedBackDynamicView dynamicView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout helpBotsContainer;

  @NonNull
  public final View telegram;

  @NonNull
  public final View viber;

  /**
   * backArrow, telegram and viber all fit a View parameter, so a reordered argument list would
   * still compile; keep it aligned with the call in bind.
   */
  private FeedBackFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull FeedBackDynamicView dynamicView, @NonNull RelativeLayout header,
      @NonNull LinearLayout helpBotsContainer, @NonNull View telegram, @NonNull View viber) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.dynamicView = dynamicView;
    this.header = header;
    this.helpBotsContainer = helpBotsContainer;
    this.telegram = telegram;
    this.viber = viber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.dynamic_view;
      FeedBackDynamicView dynamicView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.helpBotsContainer;
      LinearLayout helpBotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpBotsContainer == null) {
        break missingId;
      }

      id = R.id.telegram;
      View telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.viber;
      View viber = ViewBindings.findChildViewById(rootView, id);
      if (viber == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout is the last step; a root of another type throws
      // ClassCastException after all six lookups.
      return new FeedBackFragmentBinding((RelativeLayout) rootView, backArrow, dynamicView, header,
          helpBotsContainer, telegram, viber);
    }
    // Reached only through a break, with id holding the last id tried; getResourceName turns it
    // into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
