/*
 * Binds the views of the fragment_cl_xy layout to typed fields, so callers reach its fifteen child
 * views without their own lookups. Both inflate overloads inflate the layout and pass the
 * resulting root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when every lookup has found a view. The first id with no matching view stops the search,
 * and its resource name goes into a NullPointerException message. After that, getRoot returns the
 * scroll view root and each public field holds one child view.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Button.CLCustomArrowBtn;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.Combination.CustomSliderButtonView;
import com.selrovel.widget.ScrollView.CLCustomInterceptScrollView;

public final class FragmentClXyBinding implements ViewBinding {
  /**
   * The layout root is typed as the intercepting scroll view because bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final CLCustomInterceptScrollView rootView;

  @NonNull
  public final ImageView xyCctImgView;

  @NonNull
  public final ImageView xyColorSpaceImgView;

  @NonNull
  public final ConstraintLayout xyContainer;

  @NonNull
  public final ImageView xyCoordianteScaleImgView;

  @NonNull
  public final Space xyCoordianteScaleImgViewSpace;

  @NonNull
  public final ConstraintLayout xyCoordinateClearView;

  @NonNull
  public final View xyCurrentColorView;

  @NonNull
  public final CustomSliderButtonView xyLightSlider;

  @NonNull
  public final ImageView xyMarkImgView;

  @NonNull
  public final CLCustomArrowBtn xyModeView;

  @NonNull
  public final CLCustomManuallyPressAnimationView xyPressView;

  @NonNull
  public final ImageView xyRec2020ImgView;

  @NonNull
  public final ImageView xyRec709ImgView;

  @NonNull
  public final Button xyXValueBtn;

  @NonNull
  public final Button xyYValueBtn;

  /**
   * The constructor is private, so instances come only from bind after every child lookup has
   * succeeded; it just stores the references.
   */
  private FragmentClXyBinding(@NonNull CLCustomInterceptScrollView rootView,
      @NonNull ImageView xyCctImgView, @NonNull ImageView xyColorSpaceImgView,
      @NonNull ConstraintLayout xyContainer, @NonNull ImageView xyCoordianteScaleImgView,
      @NonNull Space xyCoordianteScaleImgViewSpace,
      @NonNull ConstraintLayout xyCoordinateClearView, @NonNull View xyCurrentColorView,
      @NonNull CustomSliderButtonView xyLightSlider, @NonNull ImageView xyMarkImgView,
      @NonNull CLCustomArrowBtn xyModeView, @NonNull CLCustomManuallyPressAnimationView xyPressView,
      @NonNull ImageView xyRec2020ImgView, @NonNull ImageView xyRec709ImgView,
      @NonNull Button xyXValueBtn, @NonNull Button xyYValueBtn) {
    this.rootView = rootView;
    this.xyCctImgView = xyCctImgView;
    this.xyColorSpaceImgView = xyColorSpaceImgView;
    this.xyContainer = xyContainer;
    this.xyCoordianteScaleImgView = xyCoordianteScaleImgView;
    this.xyCoordianteScaleImgViewSpace = xyCoordianteScaleImgViewSpace;
    this.xyCoordinateClearView = xyCoordinateClearView;
    this.xyCurrentColorView = xyCurrentColorView;
    this.xyLightSlider = xyLightSlider;
    this.xyMarkImgView = xyMarkImgView;
    this.xyModeView = xyModeView;
    this.xyPressView = xyPressView;
    this.xyRec2020ImgView = xyRec2020ImgView;
    this.xyRec709ImgView = xyRec709ImgView;
    this.xyXValueBtn = xyXValueBtn;
    this.xyYValueBtn = xyYValueBtn;
  }

  /**
   * Returns the view that was handed to bind, narrowed to its scroll view type, as the ViewBinding
   * interface allows.
   */
  @Override
  @NonNull
  public CLCustomInterceptScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params reach the root and nothing is attached.
   */
  @NonNull
  public static FragmentClXyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClXyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view equal to
    // the layout root; with true, LayoutInflater would return the parent instead, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_cl_xy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClXyBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on failure it still holds the id that was not
    // found.
    int id;
    // Each null result breaks out of this labeled block, skipping the construction and falling
    // through to the error code after it.
    missingId: {
      id = R.id.xy_cctImgView;
      ImageView xyCctImgView = ViewBindings.findChildViewById(rootView, id);
      if (xyCctImgView == null) {
        break missingId;
      }

      id = R.id.xy_colorSpaceImgView;
      ImageView xyColorSpaceImgView = ViewBindings.findChildViewById(rootView, id);
      if (xyColorSpaceImgView == null) {
        break missingId;
      }

      // From here on most ids are read from com.pww.R rather than the app's R, but all of them are
      // searched under the same root.
      id = com.pww.R.id.xy_container;
      ConstraintLayout xyContainer = ViewBindings.findChildViewById(rootView, id);
      if (xyContainer == null) {
        break missingId;
      }

      id = R.id.xy_coordianteScaleImgView;
      ImageView xyCoordianteScaleImgView = ViewBindings.findChildViewById(rootView, id);
      if (xyCoordianteScaleImgView == null) {
        break missingId;
      }

      id = R.id.xy_coordianteScaleImgView_space;
      Space xyCoordianteScaleImgViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (xyCoordianteScaleImgViewSpace == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_coordinateClearView;
      ConstraintLayout xyCoordinateClearView = ViewBindings.findChildViewById(rootView, id);
      if (xyCoordinateClearView == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_current_color_view;
      View xyCurrentColorView = ViewBindings.findChildViewById(rootView, id);
      if (xyCurrentColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_light_slider;
      CustomSliderButtonView xyLightSlider = ViewBindings.findChildViewById(rootView, id);
      if (xyLightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_markImgView;
      ImageView xyMarkImgView = ViewBindings.findChildViewById(rootView, id);
      if (xyMarkImgView == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_mode_view;
      CLCustomArrowBtn xyModeView = ViewBindings.findChildViewById(rootView, id);
      if (xyModeView == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_press_view;
      CLCustomManuallyPressAnimationView xyPressView = ViewBindings.findChildViewById(rootView, id);
      if (xyPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_rec2020ImgView;
      ImageView xyRec2020ImgView = ViewBindings.findChildViewById(rootView, id);
      if (xyRec2020ImgView == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_rec709ImgView;
      ImageView xyRec709ImgView = ViewBindings.findChildViewById(rootView, id);
      if (xyRec709ImgView == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_x_value_btn;
      Button xyXValueBtn = ViewBindings.findChildViewById(rootView, id);
      if (xyXValueBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_y_value_btn;
      Button xyYValueBtn = ViewBindings.findChildViewById(rootView, id);
      if (xyYValueBtn == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups returned a view. The cast throws
      // ClassCastException if the root is not a CLCustomInterceptScrollView.
      return new FragmentClXyBinding((CLCustomInterceptScrollView) rootView, xyCctImgView,
          xyColorSpaceImgView, xyContainer, xyCoordianteScaleImgView,
          xyCoordianteScaleImgViewSpace, xyCoordinateClearView, xyCurrentColorView, xyLightSlider,
          xyMarkImgView, xyModeView, xyPressView, xyRec2020ImgView, xyRec709ImgView, xyXValueBtn,
          xyYValueBtn);
    }
    // getResourceName turns the failing id into its full resource name. For example, if
    // xy_y_value_btn is absent, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
