/*
 * Binds the info_allert layout, a LinearLayout with a header, a body text and a close button, to
 * typed references. The inflate methods inflate the resource and pass the root to bind, which
 * finds the three children by ID and throws on the first one missing. bind can also be called
 * directly on an already inflated view.
 */
package ua.obbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.obbevik.R;
import ua.obbevik.custom.view.CustomButton;

public final class InfoAllertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final CustomButton closeBtn;

  @NonNull
  public final TextView header;

  private InfoAllertBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull CustomButton closeBtn, @NonNull TextView header) {
    // Fields are assigned only here, and the private constructor is reached only from bind with
    // all three views found.
    this.rootView = rootView;
    this.body = body;
    this.closeBtn = closeBtn;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoAllertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoAllertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes layout params, and adding happens
    // just below when attachToParent is true. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.info_allert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoAllertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before each search, so a break leaves it naming the first missing view. With
    // body present but close_btn absent, header is never checked and the message ends in
    // ":id/close_btn".
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.close_btn;
      CustomButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new InfoAllertBinding((LinearLayout) rootView, body, closeBtn, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The ID from getResourceName is appended to a fixed prefix. A NullPointerException is thrown
    // rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
