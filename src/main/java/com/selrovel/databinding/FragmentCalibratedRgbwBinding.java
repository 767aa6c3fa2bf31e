/*
 * Binds the fragment_calibrated_rgbw layout, whose root is a CLCustomInterceptScrollView, to nine
 * typed fields: seven CustomSliderButtonView sliders, a press-animation view and an inner
 * ConstraintLayout. Every child is required, so bind either returns a binding with all fields
 * non-null or throws for the first id it cannot find. inflate creates the tree unattached, adds it
 * to the parent only when asked, and then delegates to bind, so both entry points run the same
 * checks.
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
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.Combination.CustomSliderButtonView;
import com.selrovel.widget.ScrollView.CLCustomInterceptScrollView;

public final class FragmentCalibratedRgbwBinding implements ViewBinding {
  @NonNull
  private final CLCustomInterceptScrollView rootView;

  @NonNull
  public final CustomSliderButtonView calibratedRgbwBlueSlider;

  @NonNull
  public final CustomSliderButtonView calibratedRgbwCctSlider;

  @NonNull
  public final CustomSliderButtonView calibratedRgbwGmSlider;

  @NonNull
  public final CustomSliderButtonView calibratedRgbwGreenSlider;

  @NonNull
  public final CustomSliderButtonView calibratedRgbwLightSlider;

  @NonNull
  public final CLCustomManuallyPressAnimationView calibratedRgbwPressView;

  @NonNull
  public final CustomSliderButtonView calibratedRgbwRedSlider;

  /**
   * This is the only child looked up with this module's R.id. The other eight use com.pww.R.id.
   */
  @NonNull
  public final ConstraintLayout calibratedRgbwRootViewGroup;

  @NonNull
  public final CustomSliderButtonView calibratedRgbwWhiteSlider;

  /**
   * Only bind calls this, with arguments in field order. A new view needs matching changes in the
   * parameter list, the assignments and the call in bind.
   */
  private FragmentCalibratedRgbwBinding(@NonNull CLCustomInterceptScrollView rootView,
      @NonNull CustomSliderButtonView calibratedRgbwBlueSlider,
      @NonNull CustomSliderButtonView calibratedRgbwCctSlider,
      @NonNull CustomSliderButtonView calibratedRgbwGmSlider,
      @NonNull CustomSliderButtonView calibratedRgbwGreenSlider,
      @NonNull CustomSliderButtonView calibratedRgbwLightSlider,
      @NonNull CLCustomManuallyPressAnimationView calibratedRgbwPressView,
      @NonNull CustomSliderButtonView calibratedRgbwRedSlider,
      @NonNull ConstraintLayout calibratedRgbwRootViewGroup,
      @NonNull CustomSliderButtonView calibratedRgbwWhiteSlider) {
    this.rootView = rootView;
    this.calibratedRgbwBlueSlider = calibratedRgbwBlueSlider;
    this.calibratedRgbwCctSlider = calibratedRgbwCctSlider;
    this.calibratedRgbwGmSlider = calibratedRgbwGmSlider;
    this.calibratedRgbwGreenSlider = calibratedRgbwGreenSlider;
    this.calibratedRgbwLightSlider = calibratedRgbwLightSlider;
    this.calibratedRgbwPressView = calibratedRgbwPressView;
    this.calibratedRgbwRedSlider = calibratedRgbwRedSlider;
    this.calibratedRgbwRootViewGroup = calibratedRgbwRootViewGroup;
    this.calibratedRgbwWhiteSlider = calibratedRgbwWhiteSlider;
  }

  @Override
  @NonNull
  public CLCustomInterceptScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalibratedRgbwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalibratedRgbwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment waits until addView, so bind
    // receives the root itself even when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_calibrated_rgbw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalibratedRgbwBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    // The checks run in field order, and each required lookup sets id first. For example, if both
    // the gm and red sliders are missing, bind stops at gm and the message names
    // calibrated_rgbw_gm_slider.
    missingId: {
      id = com.pww.R.id.calibrated_rgbw_blue_slider;
      CustomSliderButtonView calibratedRgbwBlueSlider = ViewBindings.findChildViewById(rootView, id);
      if (calibratedRgbwBlueSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.calibrated_rgbw_cct_slider;
      CustomSliderButtonView calibratedRgbwCctSlider = ViewBindings.findChildViewById(rootView, id);
      if (calibratedRgbwCctSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.calibrated_rgbw_gm_slider;
      CustomSliderButtonView calibratedRgbwGmSlider = ViewBindings.findChildViewById(rootView, id);
      if (calibratedRgbwGmSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.calibrated_rgbw_green_slider;
      CustomSliderButtonView calibratedRgbwGreenSlider = ViewBindings.findChildViewById(rootView, id);
      if (calibratedRgbwGreenSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.calibrated_rgbw_light_slider;
      CustomSliderButtonView calibratedRgbwLightSlider = ViewBindings.findChildViewById(rootView, id);
      if (calibratedRgbwLightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.calibrated_rgbw_press_view;
      CLCustomManuallyPressAnimationView calibratedRgbwPressView = ViewBindings.findChildViewById(rootView, id);
      if (calibratedRgbwPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.calibrated_rgbw_red_slider;
      CustomSliderButtonView calibratedRgbwRedSlider = ViewBindings.findChildViewById(rootView, id);
      if (calibratedRgbwRedSlider == null) {
        break missingId;
      }

      id = R.id.calibrated_rgbw_root_view_group;
      ConstraintLayout calibratedRgbwRootViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (calibratedRgbwRootViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.calibrated_rgbw_white_slider;
      CustomSliderButtonView calibratedRgbwWhiteSlider = ViewBindings.findChildViewById(rootView, id);
      if (calibratedRgbwWhiteSlider == null) {
        break missingId;
      }

      // This is reached only with all nine views found. The cast fails if the root given to bind
      // is not a CLCustomInterceptScrollView.
      return new FragmentCalibratedRgbwBinding((CLCustomInterceptScrollView) rootView,
          calibratedRgbwBlueSlider, calibratedRgbwCctSlider, calibratedRgbwGmSlider,
          calibratedRgbwGreenSlider, calibratedRgbwLightSlider, calibratedRgbwPressView,
          calibratedRgbwRedSlider, calibratedRgbwRootViewGroup, calibratedRgbwWhiteSlider);
    }
    // This runs only after a break, with id holding the id of the lookup that failed.
    // getResourceName gives that id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
