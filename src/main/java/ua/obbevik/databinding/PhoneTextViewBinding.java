/*
 * Binds a small layout whose root LinearLayout doubles as the phoneBtn field and holds one
 * required TextView, phone. inflate builds it from R.layout.phone_text_view and then calls bind.
 * bind throws a NullPointerException only when phone is absent.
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

public final class PhoneTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout phoneBtn;

  private PhoneTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView phone,
      @NonNull LinearLayout phoneBtn) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneBtn = phoneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.phone_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneTextViewBinding bind(@NonNull View rootView) {
    // Only R.id.phone is looked up, so when the block is left, id can only hold that ID.
    int id;
    missingId: {
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root layout itself serves as the phone button.
      LinearLayout phoneBtn = (LinearLayout) rootView;

      // phoneBtn and getRoot() return the same object, so a click listener set on phoneBtn covers
      // the whole inflated layout.
      return new PhoneTextViewBinding((LinearLayout) rootView, phone, phoneBtn);
    }
    // Turns the ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
