/*
 * Binds the views of the fragment_pad_cl_rgbwa layout to typed final fields. These include a
 * button and a vertical slider paired under each of the letters R, G, B, W, A, C and L, plus a
 * separate light slider, a press view, containers, a guideline and two scroll views. Both inflate
 * overloads inflate the layout detached and hand the root to bind, which can also be called
 * directly on an inflated root. bind looks up twenty-three children by id in field order and
 * either builds the binding or throws an exception naming the first id not found. The
 * twenty-fourth field, rootViewGroup, is the root itself, so a constructed binding never holds a
 * null view.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.fragment.Pad.RGBWA.CLPadRGBWAFragmentScrollView;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

public final class FragmentPadClRgbwaBinding implements ViewBinding {
  /**
   * The same object as rootViewGroup; bind casts the one root to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padRgbwaAButton;

  @NonNull
  public final CLVerticalSliderView padRgbwaASliderView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padRgbwaBButton;

  @NonNull
  public final CLVerticalSliderView padRgbwaBSliderView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padRgbwaCButton;

  @NonNull
  public final CLVerticalSliderView padRgbwaCSliderView;

  @NonNull
  public final ConstraintLayout padRgbwaContainerLeft;

  @NonNull
  public final ConstraintLayout padRgbwaContainerRight;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padRgbwaGButton;

  @NonNull
  public final CLVerticalSliderView padRgbwaGSliderView;

  @NonNull
  public final Guideline padRgbwaGuideLine;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padRgbwaLButton;

  @NonNull
  public final CLVerticalSliderView padRgbwaLSliderView;

  @NonNull
  public final CLVerticalSliderView padRgbwaLightSliderView;

  @NonNull
  public final CLCustomManuallyPressAnimationView padRgbwaPressView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padRgbwaRButton;

  @NonNull
  public final CLVerticalSliderView padRgbwaRSliderView;

  @NonNull
  public final ConstraintLayout padRgbwaScrollContainer;

  /**
   * A plain ScrollView, separate from the scrollView field below; each has its own id, and both
   * must be present.
   */
  @NonNull
  public final ScrollView padRgbwaScrollView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padRgbwaWButton;

  @NonNull
  public final CLVerticalSliderView padRgbwaWSliderView;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is always the same object as
   * getRoot() and needs no null check.
   */
  @NonNull
  public final ConstraintLayout rootViewGroup;

  /**
   * A different view from padRgbwaScrollView, with its own id and the CLPadRGBWAFragmentScrollView
   * type; a view with this id but another class fails the typed assignment in bind.
   */
  @NonNull
  public final CLPadRGBWAFragmentScrollView scrollView;

  @NonNull
  public final ConstraintLayout scrollviewConstraintLayout;

  /**
   * Private, so every instance comes from bind after all twenty-three lookups succeeded. Many
   * parameters share a type, so the argument order in bind must match this parameter order one for
   * one; a swap would still compile but bind the wrong view to a field.
   */
  private FragmentPadClRgbwaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLIPadThemeDoubleTitleButtonView padRgbwaAButton,
      @NonNull CLVerticalSliderView padRgbwaASliderView,
      @NonNull CLIPadThemeDoubleTitleButtonView padRgbwaBButton,
      @NonNull CLVerticalSliderView padRgbwaBSliderView,
      @NonNull CLIPadThemeDoubleTitleButtonView padRgbwaCButton,
      @NonNull CLVerticalSliderView padRgbwaCSliderView,
      @NonNull ConstraintLayout padRgbwaContainerLeft,
      @NonNull ConstraintLayout padRgbwaContainerRight,
      @NonNull CLIPadThemeDoubleTitleButtonView padRgbwaGButton,
      @NonNull CLVerticalSliderView padRgbwaGSliderView, @NonNull Guideline padRgbwaGuideLine,
      @NonNull CLIPadThemeDoubleTitleButtonView padRgbwaLButton,
      @NonNull CLVerticalSliderView padRgbwaLSliderView,
      @NonNull CLVerticalSliderView padRgbwaLightSliderView,
      @NonNull CLCustomManuallyPressAnimationView padRgbwaPressView,
      @NonNull CLIPadThemeDoubleTitleButtonView padRgbwaRButton,
      @NonNull CLVerticalSliderView padRgbwaRSliderView,
      @NonNull ConstraintLayout padRgbwaScrollContainer, @NonNull ScrollView padRgbwaScrollView,
      @NonNull CLIPadThemeDoubleTitleButtonView padRgbwaWButton,
      @NonNull CLVerticalSliderView padRgbwaWSliderView,
      @NonNull ConstraintLayout rootViewGroup, @NonNull CLPadRGBWAFragmentScrollView scrollView,
      @NonNull ConstraintLayout scrollviewConstraintLayout) {
    this.rootView = rootView;
    this.padRgbwaAButton = padRgbwaAButton;
    this.padRgbwaASliderView = padRgbwaASliderView;
    this.padRgbwaBButton = padRgbwaBButton;
    this.padRgbwaBSliderView = padRgbwaBSliderView;
    this.padRgbwaCButton = padRgbwaCButton;
    this.padRgbwaCSliderView = padRgbwaCSliderView;
    this.padRgbwaContainerLeft = padRgbwaContainerLeft;
    this.padRgbwaContainerRight = padRgbwaContainerRight;
    this.padRgbwaGButton = padRgbwaGButton;
    this.padRgbwaGSliderView = padRgbwaGSliderView;
    this.padRgbwaGuideLine = padRgbwaGuideLine;
    this.padRgbwaLButton = padRgbwaLButton;
    this.padRgbwaLSliderView = padRgbwaLSliderView;
    this.padRgbwaLightSliderView = padRgbwaLightSliderView;
    this.padRgbwaPressView = padRgbwaPressView;
    this.padRgbwaRButton = padRgbwaRButton;
    this.padRgbwaRSliderView = padRgbwaRSliderView;
    this.padRgbwaScrollContainer = padRgbwaScrollContainer;
    this.padRgbwaScrollView = padRgbwaScrollView;
    this.padRgbwaWButton = padRgbwaWButton;
    this.padRgbwaWSliderView = padRgbwaWSliderView;
    this.rootViewGroup = rootViewGroup;
    this.scrollView = scrollView;
    this.scrollviewConstraintLayout = scrollviewConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the
   * overload below.
   */
  @NonNull
  public static FragmentPadClRgbwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind sees the standalone root, and adds it to parent only when
   * attachToParent is true; parent must then be non-null, or addView throws.
   */
  @NonNull
  public static FragmentPadClRgbwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_cl_rgbwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment from findChildViewById casts the found view to the local's type, so a view
   * with the right id but the wrong class throws ClassCastException rather than breaking out. The
   * root must be a ConstraintLayout, since it is cast both for rootViewGroup and in the return.
   */
  @NonNull
  public static FragmentPadClRgbwaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves the failed id in it. If only
    // pad_rgbwa_g_slider_view is absent, the nine lookups before it succeed, the break skips the
    // thirteen after it, and the message names that id.
    missingId: {
      id = com.pww.R.id.pad_rgbwa_a_button;
      CLIPadThemeDoubleTitleButtonView padRgbwaAButton = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaAButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_a_slider_view;
      CLVerticalSliderView padRgbwaASliderView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaASliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_b_button;
      CLIPadThemeDoubleTitleButtonView padRgbwaBButton = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaBButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_b_slider_view;
      CLVerticalSliderView padRgbwaBSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaBSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_c_button;
      CLIPadThemeDoubleTitleButtonView padRgbwaCButton = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaCButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_c_slider_view;
      CLVerticalSliderView padRgbwaCSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaCSliderView == null) {
        break missingId;
      }

      id = R.id.pad_rgbwa_container_left;
      ConstraintLayout padRgbwaContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaContainerLeft == null) {
        break missingId;
      }

      id = R.id.pad_rgbwa_container_right;
      ConstraintLayout padRgbwaContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaContainerRight == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_g_button;
      CLIPadThemeDoubleTitleButtonView padRgbwaGButton = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaGButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_g_slider_view;
      CLVerticalSliderView padRgbwaGSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaGSliderView == null) {
        break missingId;
      }

      id = R.id.pad_rgbwa_guide_line;
      Guideline padRgbwaGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_l_button;
      CLIPadThemeDoubleTitleButtonView padRgbwaLButton = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaLButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_l_slider_view;
      CLVerticalSliderView padRgbwaLSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaLSliderView == null) {
        break missingId;
      }

      // Looked up separately from the L slider above; the two ids are distinct and both are
      // required.
      id = com.pww.R.id.pad_rgbwa_light_slider_view;
      CLVerticalSliderView padRgbwaLightSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaLightSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_press_view;
      CLCustomManuallyPressAnimationView padRgbwaPressView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_r_button;
      CLIPadThemeDoubleTitleButtonView padRgbwaRButton = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaRButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_r_slider_view;
      CLVerticalSliderView padRgbwaRSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaRSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_scroll_container;
      ConstraintLayout padRgbwaScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaScrollContainer == null) {
        break missingId;
      }

      id = R.id.pad_rgbwa_scroll_view;
      ScrollView padRgbwaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaScrollView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_w_button;
      CLIPadThemeDoubleTitleButtonView padRgbwaWButton = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaWButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_rgbwa_w_slider_view;
      CLVerticalSliderView padRgbwaWSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaWSliderView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot cause a break. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the last two lookups run, so
      // a missing scrollView would then never be reported.
      ConstraintLayout rootViewGroup = (ConstraintLayout) rootView;

      // scrollView and scrollviewConstraintLayout are still required after the root cast; a
      // missing one breaks out exactly like the earlier lookups.
      id = R.id.scrollView;
      CLPadRGBWAFragmentScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollview_constraint_layout;
      ConstraintLayout scrollviewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewConstraintLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the arguments must line up
      // with the constructor's parameters in the same order.
      return new FragmentPadClRgbwaBinding((ConstraintLayout) rootView, padRgbwaAButton,
          padRgbwaASliderView, padRgbwaBButton, padRgbwaBSliderView, padRgbwaCButton,
          padRgbwaCSliderView, padRgbwaContainerLeft, padRgbwaContainerRight, padRgbwaGButton,
          padRgbwaGSliderView, padRgbwaGuideLine, padRgbwaLButton, padRgbwaLSliderView,
          padRgbwaLightSliderView, padRgbwaPressView, padRgbwaRButton, padRgbwaRSliderView,
          padRgbwaScrollContainer, padRgbwaScrollView, padRgbwaWButton, padRgbwaWSliderView,
          rootViewGroup, scrollView, scrollviewConstraintLayout);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id that
    // failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
