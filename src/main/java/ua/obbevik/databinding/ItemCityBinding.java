/*
 * Binds the item_city layout, whose FrameLayout root is also exposed as flCityDialog, so a single
 * lookup for tvCityDialog is all bind needs. inflate and bind both return an object whose
 * tvCityDialog field is set, or they throw.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root: bind passes the cast root in for both this field and rootView.
   */
  @NonNull
  public final FrameLayout flCityDialog;

  @NonNull
  public final TextView tvCityDialog;

  private ItemCityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCityDialog,
      @NonNull TextView tvCityDialog) {
    this.rootView = rootView;
    this.flCityDialog = flCityDialog;
    this.tvCityDialog = tvCityDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when tvCityDialog exists.
    FrameLayout rootView2 = (FrameLayout) rootView;

    int id;
    missingId: {
      // tvCityDialog is the only child that must be present.
      id = R.id.tvCityDialog;
      TextView tvCityDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCityDialog == null) {
        break missingId;
      }

      return new ItemCityBinding((FrameLayout) rootView, rootView2, tvCityDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
