/*
 * Binds the universe header layout to a typed reference for its title text. The inflate overloads
 * inflate the layout and call bind. bind performs the single lookup and throws with the resource
 * name if it is missing.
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

public final class HeaderSacnUniverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTxt;

  private HeaderSacnUniverseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSacnUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSacnUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off at inflation, so root stays the header itself. Passing true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.header_sacn_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSacnUniverseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up among the root's descendants by an id from com.pww.R.
      id = com.pww.R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, com.pww.R.id.title_txt);
      if (titleTxt == null) {
        break missingId;
      }

      // Unchecked cast: the header's top element must be a ConstraintLayout.
      return new HeaderSacnUniverseBinding((ConstraintLayout) rootView, titleTxt);
    }
    // Reached only when title_txt was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
