/*
 * Gives typed access to the two slider views in fragment_effect_color_chase, color_chase_sat_view
 * and color_chase_sync_view. Both inflate overloads end in bind. bind walks the ids in order and
 * returns a binding only when every lookup succeeds; otherwise it throws before any object is
 * built.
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

public final class FragmentEffectColorChaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew colorChaseSatView;

  @NonNull
  public final CustomTxtBtnSliderViiew colorChaseSyncView;

  private FragmentEffectColorChaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew colorChaseSatView,
      @NonNull CustomTxtBtnSliderViiew colorChaseSyncView) {
    this.rootView = rootView;
    this.colorChaseSatView = colorChaseSatView;
    this.colorChaseSyncView = colorChaseSyncView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectColorChaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectColorChaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_color_chase, parent, false);
    // With attachToParent true the root is added as the parent's last child; a null parent here
    // fails inside addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectColorChaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.pww.R.id.color_chase_sat_view;
      // The generic return type is inferred from the local's declared type, so a view with this id
      // but of another class fails at this assignment with ClassCastException, not as null.
      CustomTxtBtnSliderViiew colorChaseSatView = ViewBindings.findChildViewById(rootView, id);
      if (colorChaseSatView == null) {
        break missingId;
      }

      id = com.pww.R.id.color_chase_sync_view;
      CustomTxtBtnSliderViiew colorChaseSyncView = ViewBindings.findChildViewById(rootView, id);
      if (colorChaseSyncView == null) {
        break missingId;
      }

      return new FragmentEffectColorChaseBinding((ConstraintLayout) rootView, colorChaseSatView,
          colorChaseSyncView);
    }
    // Example: if color_chase_sat_view is present but color_chase_sync_view is not, id was
    // overwritten at the second lookup, so the message names color_chase_sync_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
