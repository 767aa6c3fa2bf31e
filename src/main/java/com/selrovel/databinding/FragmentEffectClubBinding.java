/*
 * Binds the fragment_effect_club layout, pairing an arrow-button view for club_colors_num_view
 * with a slider for club_sat_view. inflate builds the view tree and hands it to bind, which fills
 * both fields or throws. Callers attach getRoot and then read the fields.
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
import com.selrovel.widget.Combination.CustomTxtArrowButtonView;
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew;

public final class FragmentEffectClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtArrowButtonView clubColorsNumView;

  @NonNull
  public final CustomTxtBtnSliderViiew clubSatView;

  private FragmentEffectClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtArrowButtonView clubColorsNumView,
      @NonNull CustomTxtBtnSliderViiew clubSatView) {
    this.rootView = rootView;
    this.clubColorsNumView = clubColorsNumView;
    this.clubSatView = clubSatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout params are left to
    // whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectClubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both views are absent only club_colors_num_view is
      // reported.
      id = com.pww.R.id.club_colors_num_view;
      CustomTxtArrowButtonView clubColorsNumView = ViewBindings.findChildViewById(rootView, id);
      if (clubColorsNumView == null) {
        break missingId;
      }

      id = com.pww.R.id.club_sat_view;
      CustomTxtBtnSliderViiew clubSatView = ViewBindings.findChildViewById(rootView, id);
      if (clubSatView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, and the fields are never reassigned
      // after this constructor.
      return new FragmentEffectClubBinding((ConstraintLayout) rootView, clubColorsNumView,
          clubSatView);
    }
    // End of the labelled block: control arrives here only through a break, with id set to the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
