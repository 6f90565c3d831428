/*
 * Gives typed access to the views of the tools_bottom_suggestion layout, whose root is a
 * CoordinatorLayout. Inflation always goes through bind, which looks up five camel-case ids in
 * order, from closeBtn to withThisAlsoBuysLabel. The private constructor runs only when all five
 * are found and stores final references. Otherwise bind throws, naming the first missing id.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class ToolsBottomSuggestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final View sliderIndicator;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final RelativeLayout suggestionsSheetView;

  @NonNull
  public final TextView withThisAlsoBuysLabel;

  private ToolsBottomSuggestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout closeBtn, @NonNull View sliderIndicator,
      @NonNull RecyclerView suggestionsList, @NonNull RelativeLayout suggestionsSheetView,
      @NonNull TextView withThisAlsoBuysLabel) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.sliderIndicator = sliderIndicator;
    this.suggestionsList = suggestionsList;
    this.suggestionsSheetView = suggestionsSheetView;
    this.withThisAlsoBuysLabel = withThisAlsoBuysLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and the inflater generates no layout params for it.
   */
  @NonNull
  public static ToolsBottomSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsBottomSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.tools_bottom_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsBottomSuggestionBinding bind(@NonNull View rootView) {
    // Keeps the most recent id so the error path can report which lookup failed.
    int id;
    missingId: {
      id = R.id.closeBtn;
      FrameLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.sliderIndicator;
      View sliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sliderIndicator == null) {
        break missingId;
      }

      id = R.id.suggestionsList;
      // suggestionsList is a plain RecyclerView; bind sets no adapter or layout manager on it,
      // leaving that to callers.
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.suggestionsSheetView;
      RelativeLayout suggestionsSheetView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsSheetView == null) {
        break missingId;
      }

      id = R.id.withThisAlsoBuysLabel;
      TextView withThisAlsoBuysLabel = ViewBindings.findChildViewById(rootView, id);
      if (withThisAlsoBuysLabel == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's CoordinatorLayout root; any other root
      // type throws ClassCastException here.
      return new ToolsBottomSuggestionBinding((CoordinatorLayout) rootView, closeBtn,
          sliderIndicator, suggestionsList, suggestionsSheetView, withThisAlsoBuysLabel);
    }
    // A missing suggestionsList, for example, yields a message ending in
    // ua.obbevik:id/suggestionsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
