/*
 * Inflates or wraps the fragment_effect_clouds layout and exposes its single slider,
 * cloudsSyncView. bind throws a NullPointerException naming the id when that view is absent, so no
 * half-filled binding is ever returned.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew;

public final class FragmentEffectCloudsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew cloudsSyncView;

  private FragmentEffectCloudsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew cloudsSyncView) {
    this.rootView = rootView;
    this.cloudsSyncView = cloudsSyncView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectCloudsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectCloudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_clouds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectCloudsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.pww.R.id.clouds_sync_view;
      // findChildViewById searches only below rootView, so the root's own id would not satisfy
      // this lookup, and a root that is not a ViewGroup yields null.
      CustomTxtBtnSliderViiew cloudsSyncView = ViewBindings.findChildViewById(rootView, id);
      if (cloudsSyncView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, and it runs
      // only after the lookup has succeeded.
      return new FragmentEffectCloudsBinding((ConstraintLayout) rootView, cloudsSyncView);
    }
    // id still holds the lookup that failed, here clouds_sync_view; getResourceName returns it in
    // package:type/entry form, so the message ends with id/clouds_sync_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
