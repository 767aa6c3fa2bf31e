/*
 * Binds fragment_effect_fire, whose only required view is an arrow-button view with the id
 * cct_view. bind throws a NullPointerException naming that id when it is not found.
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

public final class FragmentEffectFireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this layout cct_view is a CustomTxtArrowButtonView, while explodeCctView and ffCctView in
   * the explode and ff bindings are CustomTxtBtnSliderViiew, so code shared across these bindings
   * cannot treat them alike.
   */
  @NonNull
  public final CustomTxtArrowButtonView cctView;

  private FragmentEffectFireBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtArrowButtonView cctView) {
    this.rootView = rootView;
    this.cctView = cctView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectFireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectFireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The whole layout is inflated before bind runs, so a missing cct_view is found only after the
    // full tree has been built.
    View root = inflater.inflate(R.layout.fragment_effect_fire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectFireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.pww.R.id.cct_view;
      CustomTxtArrowButtonView cctView = ViewBindings.findChildViewById(rootView, id);
      if (cctView == null) {
        break missingId;
      }

      return new FragmentEffectFireBinding((ConstraintLayout) rootView, cctView);
    }
    // The only way here is the break above, so id is always cct_view at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
