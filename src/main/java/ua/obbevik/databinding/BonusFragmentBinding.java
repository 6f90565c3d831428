/*
 * Holds the views of a bonus screen layout: back arrow, info button, header container, bonus
 * counter, status name and description texts, and a TripleProgressBar. Both inflate overloads load
 * the layout and pass its root to bind. bind finds the seven children by id in declaration order,
 * searching below the root. The first id that cannot be found ends the lookups and raises
 * NullPointerException with that id's resource name. When all are found, the root is cast to
 * RelativeLayout and stored with them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.TripleProgressBar;

/**
 * Every field is final and set once in the private constructor, so an instance always keeps the
 * views it was bound with.
 */
public final class BonusFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView bonusCounter;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView statusDiscription;

  @NonNull
  public final TextView statusName;

  /**
   * The lookup for this field is typed as TripleProgressBar. If a view with this id has a
   * different type, the assignment in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final TripleProgressBar trippleProgressBar;

  private BonusFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull TextView bonusCounter, @NonNull RelativeLayout header, @NonNull ImageView infoBtn,
      @NonNull TextView statusDiscription, @NonNull TextView statusName,
      @NonNull TripleProgressBar trippleProgressBar) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bonusCounter = bonusCounter;
    this.header = header;
    this.infoBtn = infoBtn;
    this.statusDiscription = statusDiscription;
    this.statusName = statusName;
    this.trippleProgressBar = trippleProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for its layout params, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.bonus_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bonus_counter;
      TextView bonusCounter = ViewBindings.findChildViewById(rootView, id);
      if (bonusCounter == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.status_discription;
      TextView statusDiscription = ViewBindings.findChildViewById(rootView, id);
      if (statusDiscription == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.tripple_progress_bar;
      TripleProgressBar trippleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (trippleProgressBar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type shows up as
      // ClassCastException here.
      return new BonusFragmentBinding((RelativeLayout) rootView, backArrow, bonusCounter, header,
          infoBtn, statusDiscription, statusName, trippleProgressBar);
    }
    // Control reaches this line only through a break, so id holds the first unresolved id. For
    // example, if back_arrow resolves and bonus_counter does not, the message names bonus_counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
