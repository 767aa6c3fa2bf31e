/*
 * Wraps the new-main layout, whose root ConstraintLayout is itself the only bound view. As a
 * result, newMainBgLayout and getRoot return the same object. inflate builds the tree from
 * R.layout.activity_new_main and hands it to bind, which performs no child lookups.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newMainBgLayout;

  private ActivityNewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newMainBgLayout) {
    this.rootView = rootView;
    this.newMainBgLayout = newMainBgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this is the only check; a null root raises
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The background layout is the root itself; both casts throw ClassCastException if the root is
    // not a ConstraintLayout.
    ConstraintLayout newMainBgLayout = (ConstraintLayout) rootView;

    return new ActivityNewMainBinding((ConstraintLayout) rootView, newMainBgLayout);
  }
}
