/*
 * Builds typed access to the fragment_effect_strobe layout. inflate creates the view tree from
 * that layout and hands its root to bind. bind looks up ten descendant views by id and passes
 * them, with the root, to the private constructor. Callers then reach those views through the
 * public final fields, and getRoot returns the ConstraintLayout to show or attach elsewhere. If
 * any required id is absent from the tree, bind throws instead of returning a partly filled
 * binding.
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

public final class FragmentEffectStrobeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and exposed only through getRoot, and its
   * ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * strobeCctView and strobeGmView have the same type and differ only by the id each was found
   * under.
   */
  @NonNull
  public final CustomTxtBtnSliderViiew strobeCctView;

  @NonNull
  public final CustomTxtArrowButtonView strobeGelIndexView;

  @NonNull
  public final CLCustomEffectSubGelView strobeGelRootView;

  @NonNull
  public final CustomTxtBtnSliderViiew strobeGmView;

  @NonNull
  public final CLPhoneHSIChosenView strobeHsiView;

  /**
   * Group that holds the three RadioButtons below. Each button is still bound as its own field,
   * found by its own id rather than reached through the group.
   */
  @NonNull
  public final CLSegmentedGroup strobeSegment;

  @NonNull
  public final RadioButton strobeSegmentColor;

  @NonNull
  public final RadioButton strobeSegmentGel;

  @NonNull
  public final RadioButton strobeSegmentWhite;

  @NonNull
  public final TextView typeTxt;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentEffectStrobeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew strobeCctView,
      @NonNull CustomTxtArrowButtonView strobeGelIndexView,
      @NonNull CLCustomEffectSubGelView strobeGelRootView,
      @NonNull CustomTxtBtnSliderViiew strobeGmView, @NonNull CLPhoneHSIChosenView strobeHsiView,
      @NonNull CLSegmentedGroup strobeSegment, @NonNull RadioButton strobeSegmentColor,
      @NonNull RadioButton strobeSegmentGel, @NonNull RadioButton strobeSegmentWhite,
      @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.strobeCctView = strobeCctView;
    this.strobeGelIndexView = strobeGelIndexView;
    this.strobeGelRootView = strobeGelRootView;
    this.strobeGmView = strobeGmView;
    this.strobeHsiView = strobeHsiView;
    this.strobeSegment = strobeSegment;
    this.strobeSegmentColor = strobeSegmentColor;
    this.strobeSegmentGel = strobeSegmentGel;
    this.strobeSegmentWhite = strobeSegmentWhite;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentEffectStrobeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because parent.addView is then
   * called directly.
   */
  @NonNull
  public static FragmentEffectStrobeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attach is false, so the inflater can build the root's layout params
    // from the parent while the attach happens in the next step. The returned view is therefore
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_effect_strobe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree shaped like this layout. After all ids are found, a root
   * that is not a ConstraintLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static FragmentEffectStrobeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor, and lands on the
    // throw below with id still holding the id that failed. Lookups stop at the first miss, so if
    // strobe_gm_view and type_txt were both absent, only strobe_gm_view would be named.
    missingId: {
      id = com.pww.R.id.strobe_cct_view;
      CustomTxtBtnSliderViiew strobeCctView = ViewBindings.findChildViewById(rootView, id);
      if (strobeCctView == null) {
        break missingId;
      }

      id = com.pww.R.id.strobe_gel_index_view;
      CustomTxtArrowButtonView strobeGelIndexView = ViewBindings.findChildViewById(rootView, id);
      if (strobeGelIndexView == null) {
        break missingId;
      }

      id = com.pww.R.id.strobe_gel_root_view;
      CLCustomEffectSubGelView strobeGelRootView = ViewBindings.findChildViewById(rootView, id);
      if (strobeGelRootView == null) {
        break missingId;
      }

      id = com.pww.R.id.strobe_gm_view;
      CustomTxtBtnSliderViiew strobeGmView = ViewBindings.findChildViewById(rootView, id);
      if (strobeGmView == null) {
        break missingId;
      }

      id = com.pww.R.id.strobe_hsi_view;
      CLPhoneHSIChosenView strobeHsiView = ViewBindings.findChildViewById(rootView, id);
      if (strobeHsiView == null) {
        break missingId;
      }

      id = com.pww.R.id.strobe_segment;
      CLSegmentedGroup strobeSegment = ViewBindings.findChildViewById(rootView, id);
      if (strobeSegment == null) {
        break missingId;
      }

      id = com.pww.R.id.strobe_segment_color;
      RadioButton strobeSegmentColor = ViewBindings.findChildViewById(rootView, id);
      if (strobeSegmentColor == null) {
        break missingId;
      }

      id = com.pww.R.id.strobe_segment_gel;
      RadioButton strobeSegmentGel = ViewBindings.findChildViewById(rootView, id);
      if (strobeSegmentGel == null) {
        break missingId;
      }

      id = com.pww.R.id.strobe_segment_white;
      RadioButton strobeSegmentWhite = ViewBindings.findChildViewById(rootView, id);
      if (strobeSegmentWhite == null) {
        break missingId;
      }

      id = com.pww.R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new FragmentEffectStrobeBinding((ConstraintLayout) rootView, strobeCctView,
          strobeGelIndexView, strobeGelRootView, strobeGmView, strobeHsiView, strobeSegment,
          strobeSegmentColor, strobeSegmentGel, strobeSegmentWhite, typeTxt);
    }
    // getResourceName turns the recorded int id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
