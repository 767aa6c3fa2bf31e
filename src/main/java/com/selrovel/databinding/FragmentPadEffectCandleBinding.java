/*
 * Binds the fragment_pad_effect_candle layout, which exposes no child views, so the binding holds
 * only the root ConstraintLayout. The inflate overloads inflate the layout and pass the root to
 * bind, which checks it for null and wraps it.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class FragmentPadEffectCandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPadEffectCandleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadEffectCandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadEffectCandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_effect_candle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups happen here. The only failures are a null rootView, which throws a
   * NullPointerException with the message rootView, and a root that is not a ConstraintLayout,
   * which fails the cast.
   */
  @NonNull
  public static FragmentPadEffectCandleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPadEffectCandleBinding((ConstraintLayout) rootView);
  }
}
