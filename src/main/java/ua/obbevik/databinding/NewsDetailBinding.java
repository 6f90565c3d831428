/*
 * Holds typed references to the root RelativeLayout and fifteen child views of the news_detail
 * layout, so screens reach them without repeated lookups. Callers get an instance in one of two
 * ways: from inflate, which inflates the layout and hands its root to bind, or from bind on a root
 * they already have. bind looks up each id in a fixed order and stops at the first one it cannot
 * find. In that case it throws a NullPointerException carrying that id's resource name. The
 * constructor runs only when every lookup succeeds, and the instance keeps no state beyond the
 * final fields it sets there.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.EditTextWithIconView;

/**
 * Binding for R.layout.news_detail.
 */
public final class NewsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final ImageView bigImageNews;

  @NonNull
  public final TextView body;

  /**
   * Its type is the app's EditTextWithIconView, so the view under bonus_block must be of that
   * class. The generic lookup's result is cast on assignment, and any other view class fails there
   * with a ClassCastException.
   */
  @NonNull
  public final EditTextWithIconView bonusBlock;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout fbBtn;

  @NonNull
  public final RelativeLayout googleBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout instaBtn;

  /**
   * Declared as plain View, so any kind of view with the sale_gap id is accepted.
   */
  @NonNull
  public final View saleGap;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView secondBody;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout twitterBtn;

  /**
   * Reached only from bind, after every lookup has returned non-null, so none of the fields can
   * hold null.
   */
  private NewsDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull ImageView bigImage, @NonNull ImageView bigImageNews, @NonNull TextView body,
      @NonNull EditTextWithIconView bonusBlock, @NonNull TextView date,
      @NonNull RelativeLayout fbBtn, @NonNull RelativeLayout googleBtn,
      @NonNull RelativeLayout header, @NonNull RelativeLayout instaBtn, @NonNull View saleGap,
      @NonNull NestedScrollView scrollView, @NonNull TextView secondBody, @NonNull TextView title,
      @NonNull RelativeLayout twitterBtn) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bigImage = bigImage;
    this.bigImageNews = bigImageNews;
    this.body = body;
    this.bonusBlock = bonusBlock;
    this.date = date;
    this.fbBtn = fbBtn;
    this.googleBtn = googleBtn;
    this.header = header;
    this.instaBtn = instaBtn;
    this.saleGap = saleGap;
    this.scrollView = scrollView;
    this.secondBody = secondBody;
    this.title = title;
    this.twitterBtn = twitterBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams, and the caller
    // must give the view params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; passing
    // parent still lets the inflater build LayoutParams of the parent's type. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id it was
    // looking for, so the code after the block can report exactly which view was missing.
    missingId: {
      id = R.id.back_arrow;
      // ViewBindings.findChildViewById searches below rootView by calling findViewById on each
      // direct child, so a match on rootView itself is not found.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.big_image_news;
      ImageView bigImageNews = ViewBindings.findChildViewById(rootView, id);
      if (bigImageNews == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bonus_block;
      EditTextWithIconView bonusBlock = ViewBindings.findChildViewById(rootView, id);
      if (bonusBlock == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fb_btn;
      RelativeLayout fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.google_btn;
      RelativeLayout googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.insta_btn;
      RelativeLayout instaBtn = ViewBindings.findChildViewById(rootView, id);
      if (instaBtn == null) {
        break missingId;
      }

      id = R.id.sale_gap;
      View saleGap = ViewBindings.findChildViewById(rootView, id);
      if (saleGap == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_body;
      TextView secondBody = ViewBindings.findChildViewById(rootView, id);
      if (secondBody == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twitter_btn;
      RelativeLayout twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      // Assumes bind was given the news_detail root; a root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new NewsDetailBinding((RelativeLayout) rootView, backArrow, bigImage, bigImageNews,
          body, bonusBlock, date, fbBtn, googleBtn, header, instaBtn, saleGap, scrollView,
          secondBody, title, twitterBtn);
    }
    // getResourceName turns the failing id into the package:id/name form. An id the resources do
    // not know makes it throw Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
