/*
 * Inflates or wraps custom_pad_ble_hsi_chosen_view and exposes a ColorPickerView, a current-color
 * view, the hue and sat CLIPadThemeDoubleTitleButtonView fields, and left and right
 * ConstraintLayout containers. Both inflate overloads end in bind, which finds the six children in
 * a fixed order and throws a NullPointerException naming the first one absent.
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
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView;

import top.defaults.colorpicker.ColorPickerView;

/**
 * All six view fields are non-null once an instance exists, because the private constructor is
 * reached only after every lookup in bind succeeds.
 */
public final class CustomPadBleHsiChosenViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerView blePadChosenViewColorPicker;

  @NonNull
  public final View blePadChosenViewCurrentColorView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView blePadChosenViewHue;

  @NonNull
  public final ConstraintLayout blePadChosenViewLeft;

  @NonNull
  public final ConstraintLayout blePadChosenViewRight;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView blePadChosenViewSat;

  private CustomPadBleHsiChosenViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerView blePadChosenViewColorPicker,
      @NonNull View blePadChosenViewCurrentColorView,
      @NonNull CLIPadThemeDoubleTitleButtonView blePadChosenViewHue,
      @NonNull ConstraintLayout blePadChosenViewLeft,
      @NonNull ConstraintLayout blePadChosenViewRight,
      @NonNull CLIPadThemeDoubleTitleButtonView blePadChosenViewSat) {
    this.rootView = rootView;
    this.blePadChosenViewColorPicker = blePadChosenViewColorPicker;
    this.blePadChosenViewCurrentColorView = blePadChosenViewCurrentColorView;
    this.blePadChosenViewHue = blePadChosenViewHue;
    this.blePadChosenViewLeft = blePadChosenViewLeft;
    this.blePadChosenViewRight = blePadChosenViewRight;
    this.blePadChosenViewSat = blePadChosenViewSat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPadBleHsiChosenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater gets parent only for layout params,
   * with attach forced to false so the view is added once, below.
   */
  @NonNull
  public static CustomPadBleHsiChosenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_pad_ble_hsi_chosen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPadBleHsiChosenViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.pww.R.id.ble_pad_chosen_view_color_picker;
      ColorPickerView blePadChosenViewColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (blePadChosenViewColorPicker == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_pad_chosen_view_current_color_view;
      View blePadChosenViewCurrentColorView = ViewBindings.findChildViewById(rootView, id);
      if (blePadChosenViewCurrentColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_pad_chosen_view_hue;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class fails with ClassCastException here instead of the missing-view exception.
      CLIPadThemeDoubleTitleButtonView blePadChosenViewHue =
          ViewBindings.findChildViewById(rootView, id);
      if (blePadChosenViewHue == null) {
        break missingId;
      }

      id = R.id.ble_pad_chosen_view_left;
      ConstraintLayout blePadChosenViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (blePadChosenViewLeft == null) {
        break missingId;
      }

      id = R.id.ble_pad_chosen_view_right;
      ConstraintLayout blePadChosenViewRight = ViewBindings.findChildViewById(rootView, id);
      if (blePadChosenViewRight == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_pad_chosen_view_sat;
      CLIPadThemeDoubleTitleButtonView blePadChosenViewSat =
          ViewBindings.findChildViewById(rootView, id);
      if (blePadChosenViewSat == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new CustomPadBleHsiChosenViewBinding((ConstraintLayout) rootView,
          blePadChosenViewColorPicker, blePadChosenViewCurrentColorView, blePadChosenViewHue,
          blePadChosenViewLeft, blePadChosenViewRight, blePadChosenViewSat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
