/*
 * Binds the fragment_pad_effect_cctsweep layout, exposing its root ConstraintLayout and two
 * CLVerticalSliderView fields named max and min. Inflating creates the layout and passes the root
 * to bind. bind finds the max slider first and then the min slider; the first one missing stops
 * the lookup and is named in a thrown NullPointerException.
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
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

public final class FragmentPadEffectCctsweepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLVerticalSliderView padEffectCctsweepMaxSliderView;

  @NonNull
  public final CLVerticalSliderView padEffectCctsweepMinSliderView;

  private FragmentPadEffectCctsweepBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLVerticalSliderView padEffectCctsweepMaxSliderView,
      @NonNull CLVerticalSliderView padEffectCctsweepMinSliderView) {
    this.rootView = rootView;
    this.padEffectCctsweepMaxSliderView = padEffectCctsweepMaxSliderView;
    this.padEffectCctsweepMinSliderView = padEffectCctsweepMinSliderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadEffectCctsweepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; with attachToParent true it must be non-null, since
   * the root is added to it directly.
   */
  @NonNull
  public static FragmentPadEffectCctsweepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_effect_cctsweep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadEffectCctsweepBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still set to the lookup that failed, which skips the
    // constructor.
    missingId: {
      id = com.pww.R.id.pad_effect_cctsweep_max_slider_view;
      CLVerticalSliderView padEffectCctsweepMaxSliderView = (CLVerticalSliderView) ViewBindings.findChildViewById(rootView, id);
      if (padEffectCctsweepMaxSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_cctsweep_min_slider_view;
      CLVerticalSliderView padEffectCctsweepMinSliderView = (CLVerticalSliderView) ViewBindings.findChildViewById(rootView, id);
      if (padEffectCctsweepMinSliderView == null) {
        break missingId;
      }

      // Reached only when both sliders were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPadEffectCctsweepBinding((ConstraintLayout) rootView,
          padEffectCctsweepMaxSliderView, padEffectCctsweepMinSliderView);
    }
    // Example: with the max slider present but the min one absent, id ends as
    // pad_effect_cctsweep_min_slider_view, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
