/*
 * Binds the custom_phone_hsi_chosen_view layout to typed fields for a color picker, a
 * current-color view and hue and saturation buttons. inflate creates the view tree and hands it to
 * bind, which finds the four children by ID in a fixed order. bind either returns a fully
 * populated instance or throws, naming the first ID it could not find.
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
import com.selrovel.widget.Combination.CustomDoubleTitleButtonView;

import top.defaults.colorpicker.ColorPickerView;

public final class CustomPhoneHsiChosenViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final View currentColorView;

  /**
   * Hue and saturation controls use CustomDoubleTitleButtonView rather than the pad variant's
   * button type.
   */
  @NonNull
  public final CustomDoubleTitleButtonView hueButton;

  @NonNull
  public final CustomDoubleTitleButtonView satButton;

  private CustomPhoneHsiChosenViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerView colorPicker, @NonNull View currentColorView,
      @NonNull CustomDoubleTitleButtonView hueButton,
      @NonNull CustomDoubleTitleButtonView satButton) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.currentColorView = currentColorView;
    this.hueButton = hueButton;
    this.satButton = satButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPhoneHsiChosenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent or parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPhoneHsiChosenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false still lets the inflater size the root from the
    // parent's layout params.
    View root = inflater.inflate(R.layout.custom_phone_hsi_chosen_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPhoneHsiChosenViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Lookups run in the order picker, current color, hue, saturation; the first null skips every
    // later lookup and goes to the throw.
    missingId: {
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

      id = com.pww.R.id.hue_button;
      CustomDoubleTitleButtonView hueButton = ViewBindings.findChildViewById(rootView, id);
      if (hueButton == null) {
        break missingId;
      }

      id = com.pww.R.id.sat_button;
      CustomDoubleTitleButtonView satButton = ViewBindings.findChildViewById(rootView, id);
      if (satButton == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens only here, after all four children are found.
      return new CustomPhoneHsiChosenViewBinding((ConstraintLayout) rootView, colorPicker,
          currentColorView, hueButton, satButton);
    }
    // The thrown message carries the resource name of the single ID that failed, not a list of
    // every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
