/*
 * Gives typed access to fragment_effect_ff: two sliders, an arrow-button view for
 * ff_frequency_view, a CLPhoneHSIChosenView, a CLSegmentedGroup, two RadioButtons and a TextView.
 * inflate builds the tree and calls bind. bind checks eight ids in order and either returns the
 * filled binding or throws a NullPointerException naming the first absent id.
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
import com.selrovel.widget.Combination.CustomTxtArrowButtonView;
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew;
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView;
import com.selrovel.widget.Segment.CLSegmentedGroup;

public final class FragmentEffectFfBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout so getRoot can return that type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew ffCctView;

  @NonNull
  public final CustomTxtArrowButtonView ffFrequencyView;

  @NonNull
  public final CustomTxtBtnSliderViiew ffGmView;

  @NonNull
  public final CLPhoneHSIChosenView ffHsiView;

  @NonNull
  public final CLSegmentedGroup ffSegment;

  @NonNull
  public final RadioButton ffSegmentColor;

  @NonNull
  public final RadioButton ffSegmentWhite;

  @NonNull
  public final TextView typeTxt;

  /**
   * ffCctView and ffGmView share a type, as do ffSegmentColor and ffSegmentWhite, so only their
   * position tells them apart.
   */
  private FragmentEffectFfBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew ffCctView,
      @NonNull CustomTxtArrowButtonView ffFrequencyView, @NonNull CustomTxtBtnSliderViiew ffGmView,
      @NonNull CLPhoneHSIChosenView ffHsiView, @NonNull CLSegmentedGroup ffSegment,
      @NonNull RadioButton ffSegmentColor, @NonNull RadioButton ffSegmentWhite,
      @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.ffCctView = ffCctView;
    this.ffFrequencyView = ffFrequencyView;
    this.ffGmView = ffGmView;
    this.ffHsiView = ffHsiView;
    this.ffSegment = ffSegment;
    this.ffSegmentColor = ffSegmentColor;
    this.ffSegmentWhite = ffSegmentWhite;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectFfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back unattached and with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectFfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_ff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectFfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.pww.R.id.ff_cct_view;
      CustomTxtBtnSliderViiew ffCctView = ViewBindings.findChildViewById(rootView, id);
      if (ffCctView == null) {
        break missingId;
      }

      // This is the only CustomTxtArrowButtonView in this layout, so the view at this id must be
      // of that class or a subclass.
      id = com.pww.R.id.ff_frequency_view;
      CustomTxtArrowButtonView ffFrequencyView = ViewBindings.findChildViewById(rootView, id);
      if (ffFrequencyView == null) {
        break missingId;
      }

      id = com.pww.R.id.ff_gm_view;
      CustomTxtBtnSliderViiew ffGmView = ViewBindings.findChildViewById(rootView, id);
      if (ffGmView == null) {
        break missingId;
      }

      id = com.pww.R.id.ff_hsi_view;
      CLPhoneHSIChosenView ffHsiView = ViewBindings.findChildViewById(rootView, id);
      if (ffHsiView == null) {
        break missingId;
      }

      id = com.pww.R.id.ff_segment;
      CLSegmentedGroup ffSegment = ViewBindings.findChildViewById(rootView, id);
      if (ffSegment == null) {
        break missingId;
      }

      id = com.pww.R.id.ff_segment_color;
      RadioButton ffSegmentColor = ViewBindings.findChildViewById(rootView, id);
      if (ffSegmentColor == null) {
        break missingId;
      }

      id = com.pww.R.id.ff_segment_white;
      RadioButton ffSegmentWhite = ViewBindings.findChildViewById(rootView, id);
      if (ffSegmentWhite == null) {
        break missingId;
      }

      // type_txt has the same name as in the explode layout, but the lookup is scoped to this
      // rootView, so each binding gets its own TextView.
      id = com.pww.R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. Example: with ff_gm_view missing, control breaks
      // at the third check and the message names ff_gm_view, even if later views are also missing.
      return new FragmentEffectFfBinding((ConstraintLayout) rootView, ffCctView, ffFrequencyView,
          ffGmView, ffHsiView, ffSegment, ffSegmentColor, ffSegmentWhite, typeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
