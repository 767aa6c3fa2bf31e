/*
 * Binds the fireworks effect layout's seven required child views to typed fields. Both inflate
 * overloads build the tree from R.layout.fragment_effect_fireworks and pass its root to bind, and
 * bind also accepts a tree inflated elsewhere. bind looks up each child by id. If any child is
 * absent it throws a NullPointerException naming the first missing id, so a returned binding holds
 * a non-null reference for every field.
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
import com.selrovel.widget.Segment.CLSegmentedGroup;

public final class FragmentEffectFireworksBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew fireworksCctView;

  @NonNull
  public final CustomTxtBtnSliderViiew fireworksGmView;

  @NonNull
  public final CustomTxtBtnSliderViiew fireworksSatView;

  @NonNull
  public final CLSegmentedGroup fireworksSegment;

  @NonNull
  public final RadioButton fireworksSegmentColor;

  @NonNull
  public final RadioButton fireworksSegmentWhite;

  @NonNull
  public final TextView typeTxt;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * found their views.
   */
  private FragmentEffectFireworksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew fireworksCctView,
      @NonNull CustomTxtBtnSliderViiew fireworksGmView,
      @NonNull CustomTxtBtnSliderViiew fireworksSatView,
      @NonNull CLSegmentedGroup fireworksSegment, @NonNull RadioButton fireworksSegmentColor,
      @NonNull RadioButton fireworksSegmentWhite, @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.fireworksCctView = fireworksCctView;
    this.fireworksGmView = fireworksGmView;
    this.fireworksSatView = fireworksSatView;
    this.fireworksSegment = fireworksSegment;
    this.fireworksSegmentColor = fireworksSegmentColor;
    this.fireworksSegmentWhite = fireworksSegmentWhite;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectFireworksBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectFireworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_effect_fireworks, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectFireworksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so views after a missing one are
    // never searched.
    missingId: {
      id = com.pww.R.id.fireworks_cct_view;
      CustomTxtBtnSliderViiew fireworksCctView = ViewBindings.findChildViewById(rootView, id);
      if (fireworksCctView == null) {
        break missingId;
      }

      id = com.pww.R.id.fireworks_gm_view;
      CustomTxtBtnSliderViiew fireworksGmView = ViewBindings.findChildViewById(rootView, id);
      if (fireworksGmView == null) {
        break missingId;
      }

      id = com.pww.R.id.fireworks_sat_view;
      CustomTxtBtnSliderViiew fireworksSatView = ViewBindings.findChildViewById(rootView, id);
      if (fireworksSatView == null) {
        break missingId;
      }

      id = com.pww.R.id.fireworks_segment;
      CLSegmentedGroup fireworksSegment = ViewBindings.findChildViewById(rootView, id);
      if (fireworksSegment == null) {
        break missingId;
      }

      id = com.pww.R.id.fireworks_segment_color;
      RadioButton fireworksSegmentColor = ViewBindings.findChildViewById(rootView, id);
      if (fireworksSegmentColor == null) {
        break missingId;
      }

      id = com.pww.R.id.fireworks_segment_white;
      RadioButton fireworksSegmentWhite = ViewBindings.findChildViewById(rootView, id);
      if (fireworksSegmentWhite == null) {
        break missingId;
      }

      id = com.pww.R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      return new FragmentEffectFireworksBinding((ConstraintLayout) rootView, fireworksCctView,
          fireworksGmView, fireworksSatView, fireworksSegment, fireworksSegmentColor,
          fireworksSegmentWhite, typeTxt);
    }
    // Reached only through a break; for example, if fireworks_sat_view is absent, id still holds
    // that id and getResourceName turns it into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
