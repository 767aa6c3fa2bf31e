/*
 * Wraps the light-selection screen's layout and exposes its back icon and four option rows as
 * typed, non-null fields. Either inflate overload builds the view tree from
 * R.layout.activity_light_select and passes it to bind. A caller can also call bind directly on a
 * tree it already has. bind resolves each child by id in a fixed order and throws at the first one
 * that is absent, so a returned instance holds every view.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ActivityLightSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout lightSelectDis;

  @NonNull
  public final RelativeLayout lightSelectFlu;

  @NonNull
  public final RelativeLayout lightSelectInc;

  @NonNull
  public final RelativeLayout lightSelectOth;

  private ActivityLightSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout lightSelectDis, @NonNull RelativeLayout lightSelectFlu,
      @NonNull RelativeLayout lightSelectInc, @NonNull RelativeLayout lightSelectOth) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lightSelectDis = lightSelectDis;
    this.lightSelectFlu = lightSelectFlu;
    this.lightSelectInc = lightSelectInc;
    this.lightSelectOth = lightSelectOth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the tree stays detached for the caller to place, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here because attach is false; the root is attached
    // only by the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_light_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labeled block while id still holds the missing view's id,
    // which skips the constructor and reaches the throw.
    missingId: {
      // This id comes from com.pww.R rather than com.selrovel.R; it is looked up and reported the
      // same way as the others.
      id = com.pww.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.light_select_dis;
      RelativeLayout lightSelectDis = ViewBindings.findChildViewById(rootView, id);
      if (lightSelectDis == null) {
        break missingId;
      }

      id = R.id.light_select_flu;
      RelativeLayout lightSelectFlu = ViewBindings.findChildViewById(rootView, id);
      if (lightSelectFlu == null) {
        break missingId;
      }

      id = R.id.light_select_inc;
      RelativeLayout lightSelectInc = ViewBindings.findChildViewById(rootView, id);
      if (lightSelectInc == null) {
        break missingId;
      }

      id = R.id.light_select_oth;
      RelativeLayout lightSelectOth = ViewBindings.findChildViewById(rootView, id);
      if (lightSelectOth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityLightSelectBinding((LinearLayout) rootView, ivBack, lightSelectDis,
          lightSelectFlu, lightSelectInc, lightSelectOth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
