/*
 * Inflates or wraps custom_manually_press_animation_view and exposes an animation view, an
 * extension button, an image, a switch, two tip texts and an optional switch container. Both
 * inflate overloads end in bind, which checks six required children in order and throws a
 * NullPointerException naming the first one missing. The switch container is the only field that
 * may be null, so callers must check it before use; every other field is non-null once an instance
 * exists.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class CustomManuallyPressAnimationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View manuallyPressAnimationView;

  @NonNull
  public final Button manuallyPressExtensionBtn;

  @NonNull
  public final ImageView manuallyPressImg;

  @NonNull
  public final SwitchCompat manuallyPressSwi;

  /**
   * Null when the inflated layout has no view with the manually_press_swi_container id; bind does
   * not fail in that case.
   */
  @Nullable
  public final ConstraintLayout manuallyPressSwiContainer;

  @NonNull
  public final TextView manuallyPressSwitchTipsText;

  @NonNull
  public final TextView manuallyPressTipsText;

  /**
   * Stores the views as given; presence is checked in bind before this is called, except for the
   * container, which may arrive as null.
   */
  private CustomManuallyPressAnimationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View manuallyPressAnimationView, @NonNull Button manuallyPressExtensionBtn,
      @NonNull ImageView manuallyPressImg, @NonNull SwitchCompat manuallyPressSwi,
      @Nullable ConstraintLayout manuallyPressSwiContainer,
      @NonNull TextView manuallyPressSwitchTipsText, @NonNull TextView manuallyPressTipsText) {
    this.rootView = rootView;
    this.manuallyPressAnimationView = manuallyPressAnimationView;
    this.manuallyPressExtensionBtn = manuallyPressExtensionBtn;
    this.manuallyPressImg = manuallyPressImg;
    this.manuallyPressSwi = manuallyPressSwi;
    this.manuallyPressSwiContainer = manuallyPressSwiContainer;
    this.manuallyPressSwitchTipsText = manuallyPressSwitchTipsText;
    this.manuallyPressTipsText = manuallyPressTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomManuallyPressAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater still gets parent with attach false,
   * so the root takes layout params from it without being added twice.
   */
  @NonNull
  public static CustomManuallyPressAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_manually_press_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomManuallyPressAnimationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.pww.R.id.manually_press_animation_view;
      View manuallyPressAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (manuallyPressAnimationView == null) {
        break missingId;
      }

      id = com.pww.R.id.manually_press_extension_btn;
      Button manuallyPressExtensionBtn = ViewBindings.findChildViewById(rootView, id);
      if (manuallyPressExtensionBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.manually_press_img;
      ImageView manuallyPressImg = ViewBindings.findChildViewById(rootView, id);
      if (manuallyPressImg == null) {
        break missingId;
      }

      id = com.pww.R.id.manually_press_swi;
      SwitchCompat manuallyPressSwi = ViewBindings.findChildViewById(rootView, id);
      if (manuallyPressSwi == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ConstraintLayout manuallyPressSwiContainer = ViewBindings.findChildViewById(rootView,
          R.id.manually_press_swi_container);

      // The optional lookup above leaves id unchanged, so a missing container never triggers the
      // break, and id is reassigned here before the next required search.
      id = com.pww.R.id.manually_press_switch_tips_text;
      TextView manuallyPressSwitchTipsText = ViewBindings.findChildViewById(rootView, id);
      if (manuallyPressSwitchTipsText == null) {
        break missingId;
      }

      id = com.pww.R.id.manually_press_tips_text;
      TextView manuallyPressTipsText = ViewBindings.findChildViewById(rootView, id);
      if (manuallyPressTipsText == null) {
        break missingId;
      }

      // The possibly-null container goes straight into the constructor; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CustomManuallyPressAnimationViewBinding((ConstraintLayout) rootView,
          manuallyPressAnimationView, manuallyPressExtensionBtn, manuallyPressImg, manuallyPressSwi,
          manuallyPressSwiContainer, manuallyPressSwitchTipsText, manuallyPressTipsText);
    }
    // Example: if manually_press_img is absent, the block breaks with id set to that view's id,
    // and the message is "Missing required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
