/*
 * Gives typed access to the two slider views in fragment_effect_cct_sweep. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up cct_sweep_max_view and then
 * cct_sweep_min_view, and either builds the binding or throws naming the first id it could not
 * find. Every field is set once in the private constructor, so a binding exists only when all its
 * views were found.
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

public final class FragmentEffectCctSweepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew cctSweepMaxView;

  @NonNull
  public final CustomTxtBtnSliderViiew cctSweepMinView;

  private FragmentEffectCctSweepBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew cctSweepMaxView,
      @NonNull CustomTxtBtnSliderViiew cctSweepMinView) {
    this.rootView = rootView;
    this.cctSweepMaxView = cctSweepMaxView;
    this.cctSweepMinView = cctSweepMinView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectCctSweepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectCctSweepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are generated from it, but attaching is left for later
    // so that the root, not the parent, is returned; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_effect_cct_sweep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectCctSweepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.pww.R.id.cct_sweep_max_view;
      CustomTxtBtnSliderViiew cctSweepMaxView = ViewBindings.findChildViewById(rootView, id);
      if (cctSweepMaxView == null) {
        break missingId;
      }

      id = com.pww.R.id.cct_sweep_min_view;
      CustomTxtBtnSliderViiew cctSweepMinView = ViewBindings.findChildViewById(rootView, id);
      if (cctSweepMinView == null) {
        break missingId;
      }

      return new FragmentEffectCctSweepBinding((ConstraintLayout) rootView, cctSweepMaxView,
          cctSweepMinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
