/*
 * View binding for the about_slider layout. It binds three dot images, the dot row and a ViewPager
 * under a RelativeLayout root. inflate adds the root to parent only on request and then defers to
 * bind. bind reports the first missing id with a NullPointerException, so every field of a built
 * binding is set.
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
import androidx.viewpager.widget.ViewPager;

import ua.obbevik.R;

public final class AboutSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final LinearLayout lDots;

  @NonNull
  public final ViewPager pager;

  /**
   * root is the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout root;

  private AboutSliderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull LinearLayout lDots,
      @NonNull ViewPager pager, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.lDots = lDots;
    this.pager = pager;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.about_slider, parent, false);
    if (attachToRoot) {
      // parent must be non-null whenever attachToRoot is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutSliderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in the order dot_1, dot_2, dot_3, l_dots, pager. If dot_2 and pager are both
      // absent, the error names dot_2.
      id = R.id.dot_1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.l_dots;
      LinearLayout lDots = ViewBindings.findChildViewById(rootView, id);
      if (lDots == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is the view being bound, so it is cast instead of looked up and can never raise
      // the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      return new AboutSliderBinding((RelativeLayout) rootView, dot1, dot2, dot3, lDots, pager,
          root);
    }
    // Reached only through a break, when id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
