/*
 * Binds the source header layout to a typed reference for its title text. The inflate overloads
 * inflate the layout and call bind, which makes one lookup and throws a NullPointerException
 * naming title_txt if it is absent.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class HeaderSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private, so instances come only from bind after the title lookup has succeeded.
   */
  private HeaderSourceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the header view. The addView below then needs a non-null
    // parent when attaching.
    View root = inflater.inflate(R.layout.header_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same com.pww.R id as the universe header, so both layouts can be bound by the
      // same lookup.
      id = com.pww.R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, com.pww.R.id.title_txt);
      if (titleTxt == null) {
        break missingId;
      }

      // Unchecked cast of the root to ConstraintLayout.
      return new HeaderSourceBinding((ConstraintLayout) rootView, titleTxt);
    }
    // id can only name title_txt here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
