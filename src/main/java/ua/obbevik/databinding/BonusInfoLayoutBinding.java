/*
 * Holds the views of a bonus info layout: a back arrow, a bonus button container, a LinearLayout
 * for bonus entries, a bonuses text, and two RelativeLayout headers. Both inflate overloads load
 * the layout and pass its root to bind. bind finds the six children by id in order and stops at
 * the first one it cannot find, throwing NullPointerException with that view's resource name.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class BonusInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RelativeLayout bonusBtn;

  /**
   * Only the reference is kept here. Adding or removing entries in this container is left to the
   * caller.
   */
  @NonNull
  public final LinearLayout bonusContainer;

  @NonNull
  public final TextView bonuses;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout orangeHeader;

  private BonusInfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull RelativeLayout bonusBtn, @NonNull LinearLayout bonusContainer,
      @NonNull TextView bonuses, @NonNull RelativeLayout header,
      @NonNull RelativeLayout orangeHeader) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bonusBtn = bonusBtn;
    this.bonusContainer = bonusContainer;
    this.bonuses = bonuses;
    this.header = header;
    this.orangeHeader = orangeHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bonus_info_layout, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bonus_btn;
      RelativeLayout bonusBtn = ViewBindings.findChildViewById(rootView, id);
      if (bonusBtn == null) {
        break missingId;
      }

      id = R.id.bonus_container;
      LinearLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonuses;
      TextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      // The header and orange_header lookups are separate ids, so either one can be the missing
      // view that gets reported.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.orange_header;
      RelativeLayout orangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (orangeHeader == null) {
        break missingId;
      }

      // The constructor runs only after all six lookups return non-null, so no field is ever null.
      return new BonusInfoLayoutBinding((RelativeLayout) rootView, backArrow, bonusBtn,
          bonusContainer, bonuses, header, orangeHeader);
    }
    // id is still set to the view whose lookup failed, because each assignment is made just before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
