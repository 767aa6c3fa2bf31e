/*
 * Wraps fragment_effect_copcar and exposes its two arrow-button views, copcar_colors_num_view and
 * copcar_pulse_num_view, as final fields. A binding is made either by inflate followed by bind, or
 * by bind alone on a tree that is already inflated. Either way it keeps the root it was built
 * from, and getRoot hands back that same instance.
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

public final class FragmentEffectCopcarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtArrowButtonView copcarColorsNumView;

  @NonNull
  public final CustomTxtArrowButtonView copcarPulseNumView;

  private FragmentEffectCopcarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtArrowButtonView copcarColorsNumView,
      @NonNull CustomTxtArrowButtonView copcarPulseNumView) {
    this.rootView = rootView;
    this.copcarColorsNumView = copcarColorsNumView;
    this.copcarPulseNumView = copcarPulseNumView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, so this is the view to add to
    // whatever container displays the layout.
    return rootView;
  }

  @NonNull
  public static FragmentEffectCopcarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectCopcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind does not check which layout produced the tree; it accepts any tree with a
    // ConstraintLayout root and descendants carrying both ids below.
    View root = inflater.inflate(R.layout.fragment_effect_copcar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectCopcarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.pww.R.id.copcar_colors_num_view;
      CustomTxtArrowButtonView copcarColorsNumView = ViewBindings.findChildViewById(rootView, id);
      if (copcarColorsNumView == null) {
        break missingId;
      }

      id = com.pww.R.id.copcar_pulse_num_view;
      // Both fields are arrow-button views, so replacing either view in the layout with another
      // widget class fails at this assignment with ClassCastException rather than as null.
      CustomTxtArrowButtonView copcarPulseNumView = ViewBindings.findChildViewById(rootView, id);
      if (copcarPulseNumView == null) {
        break missingId;
      }

      return new FragmentEffectCopcarBinding((ConstraintLayout) rootView, copcarColorsNumView,
          copcarPulseNumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
