/*
 * Binds the fragment_pad_effect_club layout to its root ConstraintLayout and one
 * CLVerticalSliderView field. The inflate overloads create the layout and pass the root to bind,
 * which requires that slider and otherwise throws a NullPointerException naming its id.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

public final class FragmentPadEffectClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLVerticalSliderView padEffectClubSatSliderView;

  private FragmentPadEffectClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLVerticalSliderView padEffectClubSatSliderView) {
    this.rootView = rootView;
    this.padEffectClubSatSliderView = padEffectClubSatSliderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadEffectClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the parent only supplies layout params; attachToParent true needs
   * a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentPadEffectClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_effect_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadEffectClubBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means the sat slider is absent and the
    // message names its id.
    missingId: {
      id = com.pww.R.id.pad_effect_club_sat_slider_view;
      CLVerticalSliderView padEffectClubSatSliderView = (CLVerticalSliderView) ViewBindings.findChildViewById(rootView, id);
      if (padEffectClubSatSliderView == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPadEffectClubBinding((ConstraintLayout) rootView,
          padEffectClubSatSliderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
