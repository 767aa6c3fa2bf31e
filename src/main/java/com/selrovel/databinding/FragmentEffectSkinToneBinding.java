/*
 * Binds the skin tone effect layout to its one required child, an arrow-button view. inflate
 * creates the tree from R.layout.fragment_effect_skin_tone and hands the root to bind. bind either
 * wraps the root and the child in a new binding or throws a NullPointerException naming the
 * missing id.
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

public final class FragmentEffectSkinToneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtArrowButtonView skinToneCctView;

  private FragmentEffectSkinToneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtArrowButtonView skinToneCctView) {
    this.rootView = rootView;
    this.skinToneCctView = skinToneCctView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectSkinToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself; it is attached only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_effect_skin_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectSkinToneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = com.pww.R.id.skin_tone_cct_view;
      // Searches the root's descendants for skin_tone_cct_view; null means the layout lacks it.
      CustomTxtArrowButtonView skinToneCctView = ViewBindings.findChildViewById(rootView, id);
      if (skinToneCctView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentEffectSkinToneBinding((ConstraintLayout) rootView, skinToneCctView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
