/*
 * Builds typed access to the fragment_effect_welding layout. inflate creates the tree and passes
 * its root to bind. bind resolves eight descendants by id in a fixed order and hands them, with
 * the root, to the private constructor. Callers use the public final fields, and getRoot returns
 * the root ConstraintLayout. The first id that cannot be found stops binding, and an exception
 * names that id.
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

public final class FragmentEffectWeldingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView typeTxt;

  /**
   * weldingCctView, weldingGmView and weldingMinView share one slider type and are told apart only
   * by the id each was bound from.
   */
  @NonNull
  public final CustomTxtBtnSliderViiew weldingCctView;

  @NonNull
  public final CustomTxtBtnSliderViiew weldingGmView;

  @NonNull
  public final CLPhoneHSIChosenView weldingHsiView;

  @NonNull
  public final CustomTxtBtnSliderViiew weldingMinView;

  /**
   * Group for the two RadioButtons below. Each button is also found and stored on its own by id.
   */
  @NonNull
  public final CLSegmentedGroup weldingSegment;

  @NonNull
  public final RadioButton weldingSegmentColor;

  @NonNull
  public final RadioButton weldingSegmentWhite;

  /**
   * Private, so instances exist only through bind, which passes no null view.
   */
  private FragmentEffectWeldingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView typeTxt, @NonNull CustomTxtBtnSliderViiew weldingCctView,
      @NonNull CustomTxtBtnSliderViiew weldingGmView,
      @NonNull CLPhoneHSIChosenView weldingHsiView,
      @NonNull CustomTxtBtnSliderViiew weldingMinView,
      @NonNull CLSegmentedGroup weldingSegment, @NonNull RadioButton weldingSegmentColor,
      @NonNull RadioButton weldingSegmentWhite) {
    this.rootView = rootView;
    this.typeTxt = typeTxt;
    this.weldingCctView = weldingCctView;
    this.weldingGmView = weldingGmView;
    this.weldingHsiView = weldingHsiView;
    this.weldingMinView = weldingMinView;
    this.weldingSegment = weldingSegment;
    this.weldingSegmentColor = weldingSegmentColor;
    this.weldingSegmentWhite = weldingSegmentWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static FragmentEffectWeldingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentEffectWeldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout root itself while still using
    // parent for layout params.
    View root = inflater.inflate(R.layout.fragment_effect_welding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectWeldingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null result breaks out of this labeled block to the throw, with id left at the failing
    // lookup. For example, if welding_hsi_view is absent, welding_min_view and the views after it
    // are never looked up.
    missingId: {
      id = com.pww.R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.welding_cct_view;
      CustomTxtBtnSliderViiew weldingCctView = ViewBindings.findChildViewById(rootView, id);
      if (weldingCctView == null) {
        break missingId;
      }

      id = com.pww.R.id.welding_gm_view;
      CustomTxtBtnSliderViiew weldingGmView = ViewBindings.findChildViewById(rootView, id);
      if (weldingGmView == null) {
        break missingId;
      }

      id = com.pww.R.id.welding_hsi_view;
      CLPhoneHSIChosenView weldingHsiView = ViewBindings.findChildViewById(rootView, id);
      if (weldingHsiView == null) {
        break missingId;
      }

      id = com.pww.R.id.welding_min_view;
      CustomTxtBtnSliderViiew weldingMinView = ViewBindings.findChildViewById(rootView, id);
      if (weldingMinView == null) {
        break missingId;
      }

      id = com.pww.R.id.welding_segment;
      CLSegmentedGroup weldingSegment = ViewBindings.findChildViewById(rootView, id);
      if (weldingSegment == null) {
        break missingId;
      }

      id = com.pww.R.id.welding_segment_color;
      RadioButton weldingSegmentColor = ViewBindings.findChildViewById(rootView, id);
      if (weldingSegmentColor == null) {
        break missingId;
      }

      id = com.pww.R.id.welding_segment_white;
      RadioButton weldingSegmentWhite = ViewBindings.findChildViewById(rootView, id);
      if (weldingSegmentWhite == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentEffectWeldingBinding((ConstraintLayout) rootView, typeTxt, weldingCctView,
          weldingGmView, weldingHsiView, weldingMinView, weldingSegment, weldingSegmentColor,
          weldingSegmentWhite);
    }
    // getResourceName turns the stored id into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
