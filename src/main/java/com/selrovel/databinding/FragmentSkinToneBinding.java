/*
 * Binds the skin-tone layout to typed references for two custom slider views and an icon button.
 * The inflate overloads inflate the layout and defer to bind. bind checks the three children in a
 * fixed order and throws on the first missing one. All three ids come from com.pww.R, while the
 * layout itself is taken from the app's R class.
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

import com.phillipcalvin.iconbutton.IconButton;
import com.selrovel.R;
import com.selrovel.widget.Combination.CustomSliderButtonView;

public final class FragmentSkinToneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom slider class. The cast happens inside findChildViewById's generic return,
   * so a view of another type under this id fails at this assignment.
   */
  @NonNull
  public final CustomSliderButtonView freshnessSlider;

  @NonNull
  public final IconButton skinToneCctButton;

  @NonNull
  public final CustomSliderButtonView skinToneLightSlider;

  private FragmentSkinToneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSliderButtonView freshnessSlider, @NonNull IconButton skinToneCctButton,
      @NonNull CustomSliderButtonView skinToneLightSlider) {
    this.rootView = rootView;
    this.freshnessSlider = freshnessSlider;
    this.skinToneCctButton = skinToneCctButton;
    this.skinToneLightSlider = skinToneLightSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so root remains the layout itself. A true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_skin_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinToneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set. For example, with both sliders present but
    // the button absent, the message names skin_tone_cct_button.
    missingId: {
      id = com.pww.R.id.freshness_slider;
      CustomSliderButtonView freshnessSlider = ViewBindings.findChildViewById(rootView, com.pww.R.id.freshness_slider);
      if (freshnessSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.skin_tone_cct_button;
      IconButton skinToneCctButton = ViewBindings.findChildViewById(rootView, com.pww.R.id.skin_tone_cct_button);
      if (skinToneCctButton == null) {
        break missingId;
      }

      id = com.pww.R.id.skin_tone_light_slider;
      CustomSliderButtonView skinToneLightSlider = ViewBindings.findChildViewById(rootView, com.pww.R.id.skin_tone_light_slider);
      if (skinToneLightSlider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSkinToneBinding((ConstraintLayout) rootView, freshnessSlider,
          skinToneCctButton, skinToneLightSlider);
    }
    // The resource name is used so the message shows the layout id name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
