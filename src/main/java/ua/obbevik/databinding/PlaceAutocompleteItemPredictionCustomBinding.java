/*
 * Binds a layout with a LinearLayout root and two required TextViews, a primary and a secondary
 * text. inflate builds it from R.layout.place_autocomplete_item_prediction_custom and passes the
 * root to bind. bind fills both fields or throws a NullPointerException naming the first ID it
 * could not find, so a returned binding never holds a null view.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class PlaceAutocompleteItemPredictionCustomBinding implements ViewBinding {
  /**
   * Root that bind casts to LinearLayout; a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView placeAutocompletePredictionPrimaryText;

  @NonNull
  public final TextView placeAutocompletePredictionSecondaryText;

  private PlaceAutocompleteItemPredictionCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView placeAutocompletePredictionPrimaryText,
      @NonNull TextView placeAutocompletePredictionSecondaryText) {
    this.rootView = rootView;
    this.placeAutocompletePredictionPrimaryText = placeAutocompletePredictionPrimaryText;
    this.placeAutocompletePredictionSecondaryText = placeAutocompletePredictionSecondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceAutocompleteItemPredictionCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceAutocompleteItemPredictionCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.place_autocomplete_item_prediction_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceAutocompleteItemPredictionCustomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.place_autocomplete_prediction_primary_text;
      // The primary text is checked first, so if both TextViews are missing, the message names
      // only the primary ID.
      TextView placeAutocompletePredictionPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (placeAutocompletePredictionPrimaryText == null) {
        break missingId;
      }

      id = R.id.place_autocomplete_prediction_secondary_text;
      TextView placeAutocompletePredictionSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (placeAutocompletePredictionSecondaryText == null) {
        break missingId;
      }

      // Both lookups succeeded; the primary and secondary TextViews are the same type, so swapping
      // these arguments would still compile but bind the wrong views.
      return new PlaceAutocompleteItemPredictionCustomBinding((LinearLayout) rootView,
          placeAutocompletePredictionPrimaryText, placeAutocompletePredictionSecondaryText);
    }
    // Maps the int ID to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
