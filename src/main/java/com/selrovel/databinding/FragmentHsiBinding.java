/*
 * Binds the views of the fragment_hsi layout to typed final fields, so callers reach them without
 * repeated lookups. The inflate overloads build the layout from its resource and hand the root to
 * bind. bind finds each child by ID, checks that it is present, and passes all of them to the
 * private constructor. A binding is created only when every child is found; otherwise bind throws
 * before any object exists. The root is cast to CLCustomInterceptScrollView, so the layout's top
 * element must be of that type.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.Combination.CustomDoubleTitleButtonView;
import com.selrovel.widget.Combination.CustomSliderButtonView;
import com.selrovel.widget.ScrollView.CLCustomInterceptScrollView;

import top.defaults.colorpicker.ColorPickerView;

public final class FragmentHsiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to the scroll view
   * class, so callers get the concrete type without a cast.
   */
  @NonNull
  private final CLCustomInterceptScrollView rootView;

  @NonNull
  public final CustomDoubleTitleButtonView cctButton;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final View currentColorView;

  @NonNull
  public final SeekBar hsiCctSlider;

  @NonNull
  public final CLCustomManuallyPressAnimationView hsiPressView;

  @NonNull
  public final CustomDoubleTitleButtonView hueButton;

  @NonNull
  public final CustomSliderButtonView lightSlider;

  @NonNull
  public final CustomDoubleTitleButtonView satButton;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found in
   * the inflated tree.
   */
  private FragmentHsiBinding(@NonNull CLCustomInterceptScrollView rootView,
      @NonNull CustomDoubleTitleButtonView cctButton, @NonNull ColorPickerView colorPicker,
      @NonNull View currentColorView, @NonNull SeekBar hsiCctSlider,
      @NonNull CLCustomManuallyPressAnimationView hsiPressView,
      @NonNull CustomDoubleTitleButtonView hueButton, @NonNull CustomSliderButtonView lightSlider,
      @NonNull CustomDoubleTitleButtonView satButton) {
    this.rootView = rootView;
    this.cctButton = cctButton;
    this.colorPicker = colorPicker;
    this.currentColorView = currentColorView;
    this.hsiCctSlider = hsiCctSlider;
    this.hsiPressView = hsiPressView;
    this.hueButton = hueButton;
    this.lightSlider = lightSlider;
    this.satButton = satButton;
  }

  @Override
  @NonNull
  public CLCustomInterceptScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHsiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent, while attaching is left to the addView below. parent must therefore be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hsi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHsiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed.
    // For example, if color_picker is missing, cct_button has already been found, no later lookups
    // run, and the message names color_picker.
    missingId: {
      id = com.pww.R.id.cct_button;
      CustomDoubleTitleButtonView cctButton = ViewBindings.findChildViewById(rootView, id);
      if (cctButton == null) {
        break missingId;
      }

      id = com.pww.R.id.color_picker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = com.pww.R.id.current_color_view;
      View currentColorView = ViewBindings.findChildViewById(rootView, id);
      if (currentColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.hsi_cct_slider;
      SeekBar hsiCctSlider = ViewBindings.findChildViewById(rootView, id);
      if (hsiCctSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.hsi_press_view;
      CLCustomManuallyPressAnimationView hsiPressView = ViewBindings.findChildViewById(rootView, id);
      if (hsiPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.hue_button;
      CustomDoubleTitleButtonView hueButton = ViewBindings.findChildViewById(rootView, id);
      if (hueButton == null) {
        break missingId;
      }

      id = com.pww.R.id.light_slider;
      CustomSliderButtonView lightSlider = ViewBindings.findChildViewById(rootView, id);
      if (lightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.sat_button;
      CustomDoubleTitleButtonView satButton = ViewBindings.findChildViewById(rootView, id);
      if (satButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a CLCustomInterceptScrollView.
      return new FragmentHsiBinding((CLCustomInterceptScrollView) rootView, cctButton, colorPicker,
          currentColorView, hsiCctSlider, hsiPressView, hueButton, lightSlider, satButton);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
