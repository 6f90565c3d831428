/*
 * Binds the sheet_bottom_anim_layout resource. Its root LinearLayout doubles as fadedScreen, while
 * panel and sheetContainer are found among its descendants. bind runs the lookups inside a labeled
 * block that records the id being tried. The first miss jumps out, and the code after the block
 * turns that id into an error message. Both inflate overloads end in bind.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class SheetBottomAnimLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fadedScreen;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final FrameLayout sheetContainer;

  private SheetBottomAnimLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fadedScreen, @NonNull RelativeLayout panel,
      @NonNull FrameLayout sheetContainer) {
    this.rootView = rootView;
    this.fadedScreen = fadedScreen;
    this.panel = panel;
    this.sheetContainer = sheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBottomAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetBottomAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_bottom_anim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBottomAnimLayoutBinding bind(@NonNull View rootView) {
    // The root is the faded screen itself, so no lookup is needed. The cast fails if the root is
    // not a LinearLayout.
    LinearLayout fadedScreen = (LinearLayout) rootView;

    // id holds the last id tried, so after a break it names the view that was missing. panel is
    // checked before sheet_container, so if both are absent only panel is reported.
    int id;
    missingId: {
      id = R.id.panel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.sheet_container;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      return new SheetBottomAnimLayoutBinding((LinearLayout) rootView, fadedScreen, panel,
          sheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
