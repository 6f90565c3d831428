/*
 * Binds the edit_user_layout layout to twenty-three typed public fields plus its RelativeLayout
 * root; nine of the fields are EditTextWithIconView inputs and one is a CustomButton. Both inflate
 * overloads inflate the layout and delegate to bind, which resolves each id under the root in a
 * fixed order and passes the results to the private constructor. The constructor is reached only
 * after all twenty-three lookups succeed, so a returned binding never has a null field. The first
 * id not found ends the lookup and becomes the text of a NullPointerException. The fields are
 * final, so one binding stays tied to the views of one inflation.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;
import ua.obbevik.custom.view.EditTextWithIconView;

public final class EditUserLayoutBinding implements ViewBinding {
  /**
   * Stored apart from the public fields and returned by getRoot typed as RelativeLayout; bind
   * fills it by casting the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The project's view classes, EditTextWithIconView and CustomButton, appear directly as field
   * types, so callers reach their own methods without casting.
   */
  @NonNull
  public final EditTextWithIconView avenyEdit;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditTextWithIconView birthPicker;

  @NonNull
  public final EditTextWithIconView cityPicker;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final EditTextWithIconView domofonEdit;

  @NonNull
  public final EditTextWithIconView flatEdit;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final EditTextWithIconView levelEdit;

  @NonNull
  public final LinearLayout llFloorCode;

  @NonNull
  public final EditTextWithIconView mailEt;

  @NonNull
  public final LinearLayout man;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * womanCircle.
   */
  @NonNull
  public final View manCircle;

  @NonNull
  public final EditTextWithIconView nameSurnameEt;

  @NonNull
  public final EditTextWithIconView paradEdit;

  @NonNull
  public final TextView passBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sexSelector;

  @NonNull
  public final LinearLayout woman;

  @NonNull
  public final View womanCircle;

  @NonNull
  public final TextView yourAddressTitle;

  /**
   * Parameter order must match the call in bind, because several parameters share a type, such as
   * backArrow and backBtn, both ImageView; a swap would still compile and bind the wrong views.
   */
  private EditUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextWithIconView avenyEdit, @NonNull ImageView backArrow,
      @NonNull ImageView backBtn, @NonNull EditTextWithIconView birthPicker,
      @NonNull EditTextWithIconView cityPicker, @NonNull CustomButton continueBtn,
      @NonNull EditTextWithIconView domofonEdit, @NonNull EditTextWithIconView flatEdit,
      @NonNull RelativeLayout header, @NonNull TextView headerText,
      @NonNull EditTextWithIconView levelEdit, @NonNull LinearLayout llFloorCode,
      @NonNull EditTextWithIconView mailEt, @NonNull LinearLayout man, @NonNull View manCircle,
      @NonNull EditTextWithIconView nameSurnameEt, @NonNull EditTextWithIconView paradEdit,
      @NonNull TextView passBtn, @NonNull ScrollView scrollView, @NonNull LinearLayout sexSelector,
      @NonNull LinearLayout woman, @NonNull View womanCircle, @NonNull TextView yourAddressTitle) {
    this.rootView = rootView;
    this.avenyEdit = avenyEdit;
    this.backArrow = backArrow;
    this.backBtn = backBtn;
    this.birthPicker = birthPicker;
    this.cityPicker = cityPicker;
    this.continueBtn = continueBtn;
    this.domofonEdit = domofonEdit;
    this.flatEdit = flatEdit;
    this.header = header;
    this.headerText = headerText;
    this.levelEdit = levelEdit;
    this.llFloorCode = llFloorCode;
    this.mailEt = mailEt;
    this.man = man;
    this.manCircle = manCircle;
    this.nameSurnameEt = nameSurnameEt;
    this.paradEdit = paradEdit;
    this.passBtn = passBtn;
    this.scrollView = scrollView;
    this.sexSelector = sexSelector;
    this.woman = woman;
    this.womanCircle = womanCircle;
    this.yourAddressTitle = yourAddressTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static EditUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the view is added below instead, so this returns
    // the layout root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.edit_user_layout, parent, false);
    // With attachToParent true, the parent argument must be non-null, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id holding the id just tried;
      // findChildViewById is generic, so the result takes the type of the local declaration.
      id = R.id.aveny_edit;
      EditTextWithIconView avenyEdit = ViewBindings.findChildViewById(rootView, id);
      if (avenyEdit == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.birth_picker;
      EditTextWithIconView birthPicker = ViewBindings.findChildViewById(rootView, id);
      if (birthPicker == null) {
        break missingId;
      }

      id = R.id.city_picker;
      EditTextWithIconView cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.domofon_edit;
      EditTextWithIconView domofonEdit = ViewBindings.findChildViewById(rootView, id);
      if (domofonEdit == null) {
        break missingId;
      }

      id = R.id.flat_edit;
      EditTextWithIconView flatEdit = ViewBindings.findChildViewById(rootView, id);
      if (flatEdit == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.level_edit;
      EditTextWithIconView levelEdit = ViewBindings.findChildViewById(rootView, id);
      if (levelEdit == null) {
        break missingId;
      }

      id = R.id.ll_floor_code;
      LinearLayout llFloorCode = ViewBindings.findChildViewById(rootView, id);
      if (llFloorCode == null) {
        break missingId;
      }

      id = R.id.mail_et;
      EditTextWithIconView mailEt = ViewBindings.findChildViewById(rootView, id);
      if (mailEt == null) {
        break missingId;
      }

      // Example: if man were missing, bind would stop here with id equal to R.id.man, and none of
      // the later ids, from man_circle onward, would be looked up.
      id = R.id.man;
      LinearLayout man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.man_circle;
      View manCircle = ViewBindings.findChildViewById(rootView, id);
      if (manCircle == null) {
        break missingId;
      }

      id = R.id.name_surname_et;
      EditTextWithIconView nameSurnameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameSurnameEt == null) {
        break missingId;
      }

      id = R.id.parad_edit;
      EditTextWithIconView paradEdit = ViewBindings.findChildViewById(rootView, id);
      if (paradEdit == null) {
        break missingId;
      }

      id = R.id.pass_btn;
      TextView passBtn = ViewBindings.findChildViewById(rootView, id);
      if (passBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sex_selector;
      LinearLayout sexSelector = ViewBindings.findChildViewById(rootView, id);
      if (sexSelector == null) {
        break missingId;
      }

      id = R.id.woman;
      LinearLayout woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      id = R.id.woman_circle;
      View womanCircle = ViewBindings.findChildViewById(rootView, id);
      if (womanCircle == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all twenty-three views were found.
      id = R.id.your_address_title;
      TextView yourAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups; a root of another type
      // passes the lookups and then throws ClassCastException.
      return new EditUserLayoutBinding((RelativeLayout) rootView, avenyEdit, backArrow, backBtn,
          birthPicker, cityPicker, continueBtn, domofonEdit, flatEdit, header, headerText,
          levelEdit, llFloorCode, mailEt, man, manCircle, nameSurnameEt, paradEdit, passBtn,
          scrollView, sexSelector, woman, womanCircle, yourAddressTitle);
    }
    // Resolves the numeric id to "package:id/name", e.g. "ua.obbevik:id/mail_et", so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
