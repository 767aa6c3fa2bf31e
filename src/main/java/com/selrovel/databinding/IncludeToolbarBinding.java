/*
 * Binds the toolbar layout, whose root element is itself the toolbar, so no child lookups are
 * needed. The inflate overloads inflate the layout and pass the root to bind, which casts it and
 * stores it twice.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, offered as a public field because the toolbar is the root.
   */
  @NonNull
  public final Toolbar tbToolbar;

  private IncludeToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar tbToolbar) {
    this.rootView = rootView;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the toolbar itself. A true flag needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only guard against a null root, and it
    // gives the argument's name in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unchecked cast. A root that is not a Toolbar throws ClassCastException.
    Toolbar tbToolbar = (Toolbar) rootView;

    return new IncludeToolbarBinding((Toolbar) rootView, tbToolbar);
  }
}
