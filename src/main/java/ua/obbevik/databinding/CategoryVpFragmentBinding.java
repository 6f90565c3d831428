/*
 * Binds the category_vp_fragment layout: a RelativeLayout root with an ImageView dimming_iv, a
 * ViewPager pager and an included layout wrapped in TitleBarWithRecyclerBinding. inflate creates
 * the tree and passes its root to bind, which resolves the ids in that order. The include is bound
 * through its own class, whose bind checks that layout's children. A missing id stops the process
 * with an exception, so a returned binding is complete.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.obbevik.R;

public final class CategoryVpFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dimmingIv;

  @NonNull
  public final ViewPager pager;

  /**
   * A nested binding, not a view: its widgets are reached through its fields and the include's top
   * view through its getRoot.
   */
  @NonNull
  public final TitleBarWithRecyclerBinding recyclerLayout;

  private CategoryVpFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dimmingIv,
      @NonNull ViewPager pager, @NonNull TitleBarWithRecyclerBinding recyclerLayout) {
    this.rootView = rootView;
    this.dimmingIv = dimmingIv;
    this.pager = pager;
    this.recyclerLayout = recyclerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryVpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryVpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.category_vp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryVpFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dimming_iv;
      ImageView dimmingIv = ViewBindings.findChildViewById(rootView, id);
      if (dimmingIv == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      // The include is first found as a plain View; the nested bind below then runs its own
      // lookups and can throw for an id inside the include, so an error may name an id that is not
      // in this layout.
      View recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }
      TitleBarWithRecyclerBinding binding_recyclerLayout = TitleBarWithRecyclerBinding.bind(recyclerLayout);

      return new CategoryVpFragmentBinding((RelativeLayout) rootView, dimmingIv, pager,
          binding_recyclerLayout);
    }
    // id holds the last id this block searched for, so a nested bind failure is reported by that
    // binding's own exception, not by this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
