/*
 * Gives typed access to the news_layout root RelativeLayout and four of its children: a back
 * arrow, the news RecyclerView, a NestedScrollView and a small ProgressBar. inflate creates the
 * layout and hands its root to bind. bind finds each child by id in order and throws a
 * NullPointerException naming the first missing one. The back_arrow and scroll_view ids are the
 * same R.id constants NewsDetailBinding uses, so bind tells the layouts apart only by the view it
 * is given.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

/**
 * Binding for R.layout.news_layout.
 */
public final class NewsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * The list view the news entries are shown in; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar smallProgress;

  /**
   * Reached only from bind after all four lookups succeed.
   */
  private NewsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull RecyclerView newsRecycler, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar smallProgress) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.newsRecycler = newsRecycler;
    this.scrollView = scrollView;
    this.smallProgress = smallProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; when attachToParent is true it must
    // be non-null, because it is used for addView.
    View root = inflater.inflate(R.layout.news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves it
    // pointing at the missing view.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.news_recycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      // Searches from this root, so a news_detail root passed in by mistake would pass back_arrow
      // and scroll_view, but would fail at news_recycler or small_progress if neither exists under
      // it.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.small_progress;
      ProgressBar smallProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallProgress == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after every child is found; a root of another type
      // throws ClassCastException here.
      return new NewsLayoutBinding((RelativeLayout) rootView, backArrow, newsRecycler, scrollView,
          smallProgress);
    }
    // The message carries the resource name of the id that failed, so a missing news_recycler is
    // named as such.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
