/*
 * Gives typed access to the views of the tools_sheet_header layout under a CoordinatorLayout root.
 * The inflate overloads create the tree and call bind. bind resolves block_btn, block_info,
 * block_info_text, btn_close and sheets in that order before building the instance. A missing id
 * never yields a partial binding; bind throws instead.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;

public final class ToolsSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout blockBtn;

  @NonNull
  public final RelativeLayout blockInfo;

  @NonNull
  public final TextView blockInfoText;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout sheets;

  /**
   * Only bind calls this, and only after every lookup returned a view, so all five fields are
   * non-null.
   */
  private ToolsSheetHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout blockBtn, @NonNull RelativeLayout blockInfo,
      @NonNull TextView blockInfoText, @NonNull ImageView btnClose,
      @NonNull RelativeLayout sheets) {
    this.rootView = rootView;
    this.blockBtn = blockBtn;
    this.blockInfo = blockInfo;
    this.blockInfoText = blockInfoText;
    this.btnClose = btnClose;
    this.sheets = sheets;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root rather than parent.
    // addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.tools_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsSheetHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.block_btn;
      RelativeLayout blockBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockBtn == null) {
        break missingId;
      }

      id = R.id.block_info;
      RelativeLayout blockInfo = ViewBindings.findChildViewById(rootView, id);
      if (blockInfo == null) {
        break missingId;
      }

      id = R.id.block_info_text;
      TextView blockInfoText = ViewBindings.findChildViewById(rootView, id);
      if (blockInfoText == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.sheets;
      RelativeLayout sheets = ViewBindings.findChildViewById(rootView, id);
      if (sheets == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives a view that is not a
      // CoordinatorLayout.
      return new ToolsSheetHeaderBinding((CoordinatorLayout) rootView, blockBtn, blockInfo,
          blockInfoText, btnClose, sheets);
    }
    // For a missing btn_close, the message ends in ua.obbevik:id/btn_close, the name
    // getResourceName builds from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
