/*
 * Binds the rgbwa fragment layout, whose root is a CLCustomInterceptScrollView rather than a
 * ConstraintLayout, so getRoot returns that scroll view type. The root holds a ConstraintLayout
 * group, a CLCustomManuallyPressAnimationView, one CustomSliderButtonView and seven
 * CustomNoTitleSliderButtonView sliders. inflate builds the tree from R.layout.fragment_rgbwa and
 * hands the root to bind. bind resolves all ten children by id in alphabetical field order and
 * either returns a fully filled holder or throws, naming the first missing id.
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
import com.selrovel.widget.Combination.CustomNoTitleSliderButtonView;
import com.selrovel.widget.Combination.CustomSliderButtonView;
import com.selrovel.widget.ScrollView.CLCustomInterceptScrollView;

public final class FragmentRgbwaBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout; it is distinct from rootViewGroup, which is a
   * ConstraintLayout found beneath it by id.
   */
  @NonNull
  private final CLCustomInterceptScrollView rootView;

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
   * The only slider of type CustomSliderButtonView; the seven others share
   * CustomNoTitleSliderButtonView.
   */
  @NonNull
  public final CustomSliderButtonView lightSlider;

  @NonNull
  public final CustomNoTitleSliderButtonView rSlider;

  @NonNull
  public final CLCustomManuallyPressAnimationView rgbwaPressView;

  @NonNull
  public final ConstraintLayout rootViewGroup;

  @NonNull
  public final CustomNoTitleSliderButtonView wSlider;

  /**
   * Seven parameters share one type, so their positions here and in the call from bind must line
   * up; a swap still compiles but binds a field to another slider.
   */
  private FragmentRgbwaBinding(@NonNull CLCustomInterceptScrollView rootView,
      @NonNull CustomNoTitleSliderButtonView aSlider, @NonNull CustomNoTitleSliderButtonView bSlider,
      @NonNull CustomNoTitleSliderButtonView cSlider, @NonNull CustomNoTitleSliderButtonView gSlider,
      @NonNull CustomNoTitleSliderButtonView lSlider, @NonNull CustomSliderButtonView lightSlider,
      @NonNull CustomNoTitleSliderButtonView rSlider,
      @NonNull CLCustomManuallyPressAnimationView rgbwaPressView,
      @NonNull ConstraintLayout rootViewGroup, @NonNull CustomNoTitleSliderButtonView wSlider) {
    this.rootView = rootView;
    this.aSlider = aSlider;
    this.bSlider = bSlider;
    this.cSlider = cSlider;
    this.gSlider = gSlider;
    this.lSlider = lSlider;
    this.lightSlider = lightSlider;
    this.rSlider = rSlider;
    this.rgbwaPressView = rgbwaPressView;
    this.rootViewGroup = rootViewGroup;
    this.wSlider = wSlider;
  }

  @Override
  @NonNull
  public CLCustomInterceptScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRgbwaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRgbwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the scroll view root that bind casts;
    // attaching, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rgbwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRgbwaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When several ids are absent, only the earliest in this sequence is reported; for instance,
    // if both c_slider and w_slider are missing, the message names c_slider.
    missingId: {
      id = com.pww.R.id.a_slider;
      CustomNoTitleSliderButtonView aSlider = ViewBindings.findChildViewById(rootView, id);
      if (aSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.b_slider;
      CustomNoTitleSliderButtonView bSlider = ViewBindings.findChildViewById(rootView, id);
      if (bSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.c_slider;
      CustomNoTitleSliderButtonView cSlider = ViewBindings.findChildViewById(rootView, id);
      if (cSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.g_slider;
      CustomNoTitleSliderButtonView gSlider = ViewBindings.findChildViewById(rootView, id);
      if (gSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.l_slider;
      CustomNoTitleSliderButtonView lSlider = ViewBindings.findChildViewById(rootView, id);
      if (lSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.light_slider;
      CustomSliderButtonView lightSlider = ViewBindings.findChildViewById(rootView, id);
      if (lightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.r_slider;
      CustomNoTitleSliderButtonView rSlider = ViewBindings.findChildViewById(rootView, id);
      if (rSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.rgbwa_press_view;
      CLCustomManuallyPressAnimationView rgbwaPressView = ViewBindings.findChildViewById(rootView, id);
      if (rgbwaPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.root_view_group;
      ConstraintLayout rootViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (rootViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.w_slider;
      CustomNoTitleSliderButtonView wSlider = ViewBindings.findChildViewById(rootView, id);
      if (wSlider == null) {
        break missingId;
      }

      // Casting to CLCustomInterceptScrollView throws ClassCastException if the layout root has
      // another type; the found children are passed in the constructor's parameter order.
      return new FragmentRgbwaBinding((CLCustomInterceptScrollView) rootView, aSlider, bSlider,
          cSlider, gSlider, lSlider, lightSlider, rSlider, rgbwaPressView, rootViewGroup, wSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
