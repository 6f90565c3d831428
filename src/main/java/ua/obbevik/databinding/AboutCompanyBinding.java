/*
 * View binding for the about_company layout. It inflates the layout, looks up ten child views by
 * id and keeps them as final fields next to the LinearLayout root. inflate always inflates without
 * attaching, adds the root to parent only when asked, and then hands the view to bind. bind checks
 * each id in turn inside a labeled block and throws on the first one it cannot find, so a finished
 * binding never holds a null view.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class AboutCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RelativeLayout fbBtn;

  @NonNull
  public final RelativeLayout googleBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView img9;

  @NonNull
  public final RelativeLayout instaBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv9Click;

  @NonNull
  public final TextView tv9Hint;

  @NonNull
  public final RelativeLayout twitterBtn;

  private AboutCompanyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull RelativeLayout fbBtn, @NonNull RelativeLayout googleBtn,
      @NonNull RelativeLayout header, @NonNull ImageView img9, @NonNull RelativeLayout instaBtn,
      @NonNull TextView title, @NonNull TextView tv9Click, @NonNull TextView tv9Hint,
      @NonNull RelativeLayout twitterBtn) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.fbBtn = fbBtn;
    this.googleBtn = googleBtn;
    this.header = header;
    this.img9 = img9;
    this.instaBtn = instaBtn;
    this.title = title;
    this.tv9Click = tv9Click;
    this.tv9Hint = tv9Hint;
    this.twitterBtn = twitterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the inflated LinearLayout itself, not one of the bound children.
    return rootView;
  }

  @NonNull
  public static AboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent but
    // still return the inflated root instead of parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.about_company, parent, false);
    if (attachToRoot) {
      // parent must be non-null whenever attachToRoot is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutCompanyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each id is set before its lookup, so the order of these steps decides which id is reported.
    // If both fb_btn and title are absent, only fb_btn is named.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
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

      id = R.id.img_9;
      ImageView img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      id = R.id.insta_btn;
      RelativeLayout instaBtn = ViewBindings.findChildViewById(rootView, id);
      if (instaBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_9_click;
      TextView tv9Click = ViewBindings.findChildViewById(rootView, id);
      if (tv9Click == null) {
        break missingId;
      }

      id = R.id.tv_9_hint;
      TextView tv9Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv9Hint == null) {
        break missingId;
      }

      id = R.id.twitter_btn;
      RelativeLayout twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other root type fails
      // here with a ClassCastException.
      return new AboutCompanyBinding((LinearLayout) rootView, backArrow, fbBtn, googleBtn, header,
          img9, instaBtn, title, tv9Click, tv9Hint, twitterBtn);
    }
    // getResourceName returns the full package:type/entry name, so the message names the id
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
