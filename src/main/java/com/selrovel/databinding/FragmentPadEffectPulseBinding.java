/*
 * Holds typed references to the four views of the pulse effect pad layout, under a
 * ConstraintLayout root. Callers get an instance from inflate, which turns the layout resource
 * into views and hands the new root to bind, or from bind directly on a tree that is already
 * inflated. bind looks up each required child by id in a fixed order. It either builds the binding
 * or throws, naming the first id it could not find, so a returned binding never has a null field.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

public final class FragmentPadEffectPulseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLVerticalSliderView padEffectPulseCctSliderView;

  @NonNull
  public final Button padEffectPulseGm0Button;

  @NonNull
  public final CLVerticalSliderView padEffectPulseGmSliderView;

  @NonNull
  public final CLPadHSIChosenView padEffectPulseHsiView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentPadEffectPulseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLVerticalSliderView padEffectPulseCctSliderView,
      @NonNull Button padEffectPulseGm0Button,
      @NonNull CLVerticalSliderView padEffectPulseGmSliderView,
      @NonNull CLPadHSIChosenView padEffectPulseHsiView) {
    this.rootView = rootView;
    this.padEffectPulseCctSliderView = padEffectPulseCctSliderView;
    this.padEffectPulseGm0Button = padEffectPulseGm0Button;
    this.padEffectPulseGmSliderView = padEffectPulseGmSliderView;
    this.padEffectPulseHsiView = padEffectPulseHsiView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadEffectPulseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadEffectPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would then
    // return the parent instead of the layout's own root, and bind must receive the root it casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_pad_effect_pulse, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadEffectPulseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.pww.R.id.pad_effect_pulse_cct_slider_view;
      CLVerticalSliderView padEffectPulseCctSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectPulseCctSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_pulse_gm_0_button;
      Button padEffectPulseGm0Button = ViewBindings.findChildViewById(rootView, id);
      if (padEffectPulseGm0Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_pulse_gm_slider_view;
      CLVerticalSliderView padEffectPulseGmSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectPulseGmSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_pulse_hsi_view;
      CLPadHSIChosenView padEffectPulseHsiView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectPulseHsiView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentPadEffectPulseBinding((ConstraintLayout) rootView,
          padEffectPulseCctSliderView, padEffectPulseGm0Button, padEffectPulseGmSliderView,
          padEffectPulseHsiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
