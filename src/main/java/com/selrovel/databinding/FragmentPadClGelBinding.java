/*
 * Holds typed references to the views of the pad gel fragment layout, so fragment code can reach
 * them without repeated id lookups. Both inflate overloads end in bind, which resolves the
 * seventeen child views by id in a fixed order. It calls the private constructor only after every
 * lookup has returned a view. The first id that cannot be found ends the search and is reported by
 * resource name in a NullPointerException. Beyond these final references the object keeps no
 * state, and getRoot returns the outer ConstraintLayout.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.Segment.CLSegmentedGroup;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

public final class FragmentPadClGelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two radio buttons that follow are bound as separate fields, each found by its own id under
   * the root, so code can address the group or a single button directly.
   */
  @NonNull
  public final CLSegmentedGroup padGelBrandSegment;

  @NonNull
  public final RadioButton padGelBrandSegmentLee;

  @NonNull
  public final RadioButton padGelBrandSegmentRosco;

  /**
   * Second segment group, following the same pattern as the brand group with its own two radio
   * button fields.
   */
  @NonNull
  public final CLSegmentedGroup padGelCctSegment;

  @NonNull
  public final RadioButton padGelCctSegment3200;

  @NonNull
  public final RadioButton padGelCctSegment5600;

  @NonNull
  public final ConstraintLayout padGelContainerLeft;

  @NonNull
  public final ConstraintLayout padGelContainerRight;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View padGelCurrentColorView;

  @NonNull
  public final Guideline padGelGuideLine;

  @NonNull
  public final CLVerticalSliderView padGelLightSliderView;

  @NonNull
  public final ImageView padGelPositionImg;

  @NonNull
  public final CLCustomManuallyPressAnimationView padGelPressView;

  @NonNull
  public final RecyclerView padGelRecyclerview;

  @NonNull
  public final ConstraintLayout padGelSearchBg;

  @NonNull
  public final EditText padGelSearchEditText;

  @NonNull
  public final ImageView padGelSearchImg;

  /**
   * Private and reached only from bind after all seventeen lookups succeed, so every argument is
   * non-null; the values are stored unchanged.
   */
  private FragmentPadClGelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLSegmentedGroup padGelBrandSegment, @NonNull RadioButton padGelBrandSegmentLee,
      @NonNull RadioButton padGelBrandSegmentRosco, @NonNull CLSegmentedGroup padGelCctSegment,
      @NonNull RadioButton padGelCctSegment3200, @NonNull RadioButton padGelCctSegment5600,
      @NonNull ConstraintLayout padGelContainerLeft, @NonNull ConstraintLayout padGelContainerRight,
      @NonNull View padGelCurrentColorView, @NonNull Guideline padGelGuideLine,
      @NonNull CLVerticalSliderView padGelLightSliderView, @NonNull ImageView padGelPositionImg,
      @NonNull CLCustomManuallyPressAnimationView padGelPressView,
      @NonNull RecyclerView padGelRecyclerview, @NonNull ConstraintLayout padGelSearchBg,
      @NonNull EditText padGelSearchEditText, @NonNull ImageView padGelSearchImg) {
    this.rootView = rootView;
    this.padGelBrandSegment = padGelBrandSegment;
    this.padGelBrandSegmentLee = padGelBrandSegmentLee;
    this.padGelBrandSegmentRosco = padGelBrandSegmentRosco;
    this.padGelCctSegment = padGelCctSegment;
    this.padGelCctSegment3200 = padGelCctSegment3200;
    this.padGelCctSegment5600 = padGelCctSegment5600;
    this.padGelContainerLeft = padGelContainerLeft;
    this.padGelContainerRight = padGelContainerRight;
    this.padGelCurrentColorView = padGelCurrentColorView;
    this.padGelGuideLine = padGelGuideLine;
    this.padGelLightSliderView = padGelLightSliderView;
    this.padGelPositionImg = padGelPositionImg;
    this.padGelPressView = padGelPressView;
    this.padGelRecyclerview = padGelRecyclerview;
    this.padGelSearchBg = padGelSearchBg;
    this.padGelSearchEditText = padGelSearchEditText;
    this.padGelSearchImg = padGelSearchImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the caller is responsible for placing the returned root in a
   * hierarchy.
   */
  @NonNull
  public static FragmentPadClGelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClGelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root that bind needs;
    // passing attachToParent through would make inflate return the parent instead, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_pad_cl_gel, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadClGelBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the error after the block names the view that was missing.
    int id;
    // Every null result breaks out of this labeled block, skipping the return and landing on the
    // throw. Example: with the search field absent, fifteen lookups pass, id is set to the edit
    // text's id, its lookup yields null, and the message names that id.
    missingId: {
      id = com.pww.R.id.pad_gel_brand_segment;
      // findChildViewById returns null for an id with no matching view below rootView; a match of
      // the wrong class fails at this assignment with a ClassCastException instead.
      CLSegmentedGroup padGelBrandSegment = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_brand_segment);
      if (padGelBrandSegment == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_brand_segment_lee;
      RadioButton padGelBrandSegmentLee = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_brand_segment_lee);
      if (padGelBrandSegmentLee == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_brand_segment_rosco;
      RadioButton padGelBrandSegmentRosco = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_brand_segment_rosco);
      if (padGelBrandSegmentRosco == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_cct_segment;
      CLSegmentedGroup padGelCctSegment = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_cct_segment);
      if (padGelCctSegment == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_cct_segment_3200;
      RadioButton padGelCctSegment3200 = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_cct_segment_3200);
      if (padGelCctSegment3200 == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_cct_segment_5600;
      RadioButton padGelCctSegment5600 = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_cct_segment_5600);
      if (padGelCctSegment5600 == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_container_left;
      ConstraintLayout padGelContainerLeft = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_container_left);
      if (padGelContainerLeft == null) {
        break missingId;
      }

      // One of two lookups in this method that use the app's own R class while the rest use
      // com.pww.R; either way the id must exist in the inflated layout.
      id = R.id.pad_gel_container_right;
      ConstraintLayout padGelContainerRight = ViewBindings.findChildViewById(rootView, R.id.pad_gel_container_right);
      if (padGelContainerRight == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_current_color_view;
      View padGelCurrentColorView = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_current_color_view);
      if (padGelCurrentColorView == null) {
        break missingId;
      }

      id = R.id.pad_gel_guide_line;
      Guideline padGelGuideLine = ViewBindings.findChildViewById(rootView, R.id.pad_gel_guide_line);
      if (padGelGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_light_slider_view;
      CLVerticalSliderView padGelLightSliderView = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_light_slider_view);
      if (padGelLightSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_position_img;
      ImageView padGelPositionImg = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_position_img);
      if (padGelPositionImg == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_press_view;
      CLCustomManuallyPressAnimationView padGelPressView = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_press_view);
      if (padGelPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_recyclerview;
      RecyclerView padGelRecyclerview = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_recyclerview);
      if (padGelRecyclerview == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_search_bg;
      ConstraintLayout padGelSearchBg = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_search_bg);
      if (padGelSearchBg == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_search_edit_text;
      EditText padGelSearchEditText = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_search_edit_text);
      if (padGelSearchEditText == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gel_search_img;
      ImageView padGelSearchImg = ViewBindings.findChildViewById(rootView, com.pww.R.id.pad_gel_search_img);
      if (padGelSearchImg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentPadClGelBinding((ConstraintLayout) rootView, padGelBrandSegment,
          padGelBrandSegmentLee, padGelBrandSegmentRosco, padGelCctSegment, padGelCctSegment3200,
          padGelCctSegment5600, padGelContainerLeft, padGelContainerRight, padGelCurrentColorView,
          padGelGuideLine, padGelLightSliderView, padGelPositionImg, padGelPressView,
          padGelRecyclerview, padGelSearchBg, padGelSearchEditText, padGelSearchImg);
    }
    // Reached only through a break, so id holds the failed lookup's id; getResourceName expands it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
