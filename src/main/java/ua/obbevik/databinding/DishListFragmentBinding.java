/*
 * Gives the dish list screen typed references to the views of the dish_list_fragment layout: the
 * list, the header and image area, two separate empty-state groups, and an included bottom bar.
 * Both inflate overloads create the tree from that layout and pass its root to bind. bind resolves
 * nineteen required child IDs in declaration order and wraps the included bar in its own binding
 * before building the instance. Fields are final and set only in the constructor, so the binding
 * never changes after bind returns. If any listed ID is absent, bind throws, naming the first one
 * it could not find.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class DishListFragmentBinding implements ViewBinding {
  /**
   * Available through getRoot. bind casts the root view to RelativeLayout, so a root of another
   * class cannot produce a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RecyclerView dishRv;

  @NonNull
  public final CustomButton emptyBtn;

  @NonNull
  public final TextView emptyCartInfoTv;

  /**
   * A distinct required ID from emptyCartInfoTv. Both must exist in the tree, and the same holds
   * for the other fields ending in 1.
   */
  @NonNull
  public final TextView emptyCartInfoTv1;

  @NonNull
  public final TextView emptyCartTv;

  @NonNull
  public final TextView emptyCartTv1;

  @NonNull
  public final RelativeLayout emptyContent;

  /**
   * Required alongside emptyContent, so the layout must carry both empty-state containers even if
   * only one is shown at a time.
   */
  @NonNull
  public final RelativeLayout emptyContentFavorite;

  @NonNull
  public final ImageView friendlyCartIv;

  @NonNull
  public final ImageView friendlyCartIv1;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View headerView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView titleBackgroundIv;

  @NonNull
  public final ImageView titleBackgroundIv1;

  /**
   * A nested binding for the included bottom bar, so that bar's children are reached through this
   * object rather than by ID lookups on the root.
   */
  @NonNull
  public final ToolsBottomSuggestionBinding toolsBottomSuggestion;

  @NonNull
  public final View topGradient;

  @NonNull
  public final ImageView topImage;

  /**
   * Private, so bind is the only way to build an instance. The constructor only copies references
   * that bind has already checked for null.
   */
  private DishListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull RecyclerView dishRv, @NonNull CustomButton emptyBtn,
      @NonNull TextView emptyCartInfoTv, @NonNull TextView emptyCartInfoTv1,
      @NonNull TextView emptyCartTv, @NonNull TextView emptyCartTv1,
      @NonNull RelativeLayout emptyContent, @NonNull RelativeLayout emptyContentFavorite,
      @NonNull ImageView friendlyCartIv, @NonNull ImageView friendlyCartIv1,
      @NonNull RelativeLayout header, @NonNull View headerView,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView titleBackgroundIv,
      @NonNull ImageView titleBackgroundIv1,
      @NonNull ToolsBottomSuggestionBinding toolsBottomSuggestion, @NonNull View topGradient,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.dishRv = dishRv;
    this.emptyBtn = emptyBtn;
    this.emptyCartInfoTv = emptyCartInfoTv;
    this.emptyCartInfoTv1 = emptyCartInfoTv1;
    this.emptyCartTv = emptyCartTv;
    this.emptyCartTv1 = emptyCartTv1;
    this.emptyContent = emptyContent;
    this.emptyContentFavorite = emptyContentFavorite;
    this.friendlyCartIv = friendlyCartIv;
    this.friendlyCartIv1 = friendlyCartIv1;
    this.header = header;
    this.headerView = headerView;
    this.imageContainer = imageContainer;
    this.titleBackgroundIv = titleBackgroundIv;
    this.titleBackgroundIv1 = titleBackgroundIv1;
    this.toolsBottomSuggestion = toolsBottomSuggestion;
    this.topGradient = topGradient;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root. No view is created or looked up here.
    return rootView;
  }

  @NonNull
  public static DishListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, so its layout_ attributes are
    // ignored and the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent is used only for layout params and attaching is left to
    // addView. If attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dish_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws when the root is already in parent.
    return bind(root);
  }

  /**
   * Works on any tree containing these IDs, with a RelativeLayout root. Another root class throws
   * ClassCastException at the final cast. Lookups follow field order, so with dish_rv and
   * top_image both missing, the message names dish_rv.
   */
  @NonNull
  public static DishListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block gives every null check one exit to the throw below, with id still holding
    // the ID that failed. Normal completion cannot happen because the block ends in a return.
    missingId: {
      id = R.id.back_arrow;
      // findChildViewById gives null when no view under rootView has this ID. A view found under
      // the ID but of another class throws ClassCastException on assignment instead.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.dish_rv;
      RecyclerView dishRv = ViewBindings.findChildViewById(rootView, id);
      if (dishRv == null) {
        break missingId;
      }

      id = R.id.empty_btn;
      CustomButton emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.empty_cart_info_tv;
      TextView emptyCartInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartInfoTv == null) {
        break missingId;
      }

      id = R.id.empty_cart_info_tv1;
      TextView emptyCartInfoTv1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartInfoTv1 == null) {
        break missingId;
      }

      id = R.id.empty_cart_tv;
      TextView emptyCartTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartTv == null) {
        break missingId;
      }

      id = R.id.empty_cart_tv1;
      TextView emptyCartTv1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartTv1 == null) {
        break missingId;
      }

      id = R.id.empty_content;
      RelativeLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_content_favorite;
      RelativeLayout emptyContentFavorite = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentFavorite == null) {
        break missingId;
      }

      id = R.id.friendly_cart_iv;
      ImageView friendlyCartIv = ViewBindings.findChildViewById(rootView, id);
      if (friendlyCartIv == null) {
        break missingId;
      }

      id = R.id.friendly_cart_iv1;
      ImageView friendlyCartIv1 = ViewBindings.findChildViewById(rootView, id);
      if (friendlyCartIv1 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.title_background_iv;
      ImageView titleBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundIv == null) {
        break missingId;
      }

      id = R.id.title_background_iv1;
      ImageView titleBackgroundIv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundIv1 == null) {
        break missingId;
      }

      id = R.id.toolsBottomSuggestion;
      // Fetched as a plain View so that its absence is reported by ID like any other view, before
      // it is wrapped.
      View toolsBottomSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (toolsBottomSuggestion == null) {
        break missingId;
      }
      // If this nested bind throws, top_gradient and top_image are never checked, so the error
      // concerns the bar's own children.
      ToolsBottomSuggestionBinding binding_toolsBottomSuggestion = ToolsBottomSuggestionBinding.bind(toolsBottomSuggestion);

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found their views.
      return new DishListFragmentBinding((RelativeLayout) rootView, backArrow, dishRv, emptyBtn,
          emptyCartInfoTv, emptyCartInfoTv1, emptyCartTv, emptyCartTv1, emptyContent,
          emptyContentFavorite, friendlyCartIv, friendlyCartIv1, header, headerView, imageContainer,
          titleBackgroundIv, titleBackgroundIv1, binding_toolsBottomSuggestion, topGradient,
          topImage);
    }
    // Reached only through a break. getResourceName yields a "package:type/name" string, such as
    // ua.obbevik:id/dish_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, so a caller that wants to handle a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
