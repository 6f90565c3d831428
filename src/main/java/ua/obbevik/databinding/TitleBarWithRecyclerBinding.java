/*
 * Gives typed access to the views of the title_bar_with_recycler layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up eleven child views by id and
 * hands them, with the ConstraintLayout root, to the private constructor. The resulting instance
 * holds only final references, fixed at bind time. A missing id aborts with an exception naming
 * it, so no field is ever null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.circylar_recycler.CircleRecyclerView;

public final class TitleBarWithRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowIv;

  @NonNull
  public final View categoryDivider;

  @NonNull
  public final View categoryDividerB;

  @NonNull
  public final CircleRecyclerView categoryRvCircle;

  @NonNull
  public final LinearLayout darkView;

  @NonNull
  public final View dividerInTitleV;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView recyclerVisibleControlIv;

  @NonNull
  public final ImageView selectCityIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private TitleBarWithRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrowIv, @NonNull View categoryDivider,
      @NonNull View categoryDividerB, @NonNull CircleRecyclerView categoryRvCircle,
      @NonNull LinearLayout darkView, @NonNull View dividerInTitleV,
      @NonNull ImageView filterIv, @NonNull ConstraintLayout header,
      @NonNull ImageView recyclerVisibleControlIv, @NonNull ImageView selectCityIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.categoryDivider = categoryDivider;
    this.categoryDividerB = categoryDividerB;
    this.categoryRvCircle = categoryRvCircle;
    this.darkView = darkView;
    this.dividerInTitleV = dividerInTitleV;
    this.filterIv = filterIv;
    this.header = header;
    this.recyclerVisibleControlIv = recyclerVisibleControlIv;
    this.selectCityIv = selectCityIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static TitleBarWithRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarWithRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from it and
    // still return the layout root itself. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.title_bar_with_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarWithRecyclerBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the first missing view.
    int id;
    // Any failed lookup breaks to the shared error path below. The lookup order decides what is
    // reported: if back_arrow_iv and title_tv are both absent, only back_arrow_iv is named.
    missingId: {
      id = R.id.back_arrow_iv;
      // The search covers the root's descendants, not the root itself. A found view of another
      // type fails with ClassCastException at this typed assignment.
      ImageView backArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.category_divider;
      View categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.category_divider_b;
      View categoryDividerB = ViewBindings.findChildViewById(rootView, id);
      if (categoryDividerB == null) {
        break missingId;
      }

      id = R.id.category_rv_circle;
      CircleRecyclerView categoryRvCircle = ViewBindings.findChildViewById(rootView, id);
      if (categoryRvCircle == null) {
        break missingId;
      }

      id = R.id.dark_view;
      LinearLayout darkView = ViewBindings.findChildViewById(rootView, id);
      if (darkView == null) {
        break missingId;
      }

      id = R.id.divider_in_title_v;
      View dividerInTitleV = ViewBindings.findChildViewById(rootView, id);
      if (dividerInTitleV == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_visible_control_iv;
      ImageView recyclerVisibleControlIv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVisibleControlIv == null) {
        break missingId;
      }

      id = R.id.select_city_iv;
      ImageView selectCityIv = ViewBindings.findChildViewById(rootView, id);
      if (selectCityIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout; otherwise this cast throws, even after
      // all lookups have succeeded.
      return new TitleBarWithRecyclerBinding((ConstraintLayout) rootView, backArrowIv,
          categoryDivider, categoryDividerB, categoryRvCircle, darkView, dividerInTitleV, filterIv,
          header, recyclerVisibleControlIv, selectCityIv, titleTv);
    }
    // getResourceName turns the numeric id into a qualified name such as ua.obbevik:id/title_tv
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
