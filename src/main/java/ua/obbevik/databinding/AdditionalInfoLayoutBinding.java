/*
 * Binds the views of the additional_info_layout screen: text fields for name, mobile and comment,
 * the comment block, back and change controls, a continue button and an included checkout progress
 * layout. inflate creates the tree and hands its root to bind, which resolves each id under that
 * root in field order. The first id that resolves to null ends the search, and its resource name
 * goes into a NullPointerException, so no binding is ever built with a missing view. The root
 * itself must be a LinearLayout for the final cast to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class AdditionalInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCommentBtn;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView changeBtn;

  /**
   * A nested binding over the included progress layout rather than a plain view, so its inner
   * views come already resolved.
   */
  @NonNull
  public final CheckoutProgressBinding checkoutProgress;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentBlock;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView nameText;

  /**
   * Only bind calls this constructor, and only after all nine lookups succeed, which is what keeps
   * every public field non-null.
   */
  private AdditionalInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCommentBtn, @NonNull ImageView backArrow, @NonNull TextView changeBtn,
      @NonNull CheckoutProgressBinding checkoutProgress, @NonNull TextView comment,
      @NonNull LinearLayout commentBlock, @NonNull CustomButton continueBtn,
      @NonNull TextView mobile, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.addCommentBtn = addCommentBtn;
    this.backArrow = backArrow;
    this.changeBtn = changeBtn;
    this.checkoutProgress = checkoutProgress;
    this.comment = comment;
    this.commentBlock = commentBlock;
    this.continueBtn = continueBtn;
    this.mobile = mobile;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; attaching happens separately below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.additional_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // The labelled block gives a single exit for every failed lookup: each check breaks out with
    // id set to the view it was seeking, and only full success reaches the return inside the
    // block.
    missingId: {
      id = R.id.add_comment_btn;
      TextView addCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCommentBtn == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.change_btn;
      TextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.checkoutProgress;
      View checkoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgress == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before comment and the later views are
      // looked up.
      CheckoutProgressBinding binding_checkoutProgress = CheckoutProgressBinding.bind(checkoutProgress);

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_block;
      LinearLayout commentBlock = ViewBindings.findChildViewById(rootView, id);
      if (commentBlock == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, the type getRoot exposes.
      return new AdditionalInfoLayoutBinding((LinearLayout) rootView, addCommentBtn, backArrow,
          changeBtn, binding_checkoutProgress, comment, commentBlock, continueBtn, mobile,
          nameText);
    }
    // The failing lookup's id is still in id, e.g. a missing name_text leaves R.id.name_text, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
