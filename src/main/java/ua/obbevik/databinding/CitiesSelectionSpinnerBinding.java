/*
 * Wraps a layout whose root is itself a TextView, so there are no child lookups. bind checks for
 * null and then uses the same view both as the root and as text1.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.obbevik.R;

public final class CitiesSelectionSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so getRoot and text1 both return the one TextView.
   */
  @NonNull
  public final TextView text1;

  private CitiesSelectionSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CitiesSelectionSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitiesSelectionSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cities_selection_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitiesSelectionSpinnerBinding bind(@NonNull View rootView) {
    // Explicit null check because no lookup would otherwise fail; a null root is reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root directly; a root that is not a TextView throws ClassCastException.
    TextView text1 = (TextView)rootView;

    return new CitiesSelectionSpinnerBinding((TextView) rootView, text1);
  }
}
