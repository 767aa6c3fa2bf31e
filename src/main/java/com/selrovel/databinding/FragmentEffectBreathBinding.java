/*
 * Binds the breath-effect layout from R.layout.fragment_effect_breath to typed fields. inflate
 * produces the tree and hands it to bind, which resolves ten required child views by id in order
 * and passes them with the root to the private constructor. The first lookup that returns null
 * ends the search, and bind then throws a NullPointerException naming that resource. The segmented
 * group and its three radio buttons are bound as separate fields, so callers can reach each button
 * directly.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.CLCustomEffectSubGelView;
import com.selrovel.widget.Combination.CustomTxtArrowButtonView;
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew;
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView;
import com.selrovel.widget.Segment.CLSegmentedGroup;

public final class FragmentEffectBreathBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it without a check, so a root that is not a
   * ConstraintLayout throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew breathCctView;

  @NonNull
  public final CustomTxtArrowButtonView breathGelIndexView;

  @NonNull
  public final CLCustomEffectSubGelView breathGelRootView;

  @NonNull
  public final CustomTxtBtnSliderViiew breathGmView;

  @NonNull
  public final CLPhoneHSIChosenView breathHsiView;

  @NonNull
  public final CLSegmentedGroup breathSegment;

  @NonNull
  public final RadioButton breathSegmentColor;

  @NonNull
  public final RadioButton breathSegmentGel;

  @NonNull
  public final RadioButton breathSegmentWhite;

  @NonNull
  public final TextView typeTxt;

  /**
   * Only bind calls this, after every argument has been null-checked.
   */
  private FragmentEffectBreathBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew breathCctView,
      @NonNull CustomTxtArrowButtonView breathGelIndexView,
      @NonNull CLCustomEffectSubGelView breathGelRootView,
      @NonNull CustomTxtBtnSliderViiew breathGmView, @NonNull CLPhoneHSIChosenView breathHsiView,
      @NonNull CLSegmentedGroup breathSegment, @NonNull RadioButton breathSegmentColor,
      @NonNull RadioButton breathSegmentGel, @NonNull RadioButton breathSegmentWhite,
      @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.breathCctView = breathCctView;
    this.breathGelIndexView = breathGelIndexView;
    this.breathGelRootView = breathGelRootView;
    this.breathGmView = breathGmView;
    this.breathHsiView = breathHsiView;
    this.breathSegment = breathSegment;
    this.breathSegmentColor = breathSegmentColor;
    this.breathSegmentGel = breathSegmentGel;
    this.breathSegmentWhite = breathSegmentWhite;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectBreathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_breath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in declaration order and stops at the first missing one. Example: if
   * breath_cct_view is found and breath_gel_index_view is not, id is left at breath_gel_index_view
   * and the exception message carries its resource name.
   */
  @NonNull
  public static FragmentEffectBreathBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.pww.R.id.breath_cct_view;
      CustomTxtBtnSliderViiew breathCctView = ViewBindings.findChildViewById(rootView, id);
      if (breathCctView == null) {
        break missingId;
      }

      id = com.pww.R.id.breath_gel_index_view;
      CustomTxtArrowButtonView breathGelIndexView = ViewBindings.findChildViewById(rootView, id);
      if (breathGelIndexView == null) {
        break missingId;
      }

      id = com.pww.R.id.breath_gel_root_view;
      CLCustomEffectSubGelView breathGelRootView = ViewBindings.findChildViewById(rootView, id);
      if (breathGelRootView == null) {
        break missingId;
      }

      id = com.pww.R.id.breath_gm_view;
      CustomTxtBtnSliderViiew breathGmView = ViewBindings.findChildViewById(rootView, id);
      if (breathGmView == null) {
        break missingId;
      }

      id = com.pww.R.id.breath_hsi_view;
      CLPhoneHSIChosenView breathHsiView = ViewBindings.findChildViewById(rootView, id);
      if (breathHsiView == null) {
        break missingId;
      }

      id = com.pww.R.id.breath_segment;
      CLSegmentedGroup breathSegment = ViewBindings.findChildViewById(rootView, id);
      if (breathSegment == null) {
        break missingId;
      }

      // The radio buttons are looked up from the root rather than from breathSegment, so the
      // lookup does not depend on them sitting directly inside the group.
      id = com.pww.R.id.breath_segment_color;
      RadioButton breathSegmentColor = ViewBindings.findChildViewById(rootView, id);
      if (breathSegmentColor == null) {
        break missingId;
      }

      id = com.pww.R.id.breath_segment_gel;
      RadioButton breathSegmentGel = ViewBindings.findChildViewById(rootView, id);
      if (breathSegmentGel == null) {
        break missingId;
      }

      id = com.pww.R.id.breath_segment_white;
      RadioButton breathSegmentWhite = ViewBindings.findChildViewById(rootView, id);
      if (breathSegmentWhite == null) {
        break missingId;
      }

      id = com.pww.R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // The cast root becomes rootView; all other arguments were verified non-null above.
      return new FragmentEffectBreathBinding((ConstraintLayout) rootView, breathCctView,
          breathGelIndexView, breathGelRootView, breathGmView, breathHsiView, breathSegment,
          breathSegmentColor, breathSegmentGel, breathSegmentWhite, typeTxt);
    }
    // Only reached through a break, with id holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
