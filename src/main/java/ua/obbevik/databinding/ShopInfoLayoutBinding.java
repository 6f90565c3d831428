/*
 * Binds shop_info_layout, a RelativeLayout screen holding a header, a scroll view, address and
 * status texts, text views named for the seven days, phone controls and a floating navigate
 * button. inflate builds the view tree and hands it to bind. bind fetches all eighteen child views
 * in a fixed order and constructs the binding only when every one is present. All fields are final
 * and filled once in the private constructor, so callers reach the views only through a finished
 * binding.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.obbevik.R;

public final class ShopInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView friday;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView monday;

  @NonNull
  public final FloatingActionButton navigateBtn;

  @NonNull
  public final LinearLayout phoneBtn;

  @NonNull
  public final LinearLayout phoneList;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView smallAdress;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  /**
   * Private, so instances come only from bind, which passes a found, correctly typed view for
   * every argument.
   */
  private ShopInfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView adress,
      @NonNull ImageView backArrow, @NonNull ImageView bigImage, @NonNull TextView currentStatus,
      @NonNull TextView friday, @NonNull RelativeLayout header, @NonNull TextView headerText,
      @NonNull TextView monday, @NonNull FloatingActionButton navigateBtn,
      @NonNull LinearLayout phoneBtn, @NonNull LinearLayout phoneList, @NonNull TextView saturday,
      @NonNull ScrollView scrollView, @NonNull TextView smallAdress, @NonNull TextView sunday,
      @NonNull TextView thursday, @NonNull TextView tuesday, @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.adress = adress;
    this.backArrow = backArrow;
    this.bigImage = bigImage;
    this.currentStatus = currentStatus;
    this.friday = friday;
    this.header = header;
    this.headerText = headerText;
    this.monday = monday;
    this.navigateBtn = navigateBtn;
    this.phoneBtn = phoneBtn;
    this.phoneList = phoneList;
    this.saturday = saturday;
    this.scrollView = scrollView;
    this.smallAdress = smallAdress;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached, so the
    // caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent only supplies layout
    // params here, and the addView below does the attaching, so that path needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopInfoLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup returns null and breaks out it still
    // holds the id that failed. For example, if back_arrow is absent, adress has already passed,
    // id equals R.id.back_arrow, and the thrown message names that id.
    int id;
    missingId: {
      id = R.id.adress;
      // The lookup's result type is inferred from the variable. A view with this id but a
      // different class therefore throws ClassCastException rather than returning null.
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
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

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.navigate_btn;
      FloatingActionButton navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      LinearLayout phoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.phone_list;
      LinearLayout phoneList = ViewBindings.findChildViewById(rootView, id);
      if (phoneList == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.small_adress;
      TextView smallAdress = ViewBindings.findChildViewById(rootView, id);
      if (smallAdress == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast requires the inflated root
      // to be a RelativeLayout.
      return new ShopInfoLayoutBinding((RelativeLayout) rootView, adress, backArrow, bigImage,
          currentStatus, friday, header, headerText, monday, navigateBtn, phoneBtn, phoneList,
          saturday, scrollView, smallAdress, sunday, thursday, tuesday, wednesday);
    }
    // getResourceName turns the failing id into its package:type/entry name, which the
    // NullPointerException carries. Checks stop at the first miss, so further absent views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
