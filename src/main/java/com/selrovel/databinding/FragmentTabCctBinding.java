/*
 * Binds the fragment_tab_cct layout, whose root must be a LinearLayout, to eleven typed child
 * views. inflate inflates the layout, optionally attaches it, and passes the root to bind, which
 * checks each ID in turn before the private constructor stores the references. The children are a
 * SeekBar, three LinearLayouts, a CustomSliderButtonView, three seek bars of custom types and
 * three TextViews.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;
import com.selrovel.widget.Combination.CustomSliderButtonView;
import com.selrovel.widget.MSeekBarCCT;
import com.selrovel.widget.MSeekBarGN;
import com.selrovel.widget.MSeekBarLight;

public final class FragmentTabCctBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar gradientSeekBar;

  /**
   * Declared as LinearLayout, as are ivSetGm and ivSetLight. The views at these IDs must be
   * LinearLayout or a subclass for the assignments in bind to succeed.
   */
  @NonNull
  public final LinearLayout ivSetCct;

  @NonNull
  public final LinearLayout ivSetGm;

  @NonNull
  public final LinearLayout ivSetLight;

  /**
   * Looked up through com.pww.R rather than com.selrovel.R. The missing-view message is still
   * built from rootView's resources.
   */
  @NonNull
  public final CustomSliderButtonView lightSlider;

  /**
   * sbMain1, sbMain2 and sbMain3 are three distinct com.selrovel.widget types. A view with the right ID
   * but another class throws ClassCastException in bind rather than being reported as missing.
   */
  @NonNull
  public final MSeekBarLight sbMain1;

  @NonNull
  public final MSeekBarCCT sbMain2;

  @NonNull
  public final MSeekBarGN sbMain3;

  @NonNull
  public final TextView tvCct;

  @NonNull
  public final TextView tvGm;

  @NonNull
  public final TextView tvLight;

  private FragmentTabCctBinding(@NonNull LinearLayout rootView, @NonNull SeekBar gradientSeekBar,
      @NonNull LinearLayout ivSetCct, @NonNull LinearLayout ivSetGm,
      @NonNull LinearLayout ivSetLight, @NonNull CustomSliderButtonView lightSlider,
      @NonNull MSeekBarLight sbMain1, @NonNull MSeekBarCCT sbMain2, @NonNull MSeekBarGN sbMain3,
      @NonNull TextView tvCct, @NonNull TextView tvGm, @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.gradientSeekBar = gradientSeekBar;
    this.ivSetCct = ivSetCct;
    this.ivSetGm = ivSetGm;
    this.ivSetLight = ivSetLight;
    this.lightSlider = lightSlider;
    this.sbMain1 = sbMain1;
    this.sbMain2 = sbMain2;
    this.sbMain3 = sbMain3;
    this.tvCct = tvCct;
    this.tvGm = tvGm;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabCctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabCctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the call returns the layout's own LinearLayout root,
    // which bind needs. The attach step below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tab_cct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabCctBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one leaves the block with its ID.
    int id;
    // IDs are checked in alphabetical order from gradientSeekBar to tv_light. The first null
    // result leaves the block with that ID.
    missingId: {
      id = R.id.gradientSeekBar;
      SeekBar gradientSeekBar = rootView.findViewById(R.id.gradientSeekBar);
      if (gradientSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_set_cct;
      LinearLayout ivSetCct = rootView.findViewById(R.id.iv_set_cct);
      if (ivSetCct == null) {
        break missingId;
      }

      id = R.id.iv_set_gm;
      LinearLayout ivSetGm = rootView.findViewById(R.id.iv_set_gm);
      if (ivSetGm == null) {
        break missingId;
      }

      id = R.id.iv_set_light;
      LinearLayout ivSetLight = rootView.findViewById(R.id.iv_set_light);
      if (ivSetLight == null) {
        break missingId;
      }

      id = com.pww.R.id.light_slider;
      CustomSliderButtonView lightSlider = rootView.findViewById(com.pww.R.id.light_slider);
      if (lightSlider == null) {
        break missingId;
      }

      id = R.id.sb_main1;
      MSeekBarLight sbMain1 = rootView.findViewById(R.id.sb_main1);
      if (sbMain1 == null) {
        break missingId;
      }

      id = R.id.sb_main2;
      MSeekBarCCT sbMain2 = rootView.findViewById(R.id.sb_main2);
      if (sbMain2 == null) {
        break missingId;
      }

      id = R.id.sb_main3;
      MSeekBarGN sbMain3 = rootView.findViewById(R.id.sb_main3);
      if (sbMain3 == null) {
        break missingId;
      }

      id = R.id.tv_cct;
      TextView tvCct = rootView.findViewById(R.id.tv_cct);
      if (tvCct == null) {
        break missingId;
      }

      id = R.id.tv_gm;
      TextView tvGm = rootView.findViewById(R.id.tv_gm);
      if (tvGm == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = rootView.findViewById(R.id.tv_light);
      if (tvLight == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root has another type, even when
      // all eleven children were found.
      return new FragmentTabCctBinding((LinearLayout) rootView, gradientSeekBar, ivSetCct, ivSetGm,
          ivSetLight, lightSlider, sbMain1, sbMain2, sbMain3, tvCct, tvGm, tvLight);
    }
    // getResourceName gives a package:type/entry name for the message, or throws
    // Resources.NotFoundException if the number is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
