/*
 * Binds the questions_fragment layout, exposing thirteen required descendants of a RelativeLayout
 * root as final fields: four text views, four EditTextWithIconView inputs, an image, a button and
 * three containers. inflate builds the tree and hands its root to bind. bind resolves the IDs one
 * by one in field order and either returns a complete holder or throws an exception that names the
 * first absent view, so a holder never has a null field.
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
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.EditTextWithIconView;

public final class QuestionsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentBlock;

  @NonNull
  public final RelativeLayout commentContainer;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final EditTextWithIconView mailEdit;

  @NonNull
  public final EditTextWithIconView nameEdit;

  @NonNull
  public final EditTextWithIconView requestEdit;

  @NonNull
  public final EditTextWithIconView shopPicker;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TextView showMoreChange;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found. The
   * argument order must match the order in which bind passes them, since several parameters share
   * a type and a swap would still compile.
   */
  private QuestionsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull TextView comment, @NonNull LinearLayout commentBlock,
      @NonNull RelativeLayout commentContainer, @NonNull CustomButton continueBtn,
      @NonNull RelativeLayout header, @NonNull TextView headerTv,
      @NonNull EditTextWithIconView mailEdit, @NonNull EditTextWithIconView nameEdit,
      @NonNull EditTextWithIconView requestEdit, @NonNull EditTextWithIconView shopPicker,
      @NonNull TextView showMore, @NonNull TextView showMoreChange) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.comment = comment;
    this.commentBlock = commentBlock;
    this.commentContainer = commentContainer;
    this.continueBtn = continueBtn;
    this.header = header;
    this.headerTv = headerTv;
    this.mailEdit = mailEdit;
    this.nameEdit = nameEdit;
    this.requestEdit = requestEdit;
    this.shopPicker = shopPicker;
    this.showMore = showMore;
    this.showMoreChange = showMoreChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is inflated detached and then added
    // by hand, so a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.questions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: every lookup assigns id first, and a null result
    // breaks out with id still naming that view. For example, if only mail_edit is absent, the
    // checks stop there and the error names mail_edit.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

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

      id = R.id.comment_container;
      RelativeLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.mail_edit;
      EditTextWithIconView mailEdit = ViewBindings.findChildViewById(rootView, id);
      if (mailEdit == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditTextWithIconView nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.request_edit;
      EditTextWithIconView requestEdit = ViewBindings.findChildViewById(rootView, id);
      if (requestEdit == null) {
        break missingId;
      }

      // shop_picker has the same EditTextWithIconView type as the three edits above, so only its
      // ID tells it apart.
      id = R.id.shop_picker;
      EditTextWithIconView shopPicker = ViewBindings.findChildViewById(rootView, id);
      if (shopPicker == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.show_more_change;
      TextView showMoreChange = ViewBindings.findChildViewById(rootView, id);
      if (showMoreChange == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all thirteen lookups succeed; a root
      // of another type passes every check and then throws ClassCastException.
      return new QuestionsFragmentBinding((RelativeLayout) rootView, backArrow, comment,
          commentBlock, commentContainer, continueBtn, header, headerTv, mailEdit, nameEdit,
          requestEdit, shopPicker, showMore, showMoreChange);
    }
    // Reached only through a break; the ID is resolved to its resource name, so the message reads
    // like Missing required view with ID: package:id/show_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
