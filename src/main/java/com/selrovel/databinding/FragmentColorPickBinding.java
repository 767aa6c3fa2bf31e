/*
 * Wraps the inflated color-pick layout and exposes its views as typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, which searches the
 * root's descendants for each required ID in a fixed order. It then either builds the object
 * through the private constructor or throws, naming the first ID it did not find. Instances only
 * hold view references and do no other work.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Button.CLCustomArrowBtn;
import com.selrovel.widget.Slider.ThinVerticalLabSliderView.CLThinVerticalLabSliderView;

public final class FragmentColorPickBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind also stores this same object in
   * colorPickLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLCustomArrowBtn areaOptionView;

  @NonNull
  public final TextView areaTitleTxt;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View circleColorView;

  @NonNull
  public final View colorBtn;

  @NonNull
  public final ImageView colorPickAddPickerImg;

  @NonNull
  public final ConstraintLayout colorPickAddPickerLayout;

  @NonNull
  public final TextView colorPickAddPickerTipsText;

  @NonNull
  public final CLThinVerticalLabSliderView colorPickExposureSlider;

  @NonNull
  public final TextView colorPickExposureTitleTxt;

  /**
   * Holds the root view itself rather than a child found by ID, so it is the same ConstraintLayout
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout colorPickLayout;

  @NonNull
  public final ConstraintLayout colorPickRealTimeLayout;

  @NonNull
  public final SwitchCompat colorPickSwi;

  @NonNull
  public final TextView colorPickSwitchTipsText;

  @NonNull
  public final ConstraintLayout colorPickTopLayout;

  @NonNull
  public final CLThinVerticalLabSliderView colorPickZoomSlider;

  @NonNull
  public final TextView colorPickZoomTitleTxt;

  /**
   * The only field that may be null: bind stores whatever its lookup returns without a check, so
   * code using it must test for null first.
   */
  @Nullable
  public final ConstraintLayout padColorPickRootLayout;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so bind is the only way to get an instance, and bind passes it views it has already
   * checked for null, apart from padColorPickRootLayout.
   */
  private FragmentColorPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLCustomArrowBtn areaOptionView, @NonNull TextView areaTitleTxt,
      @NonNull ConstraintLayout bottomContainer, @NonNull View circleColorView,
      @NonNull View colorBtn, @NonNull ImageView colorPickAddPickerImg,
      @NonNull ConstraintLayout colorPickAddPickerLayout,
      @NonNull TextView colorPickAddPickerTipsText,
      @NonNull CLThinVerticalLabSliderView colorPickExposureSlider,
      @NonNull TextView colorPickExposureTitleTxt, @NonNull ConstraintLayout colorPickLayout,
      @NonNull ConstraintLayout colorPickRealTimeLayout, @NonNull SwitchCompat colorPickSwi,
      @NonNull TextView colorPickSwitchTipsText, @NonNull ConstraintLayout colorPickTopLayout,
      @NonNull CLThinVerticalLabSliderView colorPickZoomSlider,
      @NonNull TextView colorPickZoomTitleTxt, @Nullable ConstraintLayout padColorPickRootLayout,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.areaOptionView = areaOptionView;
    this.areaTitleTxt = areaTitleTxt;
    this.bottomContainer = bottomContainer;
    this.circleColorView = circleColorView;
    this.colorBtn = colorBtn;
    this.colorPickAddPickerImg = colorPickAddPickerImg;
    this.colorPickAddPickerLayout = colorPickAddPickerLayout;
    this.colorPickAddPickerTipsText = colorPickAddPickerTipsText;
    this.colorPickExposureSlider = colorPickExposureSlider;
    this.colorPickExposureTitleTxt = colorPickExposureTitleTxt;
    this.colorPickLayout = colorPickLayout;
    this.colorPickRealTimeLayout = colorPickRealTimeLayout;
    this.colorPickSwi = colorPickSwi;
    this.colorPickSwitchTipsText = colorPickSwitchTipsText;
    this.colorPickTopLayout = colorPickTopLayout;
    this.colorPickZoomSlider = colorPickZoomSlider;
    this.colorPickZoomTitleTxt = colorPickZoomTitleTxt;
    this.padColorPickRootLayout = padColorPickRootLayout;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the root itself rather than
    // the parent. A given parent is used only to build the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_color_pick, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree already inflated from this layout and inflates nothing itself; rootView
   * must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentColorPickBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a failed one, it still holds the ID that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // IDs come from two resource classes, com.pww.R and com.selrovel.R, depending on the view.
      // Each lookup searches the descendants of rootView and yields null when none has that ID.
      id = com.pww.R.id.area_option_view;
      CLCustomArrowBtn areaOptionView = ViewBindings.findChildViewById(rootView, id);
      if (areaOptionView == null) {
        break missingId;
      }

      id = com.pww.R.id.area_title_txt;
      TextView areaTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleTxt == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.circle_color_view;
      View circleColorView = ViewBindings.findChildViewById(rootView, id);
      if (circleColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.color_btn;
      View colorBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorBtn == null) {
        break missingId;
      }

      id = R.id.color_pick_add_picker_img;
      ImageView colorPickAddPickerImg = ViewBindings.findChildViewById(rootView, id);
      if (colorPickAddPickerImg == null) {
        break missingId;
      }

      id = com.pww.R.id.color_pick_add_picker_layout;
      ConstraintLayout colorPickAddPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorPickAddPickerLayout == null) {
        break missingId;
      }

      id = R.id.color_pick_add_picker_tips_text;
      TextView colorPickAddPickerTipsText = ViewBindings.findChildViewById(rootView, id);
      if (colorPickAddPickerTipsText == null) {
        break missingId;
      }

      id = com.pww.R.id.color_pick_exposure_slider;
      CLThinVerticalLabSliderView colorPickExposureSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorPickExposureSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.color_pick_exposure_title_txt;
      TextView colorPickExposureTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (colorPickExposureTitleTxt == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so this step cannot break out, though it throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout colorPickLayout = (ConstraintLayout) rootView;

      id = R.id.color_pick_real_time_layout;
      ConstraintLayout colorPickRealTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorPickRealTimeLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.color_pick_swi;
      SwitchCompat colorPickSwi = ViewBindings.findChildViewById(rootView, id);
      if (colorPickSwi == null) {
        break missingId;
      }

      id = com.pww.R.id.color_pick_switch_tips_text;
      TextView colorPickSwitchTipsText = ViewBindings.findChildViewById(rootView, id);
      if (colorPickSwitchTipsText == null) {
        break missingId;
      }

      id = com.pww.R.id.color_pick_top_layout;
      ConstraintLayout colorPickTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorPickTopLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.color_pick_zoom_slider;
      CLThinVerticalLabSliderView colorPickZoomSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorPickZoomSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.color_pick_zoom_title_txt;
      TextView colorPickZoomTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (colorPickZoomTitleTxt == null) {
        break missingId;
      }

      // Only present in some layout variants, so it may be null.
      ConstraintLayout padColorPickRootLayout = ViewBindings.findChildViewById(rootView,
          R.id.pad_color_pick_root_layout);

      // Checked after the optional lookup, so a layout lacking padColorPickRootLayout still
      // reaches this point, and a missing viewFinder reports its own ID.
      id = com.pww.R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; rootView is cast again because the root
      // field is typed ConstraintLayout.
      return new FragmentColorPickBinding((ConstraintLayout) rootView, areaOptionView, areaTitleTxt,
          bottomContainer, circleColorView, colorBtn, colorPickAddPickerImg,
          colorPickAddPickerLayout, colorPickAddPickerTipsText, colorPickExposureSlider,
          colorPickExposureTitleTxt, colorPickLayout, colorPickRealTimeLayout, colorPickSwi,
          colorPickSwitchTipsText, colorPickTopLayout, colorPickZoomSlider, colorPickZoomTitleTxt,
          padColorPickRootLayout, viewFinder);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry. For example,
    // if area_title_txt is absent, id still holds that ID and the name ends in id/area_title_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, which is unchecked, so callers
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
