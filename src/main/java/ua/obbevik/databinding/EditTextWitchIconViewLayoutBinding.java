/*
 * Gives typed access to the views of the edit_text_witch_icon_view_layout layout, whose root must
 * be a RelativeLayout. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which looks up all ten child
 * views by id and hands them to the private constructor. The object holds only final references,
 * so once bind returns, every public field is non-null and fixed for the life of the binding. A
 * missing child makes bind throw a NullPointerException instead of returning a partial binding.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class EditTextWitchIconViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptPromocodeBtn;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editTextTv;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView greyHint;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final RelativeLayout topItem;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private EditTextWitchIconViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptPromocodeBtn, @NonNull ImageView downArrow,
      @NonNull EditText editText, @NonNull TextView editTextTv, @NonNull TextView error,
      @NonNull TextView greyHint, @NonNull ImageView imageCard, @NonNull LinearLayout item,
      @NonNull ImageView rightBtn, @NonNull RelativeLayout topItem) {
    this.rootView = rootView;
    this.acceptPromocodeBtn = acceptPromocodeBtn;
    this.downArrow = downArrow;
    this.editText = editText;
    this.editTextTv = editTextTv;
    this.error = error;
    this.greyHint = greyHint;
    this.imageCard = imageCard;
    this.item = item;
    this.rightBtn = rightBtn;
    this.topItem = topItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EditTextWitchIconViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextWitchIconViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build layout params that match
    // the parent while leaving attachment to the explicit addView below, so the returned root is
    // always the layout's own root view.
    View root = inflater.inflate(R.layout.edit_text_witch_icon_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Public, so a root inflated by other code can be bound without going through inflate; it then
   * runs the same checks.
   */
  @NonNull
  public static EditTextWitchIconViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // Lookups run in the order written; if both error and grey_hint were absent, the message
      // would name error because it is checked first.
      id = R.id.accept_promocode_btn;
      TextView acceptPromocodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptPromocodeBtn == null) {
        break missingId;
      }

      id = R.id.down_arrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_tv;
      TextView editTextTv = ViewBindings.findChildViewById(rootView, id);
      if (editTextTv == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.grey_hint;
      TextView greyHint = ViewBindings.findChildViewById(rootView, id);
      if (greyHint == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.topItem;
      RelativeLayout topItem = ViewBindings.findChildViewById(rootView, id);
      if (topItem == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new EditTextWitchIconViewLayoutBinding((RelativeLayout) rootView, acceptPromocodeBtn,
          downArrow, editText, editTextTv, error, greyHint, imageCard, item, rightBtn, topItem);
    }
    // The full resource name, e.g. "ua.obbevik:id/error", so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
