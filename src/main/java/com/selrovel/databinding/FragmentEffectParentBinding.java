/*
 * Binds the parent effect layout, whose root is a CLCustomInterceptScrollView, to a FrameLayout
 * and two slider button views. inflate builds the tree from R.layout.fragment_effect_parent and
 * passes the root to bind. bind checks the three children in order and either builds the binding
 * or throws a NullPointerException with the first missing id's resource name.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CustomNoBottomTitleSliderButtonView;
import com.selrovel.widget.ScrollView.CLCustomInterceptScrollView;

public final class FragmentEffectParentBinding implements ViewBinding {
  /**
   * Typed as CLCustomInterceptScrollView, so getRoot returns that type and bind casts to it; a
   * different top view in the layout fails with ClassCastException.
   */
  @NonNull
  private final CLCustomInterceptScrollView rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final CustomNoBottomTitleSliderButtonView lightSlider;

  @NonNull
  public final CustomNoBottomTitleSliderButtonView speedSlider;

  private FragmentEffectParentBinding(@NonNull CLCustomInterceptScrollView rootView,
      @NonNull FrameLayout contentLayout, @NonNull CustomNoBottomTitleSliderButtonView lightSlider,
      @NonNull CustomNoBottomTitleSliderButtonView speedSlider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lightSlider = lightSlider;
    this.speedSlider = speedSlider;
  }

  @Override
  @NonNull
  public CLCustomInterceptScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself; addView below attaches it only
    // when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_effect_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the two ids below, this one is taken from com.selrovel.R, the same R class that
      // names the layout.
      id = R.id.content_Layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.light_slider;
      CustomNoBottomTitleSliderButtonView lightSlider = ViewBindings.findChildViewById(rootView, id);
      if (lightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.speed_slider;
      CustomNoBottomTitleSliderButtonView speedSlider = ViewBindings.findChildViewById(rootView, id);
      if (speedSlider == null) {
        break missingId;
      }

      return new FragmentEffectParentBinding((CLCustomInterceptScrollView) rootView, contentLayout,
          lightSlider, speedSlider);
    }
    // Example: if speed_slider is missing, the first two lookups succeed, id ends on
    // speed_slider's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
