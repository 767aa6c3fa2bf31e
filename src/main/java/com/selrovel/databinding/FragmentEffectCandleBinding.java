/*
 * Binds the candle-effect layout R.layout.fragment_effect_candle, whose only bound child is the
 * required cct_view. inflate builds the tree, and bind looks that view up, throwing a
 * NullPointerException naming the id when it is absent.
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

public final class FragmentEffectCandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtArrowButtonView cctView;

  private FragmentEffectCandleBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEffectCandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to parent only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentEffectCandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_candle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout without a check, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentEffectCandleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = com.pww.R.id.cct_view;
      CustomTxtArrowButtonView cctView = ViewBindings.findChildViewById(rootView, id);
      if (cctView == null) {
        break missingId;
      }

      return new FragmentEffectCandleBinding((ConstraintLayout) rootView, cctView);
    }
    // Reached only when cct_view is missing, so id then holds its resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
