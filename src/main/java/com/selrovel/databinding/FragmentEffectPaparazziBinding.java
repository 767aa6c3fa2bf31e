/*
 * Binds the paparazzi effect layout's six required child views to typed fields. Both inflate
 * overloads build the tree from R.layout.fragment_effect_paparazzi and end in bind, which also
 * serves callers that already hold an inflated tree. bind looks the children up one by one. It
 * throws a NullPointerException naming the first id not found; otherwise it wraps the root and the
 * six children in a new binding.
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
import com.selrovel.widget.Combination.CustomTxtArrowButtonView;
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew;

public final class FragmentEffectPaparazziBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the cast in bind, so the layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew cctView;

  @NonNull
  public final CustomTxtArrowButtonView flashView;

  @NonNull
  public final CustomTxtBtnSliderViiew gmView;

  @NonNull
  public final CustomTxtArrowButtonView impluseFrequencyView;

  @NonNull
  public final CustomTxtArrowButtonView impluseNumView;

  @NonNull
  public final CustomTxtBtnSliderViiew phaseView;

  private FragmentEffectPaparazziBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew cctView, @NonNull CustomTxtArrowButtonView flashView,
      @NonNull CustomTxtBtnSliderViiew gmView,
      @NonNull CustomTxtArrowButtonView impluseFrequencyView,
      @NonNull CustomTxtArrowButtonView impluseNumView,
      @NonNull CustomTxtBtnSliderViiew phaseView) {
    this.rootView = rootView;
    this.cctView = cctView;
    this.flashView = flashView;
    this.gmView = gmView;
    this.impluseFrequencyView = impluseFrequencyView;
    this.impluseNumView = impluseNumView;
    this.phaseView = phaseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectPaparazziBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectPaparazziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root itself; attaching happens only below, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_effect_paparazzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectPaparazziBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block ends either in the return or in a break at the first null lookup; later views are
    // not searched after a miss.
    missingId: {
      id = com.pww.R.id.cct_view;
      CustomTxtBtnSliderViiew cctView = ViewBindings.findChildViewById(rootView, id);
      if (cctView == null) {
        break missingId;
      }

      id = com.pww.R.id.flash_view;
      CustomTxtArrowButtonView flashView = ViewBindings.findChildViewById(rootView, id);
      if (flashView == null) {
        break missingId;
      }

      id = com.pww.R.id.gm_view;
      CustomTxtBtnSliderViiew gmView = ViewBindings.findChildViewById(rootView, id);
      if (gmView == null) {
        break missingId;
      }

      id = com.pww.R.id.impluse_frequency_view;
      CustomTxtArrowButtonView impluseFrequencyView = ViewBindings.findChildViewById(rootView, id);
      if (impluseFrequencyView == null) {
        break missingId;
      }

      id = com.pww.R.id.impluse_num_view;
      CustomTxtArrowButtonView impluseNumView = ViewBindings.findChildViewById(rootView, id);
      if (impluseNumView == null) {
        break missingId;
      }

      id = com.pww.R.id.phase_view;
      CustomTxtBtnSliderViiew phaseView = ViewBindings.findChildViewById(rootView, id);
      if (phaseView == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded, so every constructor argument is non-null.
      return new FragmentEffectPaparazziBinding((ConstraintLayout) rootView, cctView, flashView,
          gmView, impluseFrequencyView, impluseNumView, phaseView);
    }
    // Example: if gm_view is absent, cct_view and flash_view are found but dropped, id keeps
    // gm_view's id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
