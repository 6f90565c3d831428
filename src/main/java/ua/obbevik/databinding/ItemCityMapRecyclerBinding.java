/*
 * Binds the item_city_map_recycler layout, whose MaterialCardView root also serves as the cardCity
 * field. bind casts the root and then looks up only the city name TextView, so the object it
 * returns always holds the root twice and the text view once.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.obbevik.R;

public final class ItemCityMapRecyclerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the root, passed in from the cast in bind.
   */
  @NonNull
  public final MaterialCardView cardCity;

  @NonNull
  public final TextView tvCityName;

  private ItemCityMapRecyclerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardCity, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.cardCity = cardCity;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityMapRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityMapRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_map_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityMapRecyclerBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before
    // tv_city_name is searched for.
    MaterialCardView rootView2 = (MaterialCardView) rootView;

    int id;
    missingId: {
      // The one required child; without it the method falls through to the throw below.
      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      return new ItemCityMapRecyclerBinding((MaterialCardView) rootView, rootView2, tvCityName);
    }
    // The message carries the resource name, such as one ending in id/tv_city_name, rather than
    // the raw id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
