/*
 * Holds typed references for the city selection screen inside a LinearLayout root: a back arrow, a
 * header label, a RecyclerView for the cities and a confirm button. Callers either inflate the
 * layout or bind an existing root. bind checks back_arrow, city_recycler, header and ok_btn in
 * that order and throws on the first one missing, so a binding is never built partially. The
 * instance only stores references and sets no adapters or listeners.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class CitySelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * The RecyclerView itself; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cityRecycler;

  @NonNull
  public final TextView header;

  @NonNull
  public final CustomButton okBtn;

  private CitySelectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrow, @NonNull RecyclerView cityRecycler, @NonNull TextView header,
      @NonNull CustomButton okBtn) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cityRecycler = cityRecycler;
    this.header = header;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup; for example, if header is missing, id equals
    // R.id.header, and back_arrow and city_recycler have already been found.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.city_recycler;
      RecyclerView cityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cityRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      CustomButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new CitySelectionFragmentBinding((LinearLayout) rootView, backArrow, cityRecycler,
          header, okBtn);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
