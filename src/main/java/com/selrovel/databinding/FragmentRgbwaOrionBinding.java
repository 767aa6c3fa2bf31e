/*
 * Gives typed access to the slider views of the orion layout, one CustomSliderButtonView and seven
 * CustomNoTitleSliderButtonView fields. inflate produces the view tree and optionally adds it to a
 * parent, then passes the root to bind. bind resolves the sliders in alphabetical field order and
 * returns a binding only when every one is present. The first absent id stops the lookups and is
 * reported by its resource name.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;
import com.selrovel.widget.Combination.CustomNoTitleSliderButtonView;
import com.selrovel.widget.Combination.CustomSliderButtonView;

/**
 * Holds the eight slider views of R.layout.fragment_rgbwa_orion under a ConstraintLayout root. The
 * layout comes from com.selrovel.R, but its views must carry the ids defined in com.pww.R or every
 * lookup fails.
 */
public final class FragmentRgbwaOrionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNoTitleSliderButtonView aSlider;

  @NonNull
  public final CustomNoTitleSliderButtonView bSlider;

  @NonNull
  public final CustomNoTitleSliderButtonView cSlider;

  @NonNull
  public final CustomNoTitleSliderButtonView gSlider;

  @NonNull
  public final CustomNoTitleSliderButtonView lSlider;

  /**
   * The only field typed CustomSliderButtonView; a view under light_slider that is not that type
   * fails the assignment cast in bind with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CustomSliderButtonView lightSlider;

  @NonNull
  public final CustomNoTitleSliderButtonView rSlider;

  @NonNull
  public final CustomNoTitleSliderButtonView wSlider;

  private FragmentRgbwaOrionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNoTitleSliderButtonView aSlider,
      @NonNull CustomNoTitleSliderButtonView bSlider,
      @NonNull CustomNoTitleSliderButtonView cSlider,
      @NonNull CustomNoTitleSliderButtonView gSlider,
      @NonNull CustomNoTitleSliderButtonView lSlider,
      @NonNull CustomSliderButtonView lightSlider,
      @NonNull CustomNoTitleSliderButtonView rSlider,
      @NonNull CustomNoTitleSliderButtonView wSlider) {
    this.rootView = rootView;
    this.aSlider = aSlider;
    this.bSlider = bSlider;
    this.cSlider = cSlider;
    this.gSlider = gSlider;
    this.lSlider = lSlider;
    this.lightSlider = lightSlider;
    this.rSlider = rSlider;
    this.wSlider = wSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRgbwaOrionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRgbwaOrionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attachToRoot true it would return parent and bind
    // would search from the wrong root; parent only supplies layout params. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rgbwa_orion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing slider throws after the root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRgbwaOrionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    // The slider ids live in the com.pww resource class.
    int id;
    missingId: {
      // Checked first, so when the inflated tree carries none of the com.pww ids the message names
      // a_slider.
      id = com.pww.R.id.a_slider;
      CustomNoTitleSliderButtonView aSlider = rootView.findViewById(id);
      if (aSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.b_slider;
      CustomNoTitleSliderButtonView bSlider = rootView.findViewById(id);
      if (bSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.c_slider;
      CustomNoTitleSliderButtonView cSlider = rootView.findViewById(id);
      if (cSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.g_slider;
      CustomNoTitleSliderButtonView gSlider = rootView.findViewById(id);
      if (gSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.l_slider;
      CustomNoTitleSliderButtonView lSlider = rootView.findViewById(id);
      if (lSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.light_slider;
      CustomSliderButtonView lightSlider = rootView.findViewById(id);
      if (lightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.r_slider;
      CustomNoTitleSliderButtonView rSlider = rootView.findViewById(id);
      if (rSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.w_slider;
      CustomNoTitleSliderButtonView wSlider = rootView.findViewById(id);
      if (wSlider == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so the sliders may sit at any
      // depth. The ConstraintLayout cast runs last and fails only for a tree that has all eight
      // ids.
      return new FragmentRgbwaOrionBinding((ConstraintLayout) rootView, aSlider, bSlider, cSlider,
          gSlider, lSlider, lightSlider, rSlider, wSlider);
    }
    // getResourceName resolves the com.pww id through rootView's resources and throws
    // Resources.NotFoundException instead if those resources have no entry for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
