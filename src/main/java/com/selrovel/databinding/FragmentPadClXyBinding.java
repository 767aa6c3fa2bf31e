/*
 * Wraps the fragment_pad_cl_xy layout and holds its root ConstraintLayout plus seventeen child
 * views as final fields, so callers reach them without doing their own lookups. Either inflate
 * overload inflates the layout and hands the root to bind. bind finds every child by id in a fixed
 * order and builds the object only when all of them are present. When a lookup returns null, bind
 * resolves the failing id to its resource name and throws a NullPointerException naming it, so a
 * half-filled binding is never returned. Ids come from both com.pww.R and this package's R, as
 * each lookup shows.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.Custom.CustomPadEffectArrowBtnView;
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so an instance exists only after all seventeen lookups have succeeded.
 */
public final class FragmentPadClXyBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; unlike the child views it is not a public
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLVerticalSliderView padLightSliderView;

  @NonNull
  public final CustomPadEffectArrowBtnView padXyArrowBtn;

  @NonNull
  public final ConstraintLayout padXyContainerLeft;

  @NonNull
  public final ConstraintLayout padXyContainerRight;

  /**
   * Declared as a plain View, so bind stores whatever view carries this id without a cast, and any
   * view type satisfies it.
   */
  @NonNull
  public final View padXyCurrentColorView;

  /**
   * Its id comes from this package's R rather than com.pww.R, as do the ids of the four lookups
   * for xyCctImgView, xyColorSpaceImgView, xyCoordianteScaleImgView and its Space.
   */
  @NonNull
  public final Guideline padXyGuideLine;

  @NonNull
  public final CLCustomManuallyPressAnimationView padXyPressView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padXyXButton;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padXyYButton;

  @NonNull
  public final ImageView xyCctImgView;

  @NonNull
  public final ImageView xyColorSpaceImgView;

  @NonNull
  public final ImageView xyCoordianteScaleImgView;

  @NonNull
  public final Space xyCoordianteScaleImgViewSpace;

  @NonNull
  public final ConstraintLayout xyCoordinateClearView;

  @NonNull
  public final ImageView xyMarkImgView;

  @NonNull
  public final ImageView xyRec2020ImgView;

  @NonNull
  public final ImageView xyRec709ImgView;

  /**
   * Stores the references as given, with no checks, because bind has already rejected nulls;
   * keeping the constructor private leaves bind as the only way to build an instance.
   */
  private FragmentPadClXyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLVerticalSliderView padLightSliderView,
      @NonNull CustomPadEffectArrowBtnView padXyArrowBtn,
      @NonNull ConstraintLayout padXyContainerLeft,
      @NonNull ConstraintLayout padXyContainerRight, @NonNull View padXyCurrentColorView,
      @NonNull Guideline padXyGuideLine,
      @NonNull CLCustomManuallyPressAnimationView padXyPressView,
      @NonNull CLIPadThemeDoubleTitleButtonView padXyXButton,
      @NonNull CLIPadThemeDoubleTitleButtonView padXyYButton, @NonNull ImageView xyCctImgView,
      @NonNull ImageView xyColorSpaceImgView, @NonNull ImageView xyCoordianteScaleImgView,
      @NonNull Space xyCoordianteScaleImgViewSpace,
      @NonNull ConstraintLayout xyCoordinateClearView, @NonNull ImageView xyMarkImgView,
      @NonNull ImageView xyRec2020ImgView, @NonNull ImageView xyRec709ImgView) {
    this.rootView = rootView;
    this.padLightSliderView = padLightSliderView;
    this.padXyArrowBtn = padXyArrowBtn;
    this.padXyContainerLeft = padXyContainerLeft;
    this.padXyContainerRight = padXyContainerRight;
    this.padXyCurrentColorView = padXyCurrentColorView;
    this.padXyGuideLine = padXyGuideLine;
    this.padXyPressView = padXyPressView;
    this.padXyXButton = padXyXButton;
    this.padXyYButton = padXyYButton;
    this.xyCctImgView = xyCctImgView;
    this.xyColorSpaceImgView = xyColorSpaceImgView;
    this.xyCoordianteScaleImgView = xyCoordianteScaleImgView;
    this.xyCoordianteScaleImgViewSpace = xyCoordianteScaleImgViewSpace;
    this.xyCoordinateClearView = xyCoordinateClearView;
    this.xyMarkImgView = xyMarkImgView;
    this.xyRec2020ImgView = xyRec2020ImgView;
    this.xyRec709ImgView = xyRec709ImgView;
  }

  /**
   * Returns the same root that was passed to bind, already narrowed to ConstraintLayout by the
   * cast done there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentPadClXyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params, because attachToRoot is always false here; the root
   * is added to it by hand afterwards. With attachToParent true the parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentPadClXyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_cl_xy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the child lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in declaration order and fails on the first one
   * missing. rootView must be a ConstraintLayout, as the final cast requires, and each view found
   * must match the type it is cast to, or a ClassCastException is thrown instead.
   */
  @NonNull
  public static FragmentPadClXyBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below, so reaching the return means all seventeen lookups succeeded.
    missingId: {
      id = com.pww.R.id.pad_light_slider_view;
      CLVerticalSliderView padLightSliderView = (CLVerticalSliderView) ViewBindings.findChildViewById(rootView, id);
      if (padLightSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_xy_arrow_btn;
      CustomPadEffectArrowBtnView padXyArrowBtn = (CustomPadEffectArrowBtnView) ViewBindings.findChildViewById(rootView, id);
      if (padXyArrowBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_xy_container_left;
      ConstraintLayout padXyContainerLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (padXyContainerLeft == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_xy_container_right;
      ConstraintLayout padXyContainerRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (padXyContainerRight == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_xy_current_color_view;
      // No cast here, which matches the plain View field type.
      View padXyCurrentColorView = ViewBindings.findChildViewById(rootView, id);
      if (padXyCurrentColorView == null) {
        break missingId;
      }

      id = R.id.pad_xy_guide_line;
      Guideline padXyGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (padXyGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_xy_press_view;
      CLCustomManuallyPressAnimationView padXyPressView = (CLCustomManuallyPressAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (padXyPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_xy_x_button;
      CLIPadThemeDoubleTitleButtonView padXyXButton = (CLIPadThemeDoubleTitleButtonView) ViewBindings.findChildViewById(rootView, id);
      if (padXyXButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_xy_y_button;
      CLIPadThemeDoubleTitleButtonView padXyYButton = (CLIPadThemeDoubleTitleButtonView) ViewBindings.findChildViewById(rootView, id);
      if (padXyYButton == null) {
        break missingId;
      }

      id = R.id.xy_cctImgView;
      ImageView xyCctImgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (xyCctImgView == null) {
        break missingId;
      }

      id = R.id.xy_colorSpaceImgView;
      ImageView xyColorSpaceImgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (xyColorSpaceImgView == null) {
        break missingId;
      }

      id = R.id.xy_coordianteScaleImgView;
      ImageView xyCoordianteScaleImgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (xyCoordianteScaleImgView == null) {
        break missingId;
      }

      id = R.id.xy_coordianteScaleImgView_space;
      Space xyCoordianteScaleImgViewSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (xyCoordianteScaleImgViewSpace == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_coordinateClearView;
      ConstraintLayout xyCoordinateClearView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (xyCoordinateClearView == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_markImgView;
      ImageView xyMarkImgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (xyMarkImgView == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_rec2020ImgView;
      ImageView xyRec2020ImgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (xyRec2020ImgView == null) {
        break missingId;
      }

      id = com.pww.R.id.xy_rec709ImgView;
      ImageView xyRec709ImgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (xyRec709ImgView == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentPadClXyBinding((ConstraintLayout) rootView, padLightSliderView,
          padXyArrowBtn, padXyContainerLeft, padXyContainerRight, padXyCurrentColorView,
          padXyGuideLine, padXyPressView, padXyXButton, padXyYButton, xyCctImgView,
          xyColorSpaceImgView, xyCoordianteScaleImgView, xyCoordianteScaleImgViewSpace,
          xyCoordinateClearView, xyMarkImgView, xyRec2020ImgView, xyRec709ImgView);
    }
    // Turns the numeric id into its resource name for the message. For example, if only
    // xyMarkImgView is absent, the fourteen earlier lookups pass and id still holds
    // com.pww.R.id.xy_markImgView, so that name is reported. The local String shares the label's
    // name without conflict, because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind see it without declaring it; only
    // the first missing view is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
