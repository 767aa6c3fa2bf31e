/*
 * Holds typed references to the views of the pad effect fragment layout, so fragment code can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves each of the twenty-one child views by id in a fixed order and builds the
 * instance only when every lookup has found a view. The first missing id stops the search and is
 * reported by its resource name. Beyond these final references the object keeps no state, and
 * getRoot returns the outer ConstraintLayout.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selrovel.R;
import com.selrovel.widget.Custom.CustomPadEffectArrowBtnView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

/**
 * Every view field is final and non-null once construction succeeds, because bind calls the
 * constructor only after every lookup has returned a view.
 */
public final class FragmentPadClEffectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout; bind casts the passed root to this type, so a root of another class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout padEffectContainerLeft;

  @NonNull
  public final ConstraintLayout padEffectContainerRight;

  @NonNull
  public final ImageView padEffectCurrentEffectImg;

  /**
   * First of three arrow button views of the same class; the second and third are told apart from
   * it only by their ids.
   */
  @NonNull
  public final CustomPadEffectArrowBtnView padEffectFirstArrowBtn;

  @NonNull
  public final Guideline padEffectGuideLine;

  /**
   * One of two vertical sliders here; the speed slider shares its class, so swapping the two
   * fields would still compile.
   */
  @NonNull
  public final CLVerticalSliderView padEffectLightSliderView;

  @NonNull
  public final ConstraintLayout padEffectPauseConstraint;

  @NonNull
  public final ImageView padEffectPauseImg;

  @NonNull
  public final TextView padEffectPauseTxt;

  @NonNull
  public final ConstraintLayout padEffectPlayConstraint;

  @NonNull
  public final ImageView padEffectPlayImg;

  @NonNull
  public final ScrollView padEffectScrollview;

  @NonNull
  public final CustomPadEffectArrowBtnView padEffectSecondArrowBtn;

  @NonNull
  public final CLVerticalSliderView padEffectSpeedSliderView;

  @NonNull
  public final TextView padEffectStartTxt;

  @NonNull
  public final ConstraintLayout padEffectStopConstraint;

  @NonNull
  public final ImageView padEffectStopImg;

  @NonNull
  public final TextView padEffectStopTxt;

  @NonNull
  public final TabLayout padEffectTab;

  @NonNull
  public final CustomPadEffectArrowBtnView padEffectThirdArrowBtn;

  @NonNull
  public final ConstraintLayout padEffectViewContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the values are stored unchanged.
   */
  private FragmentPadClEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout padEffectContainerLeft,
      @NonNull ConstraintLayout padEffectContainerRight, @NonNull ImageView padEffectCurrentEffectImg,
      @NonNull CustomPadEffectArrowBtnView padEffectFirstArrowBtn,
      @NonNull Guideline padEffectGuideLine, @NonNull CLVerticalSliderView padEffectLightSliderView,
      @NonNull ConstraintLayout padEffectPauseConstraint, @NonNull ImageView padEffectPauseImg,
      @NonNull TextView padEffectPauseTxt, @NonNull ConstraintLayout padEffectPlayConstraint,
      @NonNull ImageView padEffectPlayImg, @NonNull ScrollView padEffectScrollview,
      @NonNull CustomPadEffectArrowBtnView padEffectSecondArrowBtn,
      @NonNull CLVerticalSliderView padEffectSpeedSliderView, @NonNull TextView padEffectStartTxt,
      @NonNull ConstraintLayout padEffectStopConstraint, @NonNull ImageView padEffectStopImg,
      @NonNull TextView padEffectStopTxt, @NonNull TabLayout padEffectTab,
      @NonNull CustomPadEffectArrowBtnView padEffectThirdArrowBtn,
      @NonNull ConstraintLayout padEffectViewContainer) {
    this.rootView = rootView;
    this.padEffectContainerLeft = padEffectContainerLeft;
    this.padEffectContainerRight = padEffectContainerRight;
    this.padEffectCurrentEffectImg = padEffectCurrentEffectImg;
    this.padEffectFirstArrowBtn = padEffectFirstArrowBtn;
    this.padEffectGuideLine = padEffectGuideLine;
    this.padEffectLightSliderView = padEffectLightSliderView;
    this.padEffectPauseConstraint = padEffectPauseConstraint;
    this.padEffectPauseImg = padEffectPauseImg;
    this.padEffectPauseTxt = padEffectPauseTxt;
    this.padEffectPlayConstraint = padEffectPlayConstraint;
    this.padEffectPlayImg = padEffectPlayImg;
    this.padEffectScrollview = padEffectScrollview;
    this.padEffectSecondArrowBtn = padEffectSecondArrowBtn;
    this.padEffectSpeedSliderView = padEffectSpeedSliderView;
    this.padEffectStartTxt = padEffectStartTxt;
    this.padEffectStopConstraint = padEffectStopConstraint;
    this.padEffectStopImg = padEffectStopImg;
    this.padEffectStopTxt = padEffectStopTxt;
    this.padEffectTab = padEffectTab;
    this.padEffectThirdArrowBtn = padEffectThirdArrowBtn;
    this.padEffectViewContainer = padEffectViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root in a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentPadClEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root rather than the
    // parent; attaching is done by hand below, and bind still receives the layout root to search.
    View root = inflater.inflate(R.layout.fragment_pad_cl_effect, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly and
    // a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of fragment_pad_cl_effect, not only one made by inflate, so a
   * fragment can bind a view it already holds.
   */
  @NonNull
  public static FragmentPadClEffectBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so that when the block below is left early
    // the error message names exactly the view that was not found.
    int id;
    // Labeled block used as a single failure exit: each null check breaks out of it, skipping the
    // constructor call and falling through to the throw. Example: if the light slider is absent,
    // the five earlier lookups succeed, id is set to the slider's id, its lookup returns null, and
    // the break jumps straight to building the error message.
    missingId: {
      id = R.id.pad_effect_container_left;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // the declared type is taken on trust, so a view of another class with this id fails with a
      // ClassCastException at this assignment rather than with the missing-id error.
      ConstraintLayout padEffectContainerLeft = ViewBindings.findChildViewById(rootView, R.id.pad_effect_container_left);
      if (padEffectContainerLeft == null) {
        break missingId;
      }

      id = R.id.pad_effect_container_right;
      ConstraintLayout padEffectContainerRight = ViewBindings.findChildViewById(rootView, R.id.pad_effect_container_right);
      if (padEffectContainerRight == null) {
        break missingId;
      }

      // Most of the remaining lookups take their ids from com.pww.R instead of the app's own R
      // class; either way the id must exist in the inflated layout, or bind reports it as missing.
      id = com.pww.R.id.pad_effect_current_effect_img;
      ImageView padEffectCurrentEffectImg = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_current_effect_img);
      if (padEffectCurrentEffectImg == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_first_arrow_btn;
      CustomPadEffectArrowBtnView padEffectFirstArrowBtn = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_first_arrow_btn);
      if (padEffectFirstArrowBtn == null) {
        break missingId;
      }

      id = R.id.pad_effect_guide_line;
      Guideline padEffectGuideLine = ViewBindings.findChildViewById(rootView, R.id.pad_effect_guide_line);
      if (padEffectGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_light_slider_view;
      CLVerticalSliderView padEffectLightSliderView = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_light_slider_view);
      if (padEffectLightSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_pause_constraint;
      ConstraintLayout padEffectPauseConstraint = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_pause_constraint);
      if (padEffectPauseConstraint == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_pause_img;
      ImageView padEffectPauseImg = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_pause_img);
      if (padEffectPauseImg == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_pause_txt;
      TextView padEffectPauseTxt = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_pause_txt);
      if (padEffectPauseTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_play_constraint;
      ConstraintLayout padEffectPlayConstraint = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_play_constraint);
      if (padEffectPlayConstraint == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_play_img;
      ImageView padEffectPlayImg = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_play_img);
      if (padEffectPlayImg == null) {
        break missingId;
      }

      id = R.id.pad_effect_scrollview;
      ScrollView padEffectScrollview = ViewBindings.findChildViewById(rootView, R.id.pad_effect_scrollview);
      if (padEffectScrollview == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_second_arrow_btn;
      CustomPadEffectArrowBtnView padEffectSecondArrowBtn = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_second_arrow_btn);
      if (padEffectSecondArrowBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_speed_slider_view;
      CLVerticalSliderView padEffectSpeedSliderView = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_speed_slider_view);
      if (padEffectSpeedSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_start_txt;
      TextView padEffectStartTxt = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_start_txt);
      if (padEffectStartTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_stop_constraint;
      ConstraintLayout padEffectStopConstraint = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_stop_constraint);
      if (padEffectStopConstraint == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_stop_img;
      ImageView padEffectStopImg = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_stop_img);
      if (padEffectStopImg == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_stop_txt;
      TextView padEffectStopTxt = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_stop_txt);
      if (padEffectStopTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_tab;
      TabLayout padEffectTab = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_tab);
      if (padEffectTab == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_third_arrow_btn;
      CustomPadEffectArrowBtnView padEffectThirdArrowBtn = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_effect_third_arrow_btn);
      if (padEffectThirdArrowBtn == null) {
        break missingId;
      }

      id = R.id.pad_effect_view_container;
      ConstraintLayout padEffectViewContainer = ViewBindings.findChildViewById(rootView, R.id.pad_effect_view_container);
      if (padEffectViewContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new FragmentPadClEffectBinding((ConstraintLayout) rootView, padEffectContainerLeft,
          padEffectContainerRight, padEffectCurrentEffectImg, padEffectFirstArrowBtn,
          padEffectGuideLine, padEffectLightSliderView, padEffectPauseConstraint,
          padEffectPauseImg, padEffectPauseTxt, padEffectPlayConstraint, padEffectPlayImg,
          padEffectScrollview, padEffectSecondArrowBtn, padEffectSpeedSliderView, padEffectStartTxt,
          padEffectStopConstraint, padEffectStopImg, padEffectStopTxt, padEffectTab,
          padEffectThirdArrowBtn, padEffectViewContainer);
    }
    // Runs only after a break, so id holds the failed lookup's id; getResourceName expands it into
    // a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
