/*
 * Wraps the tv effect pad layout, whose only bound view is its ConstraintLayout root, so inflate
 * and bind do no child lookups and a binding exists as soon as the root is cast.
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

public final class FragmentPadEffectTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPadEffectTvBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadEffectTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadEffectTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_effect_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadEffectTvBinding bind(@NonNull View rootView) {
    // Without this guard a null root would pass the cast below unchanged, since casting null never
    // throws, and getRoot would then return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPadEffectTvBinding((ConstraintLayout) rootView);
  }
}
