/*
 * Binds the fragment_pad_effect_color_chase layout, exposing its root ConstraintLayout and two
 * CLVerticalSliderView fields for sat and sync. Inflating creates the layout and passes the root
 * to bind. bind looks up the sat slider and then the sync slider, builds the object only if both
 * exist, and otherwise throws a NullPointerException naming the first missing id.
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

public final class FragmentPadEffectColorChaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLVerticalSliderView padEffectColorChaseSatSliderView;

  @NonNull
  public final CLVerticalSliderView padEffectColorChaseSyncSliderView;

  private FragmentPadEffectColorChaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLVerticalSliderView padEffectColorChaseSatSliderView,
      @NonNull CLVerticalSliderView padEffectColorChaseSyncSliderView) {
    this.rootView = rootView;
    this.padEffectColorChaseSatSliderView = padEffectColorChaseSatSliderView;
    this.padEffectColorChaseSyncSliderView = padEffectColorChaseSyncSliderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadEffectColorChaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only, because attachToRoot is false; with attachToParent
   * true it must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static FragmentPadEffectColorChaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_effect_color_chase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadEffectColorChaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found and the
    // constructor call is skipped.
    missingId: {
      id = com.pww.R.id.pad_effect_color_chase_sat_slider_view;
      CLVerticalSliderView padEffectColorChaseSatSliderView = (CLVerticalSliderView) ViewBindings.findChildViewById(rootView, id);
      if (padEffectColorChaseSatSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_color_chase_sync_slider_view;
      CLVerticalSliderView padEffectColorChaseSyncSliderView = (CLVerticalSliderView) ViewBindings.findChildViewById(rootView, id);
      if (padEffectColorChaseSyncSliderView == null) {
        break missingId;
      }

      // Reached only when both sliders were found; a root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentPadEffectColorChaseBinding((ConstraintLayout) rootView,
          padEffectColorChaseSatSliderView, padEffectColorChaseSyncSliderView);
    }
    // Example: if the sat slider is present but the sync slider is missing, id ends as
    // pad_effect_color_chase_sync_slider_view, and that name is reported; if both are missing,
    // only the sat id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
