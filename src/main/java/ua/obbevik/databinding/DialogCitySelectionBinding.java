/*
 * Holds typed references to the views of the dialog_city_selection layout. The FrameLayout root
 * contains a title, a LinearLayout around the city RecyclerView, a ProgressBar, and a confirm
 * CustomButton. The inflate overloads build the view tree and forward its root to bind. bind
 * resolves the five ids in declared order and returns a holder only when all of them are found;
 * otherwise it throws with the name of the first missing id.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class DialogCitySelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnConfirmCity;

  @NonNull
  public final LinearLayout llCityList;

  @NonNull
  public final ProgressBar pbCityList;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final TextView tvTitleCityDialog;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private DialogCitySelectionBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton btnConfirmCity, @NonNull LinearLayout llCityList,
      @NonNull ProgressBar pbCityList, @NonNull RecyclerView rvCityList,
      @NonNull TextView tvTitleCityDialog) {
    this.rootView = rootView;
    this.btnConfirmCity = btnConfirmCity;
    this.llCityList = llCityList;
    this.pbCityList = pbCityList;
    this.rvCityList = rvCityList;
    this.tvTitleCityDialog = tvTitleCityDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the root itself. The parent, if any, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_city_selection, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id and then breaks on null, so id names the first unresolved view.
    // Example: if pbCityList is absent but rvCityList is present, the message names pbCityList,
    // and rvCityList is not checked at all.
    missingId: {
      id = R.id.btnConfirmCity;
      CustomButton btnConfirmCity = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCity == null) {
        break missingId;
      }

      id = R.id.llCityList;
      LinearLayout llCityList = ViewBindings.findChildViewById(rootView, id);
      if (llCityList == null) {
        break missingId;
      }

      id = R.id.pbCityList;
      // Assigned as a ProgressBar, so a differently typed view with this id fails with
      // ClassCastException.
      ProgressBar pbCityList = ViewBindings.findChildViewById(rootView, id);
      if (pbCityList == null) {
        break missingId;
      }

      id = R.id.rvCityList;
      RecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.tvTitleCityDialog;
      TextView tvTitleCityDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCityDialog == null) {
        break missingId;
      }

      // All five views were found. The cast then demands a FrameLayout root.
      return new DialogCitySelectionBinding((FrameLayout) rootView, btnConfirmCity, llCityList,
          pbCityList, rvCityList, tvTitleCityDialog);
    }
    // getResourceName maps the numeric id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
