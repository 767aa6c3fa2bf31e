/*
 * Binds the pulse effect layout's seven required children to typed fields, among them a
 * CLPhoneHSIChosenView, a CLSegmentedGroup and two RadioButtons. inflate builds the tree from
 * R.layout.fragment_effect_pulse and delegates to bind, which looks up each child by id in field
 * order. The first child not found ends the search, and bind throws a NullPointerException with
 * that id's resource name. Only when all seven are found does it build a binding around the
 * ConstraintLayout root.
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
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew;
import com.selrovel.widget.HSIChosenView.PhoneHSIChosenView.CLPhoneHSIChosenView;
import com.selrovel.widget.Segment.CLSegmentedGroup;

public final class FragmentEffectPulseBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew pulseCctView;

  @NonNull
  public final CustomTxtBtnSliderViiew pulseGmView;

  @NonNull
  public final CLPhoneHSIChosenView pulseHsiView;

  @NonNull
  public final CLSegmentedGroup pulseSegment;

  @NonNull
  public final RadioButton pulseSegmentColor;

  @NonNull
  public final RadioButton pulseSegmentWhite;

  @NonNull
  public final TextView typeTxt;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private FragmentEffectPulseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew pulseCctView, @NonNull CustomTxtBtnSliderViiew pulseGmView,
      @NonNull CLPhoneHSIChosenView pulseHsiView, @NonNull CLSegmentedGroup pulseSegment,
      @NonNull RadioButton pulseSegmentColor, @NonNull RadioButton pulseSegmentWhite,
      @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.pulseCctView = pulseCctView;
    this.pulseGmView = pulseGmView;
    this.pulseHsiView = pulseHsiView;
    this.pulseSegment = pulseSegment;
    this.pulseSegmentColor = pulseSegmentColor;
    this.pulseSegmentWhite = pulseSegmentWhite;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectPulseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_effect_pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectPulseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = com.pww.R.id.pulse_cct_view;
      CustomTxtBtnSliderViiew pulseCctView = ViewBindings.findChildViewById(rootView, id);
      if (pulseCctView == null) {
        break missingId;
      }

      id = com.pww.R.id.pulse_gm_view;
      CustomTxtBtnSliderViiew pulseGmView = ViewBindings.findChildViewById(rootView, id);
      if (pulseGmView == null) {
        break missingId;
      }

      id = com.pww.R.id.pulse_hsi_view;
      // Assigning to the CLPhoneHSIChosenView type means a view with this id of another type fails
      // with ClassCastException, not the missing-view exception.
      CLPhoneHSIChosenView pulseHsiView = ViewBindings.findChildViewById(rootView, id);
      if (pulseHsiView == null) {
        break missingId;
      }

      id = com.pww.R.id.pulse_segment;
      CLSegmentedGroup pulseSegment = ViewBindings.findChildViewById(rootView, id);
      if (pulseSegment == null) {
        break missingId;
      }

      id = com.pww.R.id.pulse_segment_color;
      RadioButton pulseSegmentColor = ViewBindings.findChildViewById(rootView, id);
      if (pulseSegmentColor == null) {
        break missingId;
      }

      id = com.pww.R.id.pulse_segment_white;
      RadioButton pulseSegmentWhite = ViewBindings.findChildViewById(rootView, id);
      if (pulseSegmentWhite == null) {
        break missingId;
      }

      // type_txt is also looked up by the fireworks binding; each lookup searches only under the
      // root passed to its own bind.
      id = com.pww.R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      return new FragmentEffectPulseBinding((ConstraintLayout) rootView, pulseCctView, pulseGmView,
          pulseHsiView, pulseSegment, pulseSegmentColor, pulseSegmentWhite, typeTxt);
    }
    // Reached only by a break; for example, a missing pulse_segment_white leaves id at that id,
    // and the five views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
