/*
 * Binds the welding effect pad layout to a holder with the ConstraintLayout root and five
 * children: cct, gm and min vertical sliders, a gm 0 button and an hsi chooser. Create it with
 * inflate, which builds the tree and delegates to bind, or call bind on a tree inflated elsewhere.
 * bind checks each id in turn and throws on the first absent one, so every public field is
 * non-null once construction returns. The fields are final, so the same views stay bound for the
 * binding's whole life.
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
import com.selrovel.widget.HSIChosenView.PadHSIChosenView.CLPadHSIChosenView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

public final class FragmentPadEffectWeldingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLVerticalSliderView padEffectWeldingCctSliderView;

  @NonNull
  public final Button padEffectWeldingGm0Button;

  @NonNull
  public final CLVerticalSliderView padEffectWeldingGmSliderView;

  @NonNull
  public final CLPadHSIChosenView padEffectWeldingHsiView;

  @NonNull
  public final CLVerticalSliderView padEffectWeldingMinSliderView;

  /**
   * Argument order must match the call in bind. Three parameters share the CLVerticalSliderView
   * type, so swapping the cct, gm and min sliders would still compile but would bind the wrong
   * views.
   */
  private FragmentPadEffectWeldingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLVerticalSliderView padEffectWeldingCctSliderView,
      @NonNull Button padEffectWeldingGm0Button,
      @NonNull CLVerticalSliderView padEffectWeldingGmSliderView,
      @NonNull CLPadHSIChosenView padEffectWeldingHsiView,
      @NonNull CLVerticalSliderView padEffectWeldingMinSliderView) {
    this.rootView = rootView;
    this.padEffectWeldingCctSliderView = padEffectWeldingCctSliderView;
    this.padEffectWeldingGm0Button = padEffectWeldingGm0Button;
    this.padEffectWeldingGmSliderView = padEffectWeldingGmSliderView;
    this.padEffectWeldingHsiView = padEffectWeldingHsiView;
    this.padEffectWeldingMinSliderView = padEffectWeldingMinSliderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadEffectWeldingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadEffectWeldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_effect_welding, parent, false);
    // When true, parent must be non-null; addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Each
   * view must sit under a descendant with that id and have the expected class, otherwise the typed
   * assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentPadEffectWeldingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.pww.R.id.pad_effect_welding_cct_slider_view;
      CLVerticalSliderView padEffectWeldingCctSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectWeldingCctSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_welding_gm_0_button;
      Button padEffectWeldingGm0Button = ViewBindings.findChildViewById(rootView, id);
      if (padEffectWeldingGm0Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_welding_gm_slider_view;
      CLVerticalSliderView padEffectWeldingGmSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectWeldingGmSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_welding_hsi_view;
      CLPadHSIChosenView padEffectWeldingHsiView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectWeldingHsiView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_effect_welding_min_slider_view;
      CLVerticalSliderView padEffectWeldingMinSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padEffectWeldingMinSliderView == null) {
        break missingId;
      }

      return new FragmentPadEffectWeldingBinding((ConstraintLayout) rootView,
          padEffectWeldingCctSliderView, padEffectWeldingGm0Button, padEffectWeldingGmSliderView,
          padEffectWeldingHsiView, padEffectWeldingMinSliderView);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // only the min slider is absent, the first four lookups succeed and the message names
    // pad_effect_welding_min_slider_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
