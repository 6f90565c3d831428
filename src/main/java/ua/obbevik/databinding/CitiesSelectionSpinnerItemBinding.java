/*
 * Binds a layout made of a single CheckedTextView, which serves both as the root and as text1. No
 * ids are searched, so bind only rejects a null view and casts the rest.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.obbevik.R;

public final class CitiesSelectionSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Refers to the same CheckedTextView as rootView, so changing one changes the other.
   */
  @NonNull
  public final CheckedTextView text1;

  private CitiesSelectionSpinnerItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CitiesSelectionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitiesSelectionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cities_selection_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitiesSelectionSpinnerItemBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView; without this check, the cast below would let null
    // through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    CheckedTextView text1 = (CheckedTextView)rootView;

    return new CitiesSelectionSpinnerItemBinding((CheckedTextView) rootView, text1);
  }
}
