/*
 * Inflates and wraps the thin vertical slider layout, exposing its CLVerticalSlider and the
 * TextView next to it. Both inflate methods pass the inflated root to bind. bind looks up the two
 * children, using ids from com.pww.R while the layout itself comes from com.selrovel.R, and then
 * builds the binding. If either child is missing, bind throws.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider;

public final class CustomClThinVerticalLabSliderViewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLVerticalSlider thinVerticalSlider;

  @NonNull
  public final TextView thinVerticalValueTxt;

  private CustomClThinVerticalLabSliderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLVerticalSlider thinVerticalSlider, @NonNull TextView thinVerticalValueTxt) {
    this.rootView = rootView;
    this.thinVerticalSlider = thinVerticalSlider;
    this.thinVerticalValueTxt = thinVerticalValueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomClThinVerticalLabSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClThinVerticalLabSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below rather than by the inflater. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.custom_cl_thin_vertical_lab_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomClThinVerticalLabSliderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If the slider is missing, the break leaves id as thin_vertical_slider. If the slider is
    // found but the text is missing, id is thin_vertical_value_txt.
    missingId: {
      id = com.pww.R.id.thin_vertical_slider;
      CLVerticalSlider thinVerticalSlider = ViewBindings.findChildViewById(rootView, id);
      if (thinVerticalSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.thin_vertical_value_txt;
      TextView thinVerticalValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (thinVerticalValueTxt == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new CustomClThinVerticalLabSliderViewBinding((ConstraintLayout) rootView,
          thinVerticalSlider, thinVerticalValueTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
