/*
 * Binds the strobe effect pad layout: a ConstraintLayout root holding cct and gm sliders, a gm 0
 * button, an hsi chooser and a gel view of type CLCustomEffectSubGelView. inflate builds the view
 * tree from R.layout.fragment_pad_effect_strobe and forwards its root to bind. bind resolves the
 * five children by id and wraps them, with the root, in an immutable holder. A failed lookup stops
 * binding at once with a NullPointerException carrying the resource name, so no partly filled
 * binding is ever returned.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.CLCustomEffectSubGelView;
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

/**
 * All fields are final and set once in the constructor; the binding keeps no other state and never
 * detaches or releases its views.
 */
public final class FragmentPadEffectStrobeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLVerticalSliderView padEffectStrobeCctSliderView;

  @NonNull
  public final CLCustomEffectSubGelView padEffectStrobeGelRootView;

  @NonNull
  public final Button padEffectStrobeGm0Button;

  @NonNull
  public final CLVerticalSliderView padEffectStrobeGmSliderView;

  @NonNull
  public final CLPadHSIChosenView padEffectStrobeHsiView;

  private FragmentPadEffectStrobeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLVerticalSliderView padEffectStrobeCctSliderView,
      @NonNull CLCustomEffectSubGelView padEffectStrobeGelRootView,
      @NonNull Button padEffectStrobeGm0Button,
      @NonNull CLVerticalSliderView padEffectStrobeGmSliderView,
      @NonNull CLPadHSIChosenView padEffectStrobeHsiView) {
    this.rootView = rootView;
    this.padEffectStrobeCctSliderView = padEffectStrobeCctSliderView;
    this.padEffectStrobeGelRootView = padEffectStrobeGelRootView;
    this.padEffectStrobeGm0Button = padEffectStrobeGm0Button;
    this.padEffectStrobeGmSliderView = padEffectStrobeGmSliderView;
    this.padEffectStrobeHsiView = padEffectStrobeHsiView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadEffectStrobeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadEffectStrobeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated layout root; with true,
    // LayoutInflater would return parent, so attaching is done by hand just below instead.
    View root = inflater.inflate(R.layout.fragment_pad_effect_strobe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups matters only for the error: when several ids are absent, the message
   * names the first in the sequence cct slider, gel root, gm 0 button, gm slider, hsi view.
   */
  @NonNull
  public static FragmentPadEffectStrobeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.pww.R.id.pad_effect_strobe_cct_slider_view;
      CLVerticalSliderView padEffectStrobeCctSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectStrobeCctSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_strobe_gel_root_view;
      CLCustomEffectSubGelView padEffectStrobeGelRootView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectStrobeGelRootView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_strobe_gm_0_button;
      Button padEffectStrobeGm0Button = ViewBindings.findChildViewById(rootView, id);
      if (padEffectStrobeGm0Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_strobe_gm_slider_view;
      CLVerticalSliderView padEffectStrobeGmSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectStrobeGmSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_strobe_hsi_view;
      CLPadHSIChosenView padEffectStrobeHsiView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectStrobeHsiView == null) {
        break missingId;
      }

      return new FragmentPadEffectStrobeBinding((ConstraintLayout) rootView,
          padEffectStrobeCctSliderView, padEffectStrobeGelRootView, padEffectStrobeGm0Button,
          padEffectStrobeGmSliderView, padEffectStrobeHsiView);
    }
    // getResourceName turns the integer id into a full name of the form package:type/entry, which
    // makes the failure readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
