/*
 * Binds the fragment_pad_effect_breath layout: its root ConstraintLayout plus five children, which
 * are two CLVerticalSliderViews, a Button, a CLCustomEffectSubGelView and a CLPadHSIChosenView.
 * The inflate overloads create the layout and pass the root to bind. bind looks up the five
 * children by com.pww.R ids in field order and builds the object only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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
 * Fields are final and set once by the private constructor, which is reached only through bind.
 */
public final class FragmentPadEffectBreathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLVerticalSliderView padEffectBreathCctSliderView;

  @NonNull
  public final CLCustomEffectSubGelView padEffectBreathGelRootView;

  @NonNull
  public final Button padEffectBreathGm0Button;

  @NonNull
  public final CLVerticalSliderView padEffectBreathGmSliderView;

  @NonNull
  public final CLPadHSIChosenView padEffectBreathHsiView;

  private FragmentPadEffectBreathBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLVerticalSliderView padEffectBreathCctSliderView,
      @NonNull CLCustomEffectSubGelView padEffectBreathGelRootView,
      @NonNull Button padEffectBreathGm0Button,
      @NonNull CLVerticalSliderView padEffectBreathGmSliderView,
      @NonNull CLPadHSIChosenView padEffectBreathHsiView) {
    this.rootView = rootView;
    this.padEffectBreathCctSliderView = padEffectBreathCctSliderView;
    this.padEffectBreathGelRootView = padEffectBreathGelRootView;
    this.padEffectBreathGm0Button = padEffectBreathGm0Button;
    this.padEffectBreathGmSliderView = padEffectBreathGmSliderView;
    this.padEffectBreathHsiView = padEffectBreathHsiView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadEffectBreathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params only, since attachToRoot is false.
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentPadEffectBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_effect_breath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and each child found must match its cast type; otherwise
   * a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static FragmentPadEffectBreathBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = com.pww.R.id.pad_effect_breath_cct_slider_view;
      CLVerticalSliderView padEffectBreathCctSliderView = (CLVerticalSliderView) ViewBindings.findChildViewById(rootView, id);
      if (padEffectBreathCctSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_breath_gel_root_view;
      CLCustomEffectSubGelView padEffectBreathGelRootView = (CLCustomEffectSubGelView) ViewBindings.findChildViewById(rootView, id);
      if (padEffectBreathGelRootView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_breath_gm_0_button;
      Button padEffectBreathGm0Button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (padEffectBreathGm0Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_breath_gm_slider_view;
      CLVerticalSliderView padEffectBreathGmSliderView = (CLVerticalSliderView) ViewBindings.findChildViewById(rootView, id);
      if (padEffectBreathGmSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_breath_hsi_view;
      CLPadHSIChosenView padEffectBreathHsiView = (CLPadHSIChosenView) ViewBindings.findChildViewById(rootView, id);
      if (padEffectBreathHsiView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast of rootView can still fail
      // if the root is another view type.
      return new FragmentPadEffectBreathBinding((ConstraintLayout) rootView,
          padEffectBreathCctSliderView, padEffectBreathGelRootView, padEffectBreathGm0Button,
          padEffectBreathGmSliderView, padEffectBreathHsiView);
    }
    // Example: if only the HSI view is missing, the first four lookups pass and id stays at
    // pad_effect_breath_hsi_view, so that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
