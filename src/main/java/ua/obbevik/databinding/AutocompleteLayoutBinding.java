/*
 * Holds the views of an autocomplete layout: a text entry field, a background view of the
 * project's EditTextWithIconView type, an erase button, and two not-found text views. Both inflate
 * overloads load the layout and pass its root to bind. bind looks up each child by id in a fixed
 * order and builds the instance only when all of them are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.EditTextWithIconView;

public final class AutocompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText autocompletePlaces;

  @NonNull
  public final EditTextWithIconView background;

  @NonNull
  public final ImageView eraseBtn;

  /**
   * bind does not look this up by id; it assigns the root view itself, so this is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout lAutocomplete;

  @NonNull
  public final TextView noFoundError;

  @NonNull
  public final TextView noFoundInfo;

  private AutocompleteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText autocompletePlaces, @NonNull EditTextWithIconView background,
      @NonNull ImageView eraseBtn, @NonNull RelativeLayout lAutocomplete,
      @NonNull TextView noFoundError, @NonNull TextView noFoundInfo) {
    this.rootView = rootView;
    this.autocompletePlaces = autocompletePlaces;
    this.background = background;
    this.eraseBtn = eraseBtn;
    this.lAutocomplete = lAutocomplete;
    this.noFoundError = noFoundError;
    this.noFoundInfo = noFoundInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from a container, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // that parent and still return the root. Attaching here would make the inflater return the
    // parent instead.
    View root = inflater.inflate(R.layout.autocomplete_layout, parent, false);
    if (attachToParent) {
      // attachToParent may only be true when parent is non-null; the single-argument overload
      // always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.autocomplete_places;
      EditText autocompletePlaces = ViewBindings.findChildViewById(rootView, id);
      if (autocompletePlaces == null) {
        break missingId;
      }

      id = R.id.background;
      EditTextWithIconView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.erase_btn;
      ImageView eraseBtn = ViewBindings.findChildViewById(rootView, id);
      if (eraseBtn == null) {
        break missingId;
      }

      // This step does no lookup and cannot break out of the block. If the root is not a
      // RelativeLayout, the cast throws ClassCastException.
      RelativeLayout lAutocomplete = (RelativeLayout) rootView;

      id = R.id.no_found_error;
      TextView noFoundError = ViewBindings.findChildViewById(rootView, id);
      if (noFoundError == null) {
        break missingId;
      }

      id = R.id.no_found_info;
      TextView noFoundInfo = ViewBindings.findChildViewById(rootView, id);
      if (noFoundInfo == null) {
        break missingId;
      }

      return new AutocompleteLayoutBinding((RelativeLayout) rootView, autocompletePlaces,
          background, eraseBtn, lAutocomplete, noFoundError, noFoundInfo);
    }
    // getResourceName returns a name of the form package:id/entry, so the message identifies the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
