/*
 * Binds fragment_effect_explode to public final fields: two sliders, a CLPhoneHSIChosenView, a
 * CLSegmentedGroup, two RadioButtons and a TextView. inflate produces the tree and calls bind.
 * bind looks up all seven ids in a fixed order and builds the binding only if each one is found;
 * otherwise it throws for the first one missing. The two RadioButton fields are found directly by
 * id, not through explodeSegment.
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

public final class FragmentEffectExplodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew explodeCctView;

  @NonNull
  public final CustomTxtBtnSliderViiew explodeGmView;

  @NonNull
  public final CLPhoneHSIChosenView explodeHsiView;

  @NonNull
  public final CLSegmentedGroup explodeSegment;

  @NonNull
  public final RadioButton explodeSegmentColor;

  @NonNull
  public final RadioButton explodeSegmentWhite;

  /**
   * Its id, type_txt, has no explode_ prefix and is also looked up by the ff binding; within this
   * tree the first descendant matching it is used.
   */
  @NonNull
  public final TextView typeTxt;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null; the
   * parameter order follows the lookup order in bind.
   */
  private FragmentEffectExplodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew explodeCctView,
      @NonNull CustomTxtBtnSliderViiew explodeGmView, @NonNull CLPhoneHSIChosenView explodeHsiView,
      @NonNull CLSegmentedGroup explodeSegment, @NonNull RadioButton explodeSegmentColor,
      @NonNull RadioButton explodeSegmentWhite, @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.explodeCctView = explodeCctView;
    this.explodeGmView = explodeGmView;
    this.explodeHsiView = explodeHsiView;
    this.explodeSegment = explodeSegment;
    this.explodeSegmentColor = explodeSegmentColor;
    this.explodeSegmentWhite = explodeSegmentWhite;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectExplodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectExplodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the call returns the root rather than the parent; addView then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_effect_explode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectExplodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.pww.R.id.explode_cct_view;
      CustomTxtBtnSliderViiew explodeCctView = ViewBindings.findChildViewById(rootView, id);
      if (explodeCctView == null) {
        break missingId;
      }

      id = com.pww.R.id.explode_gm_view;
      CustomTxtBtnSliderViiew explodeGmView = ViewBindings.findChildViewById(rootView, id);
      if (explodeGmView == null) {
        break missingId;
      }

      id = com.pww.R.id.explode_hsi_view;
      CLPhoneHSIChosenView explodeHsiView = ViewBindings.findChildViewById(rootView, id);
      if (explodeHsiView == null) {
        break missingId;
      }

      id = com.pww.R.id.explode_segment;
      // The group is resolved by id like any other view; nothing here links it to the two
      // RadioButtons found next.
      CLSegmentedGroup explodeSegment = ViewBindings.findChildViewById(rootView, id);
      if (explodeSegment == null) {
        break missingId;
      }

      id = com.pww.R.id.explode_segment_color;
      RadioButton explodeSegmentColor = ViewBindings.findChildViewById(rootView, id);
      if (explodeSegmentColor == null) {
        break missingId;
      }

      id = com.pww.R.id.explode_segment_white;
      RadioButton explodeSegmentWhite = ViewBindings.findChildViewById(rootView, id);
      if (explodeSegmentWhite == null) {
        break missingId;
      }

      id = com.pww.R.id.type_txt;
      // A failure here is reported only after six successful lookups, and the views already found
      // are dropped along with the exception.
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order; the two sliders share a type,
      // as do the two RadioButtons, so a swap would still compile.
      return new FragmentEffectExplodeBinding((ConstraintLayout) rootView, explodeCctView,
          explodeGmView, explodeHsiView, explodeSegment, explodeSegmentColor, explodeSegmentWhite,
          typeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
