/*
 * Wraps one inflated layout that holds seven vertical sliders inside a scroll view, and hands out
 * typed references to them. Callers either call inflate, which inflates the layout resource and
 * passes the result to bind, or call bind on a view they already have. bind looks up every
 * required child by id in a fixed order. It stops at the first one it cannot find and throws with
 * that id's resource name; otherwise it builds an instance whose fields never change.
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
import com.selrovel.fragment.Pad.RGBWA.CLPadRGBWAFragmentScrollView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

/**
 * Holds views found once at bind time, so a fragment reads fields instead of repeating
 * findViewById calls; the constructor is private, so instances come only from bind after every
 * reference has been checked.
 */
public final class FragmentPadClRgbwaOrionBinding implements ViewBinding {
  /**
   * Same object as rootLayout; it is kept private and handed out through getRoot so the
   * ViewBinding contract returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLVerticalSliderView padRgbwaASliderViewOrion;

  @NonNull
  public final CLVerticalSliderView padRgbwaBSliderViewOrion;

  @NonNull
  public final CLVerticalSliderView padRgbwaCSliderViewOrion;

  @NonNull
  public final CLVerticalSliderView padRgbwaGSliderViewOrion;

  @NonNull
  public final CLVerticalSliderView padRgbwaLSliderViewOrion;

  @NonNull
  public final CLVerticalSliderView padRgbwaLightSliderView;

  @NonNull
  public final CLVerticalSliderView padRgbwaRSliderViewOrion;

  /**
   * Not a child lookup: bind fills this with the root view itself cast to ConstraintLayout, so
   * this field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CLPadRGBWAFragmentScrollView scrollview;

  @NonNull
  public final ConstraintLayout scrollviewConstraintLayout;

  private FragmentPadClRgbwaOrionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLVerticalSliderView padRgbwaASliderViewOrion,
      @NonNull CLVerticalSliderView padRgbwaBSliderViewOrion,
      @NonNull CLVerticalSliderView padRgbwaCSliderViewOrion,
      @NonNull CLVerticalSliderView padRgbwaGSliderViewOrion,
      @NonNull CLVerticalSliderView padRgbwaLSliderViewOrion,
      @NonNull CLVerticalSliderView padRgbwaLightSliderView,
      @NonNull CLVerticalSliderView padRgbwaRSliderViewOrion,
      @NonNull ConstraintLayout rootLayout, @NonNull CLPadRGBWAFragmentScrollView scrollview,
      @NonNull ConstraintLayout scrollviewConstraintLayout) {
    this.rootView = rootView;
    this.padRgbwaASliderViewOrion = padRgbwaASliderViewOrion;
    this.padRgbwaBSliderViewOrion = padRgbwaBSliderViewOrion;
    this.padRgbwaCSliderViewOrion = padRgbwaCSliderViewOrion;
    this.padRgbwaGSliderViewOrion = padRgbwaGSliderViewOrion;
    this.padRgbwaLSliderViewOrion = padRgbwaLSliderViewOrion;
    this.padRgbwaLightSliderView = padRgbwaLightSliderView;
    this.padRgbwaRSliderViewOrion = padRgbwaRSliderViewOrion;
    this.rootLayout = rootLayout;
    this.scrollview = scrollview;
    this.scrollviewConstraintLayout = scrollviewConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadClRgbwaOrionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached; the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClRgbwaOrionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater returns
    // the parent instead of the inflated root, and bind needs the root; the parent is still passed
    // so the root gets LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_pad_cl_rgbwa_orion, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadClRgbwaOrionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out past the return, leaving id holding the first
    // missing view's id; for example, if the A and B sliders exist but C does not, id is the C
    // slider's id when control leaves the block.
    missingId: {
      id = R.id.pad_rgbwa_a_slider_view_orion;
      CLVerticalSliderView padRgbwaASliderViewOrion = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaASliderViewOrion == null) {
        break missingId;
      }

      id = R.id.pad_rgbwa_b_slider_view_orion;
      CLVerticalSliderView padRgbwaBSliderViewOrion = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaBSliderViewOrion == null) {
        break missingId;
      }

      id = R.id.pad_rgbwa_c_slider_view_orion;
      CLVerticalSliderView padRgbwaCSliderViewOrion = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaCSliderViewOrion == null) {
        break missingId;
      }

      id = R.id.pad_rgbwa_g_slider_view_orion;
      CLVerticalSliderView padRgbwaGSliderViewOrion = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaGSliderViewOrion == null) {
        break missingId;
      }

      id = R.id.pad_rgbwa_l_slider_view_orion;
      CLVerticalSliderView padRgbwaLSliderViewOrion = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaLSliderViewOrion == null) {
        break missingId;
      }

      // This id is read from com.pww.R rather than com.selrovel.R, but it is still searched for
      // under rootView like the others.
      id = com.pww.R.id.pad_rgbwa_light_slider_view;
      CLVerticalSliderView padRgbwaLightSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaLightSliderView == null) {
        break missingId;
      }

      id = R.id.pad_rgbwa_r_slider_view_orion;
      CLVerticalSliderView padRgbwaRSliderViewOrion = ViewBindings.findChildViewById(rootView, id);
      if (padRgbwaRSliderViewOrion == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because ViewBindings.findChildViewById searches
      // only below the root; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollview;
      CLPadRGBWAFragmentScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.scrollview_constraint_layout;
      ConstraintLayout scrollviewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewConstraintLayout == null) {
        break missingId;
      }

      return new FragmentPadClRgbwaOrionBinding((ConstraintLayout) rootView,
          padRgbwaASliderViewOrion, padRgbwaBSliderViewOrion, padRgbwaCSliderViewOrion,
          padRgbwaGSliderViewOrion, padRgbwaLSliderViewOrion, padRgbwaLightSliderView,
          padRgbwaRSliderViewOrion, rootLayout, scrollview, scrollviewConstraintLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent
    // child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
