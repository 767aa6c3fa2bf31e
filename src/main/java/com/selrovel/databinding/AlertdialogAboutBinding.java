/*
 * Binds alertdialog_about, whose FrameLayout root is itself the view exposed as dialog, so
 * rootView and dialog are the same object. bind makes no id lookups: it only checks for null and
 * casts.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class AlertdialogAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialog;

  private AlertdialogAboutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialog) {
    this.rootView = rootView;
    this.dialog = dialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alertdialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogAboutBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path. A null view is reported by this explicit check
    // as a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dialog and rootView refer to one view, so changes made through either field affect the same
    // FrameLayout.
    FrameLayout dialog = (FrameLayout) rootView;

    return new AlertdialogAboutBinding((FrameLayout) rootView, dialog);
  }
}
