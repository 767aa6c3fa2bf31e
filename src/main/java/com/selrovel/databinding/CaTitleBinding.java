/*
 * Wraps the ca_title layout, whose TextView root is also exposed as name, so both fields hold one
 * object. inflate builds and optionally attaches the view before bind, which rejects a null root
 * and casts it.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class CaTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private CaTitleBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached by hand; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.ca_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaTitleBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, as no child lookup follows that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves directly as name; a non-TextView root throws ClassCastException.
    TextView name = (TextView) rootView;

    return new CaTitleBinding((TextView) rootView, name);
  }
}
