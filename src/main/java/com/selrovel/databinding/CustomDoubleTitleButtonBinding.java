/*
 * Inflates and wraps the double title button layout, whose root is a RelativeLayout, exposing its
 * main title and deputy title text views. The inflate methods pass the inflated root to bind. bind
 * looks up the deputy title first and then the main title, using com.pww.R ids, and builds the
 * binding only if both are found.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class CustomDoubleTitleButtonBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout bindings, this root is typed as RelativeLayout, and getRoot
   * returns it as that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deputytitleTxt;

  @NonNull
  public final TextView maintitleTxt;

  private CustomDoubleTitleButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deputytitleTxt, @NonNull TextView maintitleTxt) {
    this.rootView = rootView;
    this.deputytitleTxt = deputytitleTxt;
    this.maintitleTxt = maintitleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDoubleTitleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDoubleTitleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below through addView, so when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.custom_double_title_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDoubleTitleButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first failure. If the deputy title is missing, id stays deputytitle_txt,
    // and the main title is never searched for.
    missingId: {
      id = com.pww.R.id.deputytitle_txt;
      TextView deputytitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (deputytitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.maintitle_txt;
      TextView maintitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (maintitleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CustomDoubleTitleButtonBinding((RelativeLayout) rootView, deputytitleTxt,
          maintitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
