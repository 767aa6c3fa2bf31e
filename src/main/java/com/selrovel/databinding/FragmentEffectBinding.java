/*
 * Binds the effect screen layout from R.layout.fragment_effect to typed fields. inflate builds the
 * tree, and bind resolves twelve child views by id, throwing a NullPointerException with the
 * resource name of the first one missing. All thirteen public fields are required and final.
 * effectRootViewGroup is not looked up; it is the root ConstraintLayout itself, the same object
 * getRoot returns. The light and speed sliders share one widget type, and the play, pause and stop
 * controls are each bound as a ConstraintLayout with its ImageView.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CustomImgTextArrowView;
import com.selrovel.widget.Combination.CustomSliderButtonView;

public final class FragmentEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImgTextArrowView effectButton;

  /**
   * Holds the cast root rather than a looked-up child, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout effectRootViewGroup;

  @NonNull
  public final CustomSliderButtonView lightSlider;

  @NonNull
  public final ConstraintLayout pauseConstraint;

  @NonNull
  public final ImageView pauseImg;

  @NonNull
  public final TextView pauseTxt;

  @NonNull
  public final ConstraintLayout playConstraint;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final CustomSliderButtonView speedSlider;

  @NonNull
  public final TextView startTxt;

  @NonNull
  public final ConstraintLayout stopConstraint;

  @NonNull
  public final ImageView stopImg;

  @NonNull
  public final TextView stopTxt;

  /**
   * Private, so only bind creates instances, after confirming each argument is non-null.
   */
  private FragmentEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImgTextArrowView effectButton,
      @NonNull ConstraintLayout effectRootViewGroup,
      @NonNull CustomSliderButtonView lightSlider,
      @NonNull ConstraintLayout pauseConstraint, @NonNull ImageView pauseImg,
      @NonNull TextView pauseTxt, @NonNull ConstraintLayout playConstraint,
      @NonNull ImageView playImg, @NonNull CustomSliderButtonView speedSlider,
      @NonNull TextView startTxt, @NonNull ConstraintLayout stopConstraint,
      @NonNull ImageView stopImg, @NonNull TextView stopTxt) {
    this.rootView = rootView;
    this.effectButton = effectButton;
    this.effectRootViewGroup = effectRootViewGroup;
    this.lightSlider = lightSlider;
    this.pauseConstraint = pauseConstraint;
    this.pauseImg = pauseImg;
    this.pauseTxt = pauseTxt;
    this.playConstraint = playConstraint;
    this.playImg = playImg;
    this.speedSlider = speedSlider;
    this.startTxt = startTxt;
    this.stopConstraint = stopConstraint;
    this.stopImg = stopImg;
    this.stopTxt = stopTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand; passing parent still lets the inflater derive the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_effect, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order; the first null result breaks out, so only the
   * earliest missing id is reported. Example: if effect_button and light_slider exist but
   * pause_constraint does not, id is pause_constraint when the block ends and the exception names
   * it.
   */
  @NonNull
  public static FragmentEffectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.effect_button;
      CustomImgTextArrowView effectButton = ViewBindings.findChildViewById(rootView, id);
      if (effectButton == null) {
        break missingId;
      }

      // Reuses the root, so this step cannot fail on a missing id, only with ClassCastException
      // when the root is not a ConstraintLayout.
      ConstraintLayout effectRootViewGroup = (ConstraintLayout) rootView;

      id = com.pww.R.id.light_slider;
      CustomSliderButtonView lightSlider = ViewBindings.findChildViewById(rootView, id);
      if (lightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.pause_constraint;
      ConstraintLayout pauseConstraint = ViewBindings.findChildViewById(rootView, id);
      if (pauseConstraint == null) {
        break missingId;
      }

      id = com.pww.R.id.pause_img;
      ImageView pauseImg = ViewBindings.findChildViewById(rootView, id);
      if (pauseImg == null) {
        break missingId;
      }

      id = com.pww.R.id.pause_txt;
      TextView pauseTxt = ViewBindings.findChildViewById(rootView, id);
      if (pauseTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.play_constraint;
      ConstraintLayout playConstraint = ViewBindings.findChildViewById(rootView, id);
      if (playConstraint == null) {
        break missingId;
      }

      id = com.pww.R.id.play_img;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = com.pww.R.id.speed_slider;
      CustomSliderButtonView speedSlider = ViewBindings.findChildViewById(rootView, id);
      if (speedSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.start_txt;
      TextView startTxt = ViewBindings.findChildViewById(rootView, id);
      if (startTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.stop_constraint;
      ConstraintLayout stopConstraint = ViewBindings.findChildViewById(rootView, id);
      if (stopConstraint == null) {
        break missingId;
      }

      id = com.pww.R.id.stop_img;
      ImageView stopImg = ViewBindings.findChildViewById(rootView, id);
      if (stopImg == null) {
        break missingId;
      }

      id = com.pww.R.id.stop_txt;
      TextView stopTxt = ViewBindings.findChildViewById(rootView, id);
      if (stopTxt == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and effectRootViewGroup refer to one object.
      return new FragmentEffectBinding((ConstraintLayout) rootView, effectButton,
          effectRootViewGroup, lightSlider, pauseConstraint, pauseImg, pauseTxt, playConstraint,
          playImg, speedSlider, startTxt, stopConstraint, stopImg, stopTxt);
    }
    // Reached only through a break; id still holds the failing lookup's resource id, and
    // getResourceName converts it into the readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
