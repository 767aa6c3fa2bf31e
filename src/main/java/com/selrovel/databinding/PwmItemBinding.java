/*
 * Binds the pwm_item layout to typed references for its LinearLayout root and two TextViews.
 * inflate builds the tree and passes it to bind. bind checks pwm first and then pwm_name, and
 * returns a binding holding both or throws naming the first absent id.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class PwmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pwm;

  @NonNull
  public final TextView pwmName;

  /**
   * Private; instances come only from bind.
   */
  private PwmItemBinding(@NonNull LinearLayout rootView, @NonNull TextView pwm,
      @NonNull TextView pwmName) {
    this.rootView = rootView;
    this.pwm = pwm;
    this.pwmName = pwmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; no parent means no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so root is the item's own LinearLayout rather than the parent. The parent
    // still supplies fitting LayoutParams.
    View root = inflater.inflate(R.layout.pwm_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwmItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.pwm;
      TextView pwm = rootView.findViewById(id);
      if (pwm == null) {
        break missingId;
      }

      id = R.id.pwm_name;
      TextView pwmName = rootView.findViewById(id);
      if (pwmName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PwmItemBinding((LinearLayout) rootView, pwm, pwmName);
    }
    // If both pwm and pwm_name are absent, pwm is reported, since its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
