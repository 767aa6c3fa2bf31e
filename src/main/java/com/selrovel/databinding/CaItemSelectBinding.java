/*
 * Wraps the ca_item_select layout, a lone TextView root that doubles as the name field, so both
 * fields refer to one view. The inflate overloads build and optionally attach the view, then bind
 * checks it for null and casts it.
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

public final class CaItemSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private CaItemSelectBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.ca_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaItemSelectBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass straight through, since bind performs no
    // lookups that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The name field is simply the root cast to TextView, so a layout with any other root type
    // fails here with ClassCastException.
    TextView name = (TextView) rootView;

    return new CaItemSelectBinding((TextView) rootView, name);
  }
}
