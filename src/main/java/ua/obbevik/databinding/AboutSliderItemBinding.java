/*
 * View binding for the about_slider_item layout, a LinearLayout that wraps a single image. inflate
 * builds the view, and bind resolves img_slider_item. If that id is absent, bind throws a
 * NullPointerException naming it, so callers always get a non-null image view.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class AboutSliderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSliderItem;

  private AboutSliderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSliderItem) {
    this.rootView = rootView;
    this.imgSliderItem = imgSliderItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.about_slider_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutSliderItemBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that the code after the labeled block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.img_slider_item;
      ImageView imgSliderItem = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderItem == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new AboutSliderItemBinding((LinearLayout) rootView, imgSliderItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
