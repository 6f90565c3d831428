/*
 * Gives typed access to the view_edit_text_location layout: a MaterialCardView root holding an
 * edit text, two icons, a divider and a loader. bind resolves the children by id and, between
 * those lookups, takes the root itself as editTextCard, then builds the binding. Both inflate
 * overloads delegate to bind. Any missing child id makes bind throw with that id's name.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.obbevik.R;

public final class ViewEditTextLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editText;

  /**
   * Same object as the root, obtained by cast in bind rather than by id lookup.
   */
  @NonNull
  public final MaterialCardView editTextCard;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView rightIcon;

  private ViewEditTextLocationBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull EditText editText, @NonNull MaterialCardView editTextCard,
      @NonNull ImageView leftIcon, @NonNull ProgressBar loader, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.editText = editText;
    this.editTextCard = editTextCard;
    this.leftIcon = leftIcon;
    this.loader = loader;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTextLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false returns the layout root itself. When attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_text_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTextLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Cast instead of looked up, because the card is the root and child lookup does not match
      // the root. A non-card root throws ClassCastException here, after divider and edit_text have
      // already been found.
      MaterialCardView editTextCard = (MaterialCardView) rootView;

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // rootView fills both the root slot and the editTextCard slot.
      return new ViewEditTextLocationBinding((MaterialCardView) rootView, divider, editText,
          editTextCard, leftIcon, loader, rightIcon);
    }
    // Since the cast step sets no id, the message can only name one of the five looked-up
    // children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
