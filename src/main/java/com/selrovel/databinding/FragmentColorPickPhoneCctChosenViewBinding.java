/*
 * Binds the four views of the phone CCT colour-picking layout, three slider-button views and a
 * retry button, to final fields. inflate inflates the layout and passes its root to bind, while
 * bind alone serves a root that is already inflated. bind returns only once every view is found,
 * and otherwise throws naming the first missing id.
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
import com.selrovel.widget.Combination.CustomSliderButtonView;

public final class FragmentColorPickPhoneCctChosenViewBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSliderButtonView cctSlider;

  @NonNull
  public final CustomSliderButtonView gmSlider;

  @NonNull
  public final CustomSliderButtonView lightSlider;

  @NonNull
  public final Button retryBtn;

  private FragmentColorPickPhoneCctChosenViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSliderButtonView cctSlider, @NonNull CustomSliderButtonView gmSlider,
      @NonNull CustomSliderButtonView lightSlider, @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.cctSlider = cctSlider;
    this.gmSlider = gmSlider;
    this.lightSlider = lightSlider;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorPickPhoneCctChosenViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPickPhoneCctChosenViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout parameters come from the parent, while
    // attaching is done by the next step.
    View root = inflater.inflate(R.layout.fragment_color_pick_phone_cct_chosen_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorPickPhoneCctChosenViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Checked in the order cct, gm, light, retry, so with both the gm and light sliders absent
      // the error names the gm slider.
      id = com.pww.R.id.cct_slider;
      CustomSliderButtonView cctSlider = ViewBindings.findChildViewById(rootView, id);
      if (cctSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.gm_slider;
      CustomSliderButtonView gmSlider = ViewBindings.findChildViewById(rootView, id);
      if (gmSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.light_slider;
      CustomSliderButtonView lightSlider = ViewBindings.findChildViewById(rootView, id);
      if (lightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      return new FragmentColorPickPhoneCctChosenViewBinding((ConstraintLayout) rootView, cctSlider,
          gmSlider, lightSlider, retryBtn);
    }
    // id holds the value from the failing lookup, converted to its resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
