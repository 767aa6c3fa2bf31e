/*
 * Binds the ten views of the phone HSI colour-picking layout to final fields. These are a colour
 * picker, a current-colour view, a seek bar, three double-title buttons, a slider-button view and
 * three plain buttons. inflate inflates the layout and hands its root to bind, and bind also works
 * on a root inflated elsewhere. Each view is looked up in turn, and the first one not found stops
 * binding with an exception naming its id, so no binding exists with a null field.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CustomDoubleTitleButtonView;
import com.selrovel.widget.Combination.CustomSliderButtonView;

import top.defaults.colorpicker.ColorPickerView;

public final class FragmentColorPickPhoneHsiChosenViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind sets it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomDoubleTitleButtonView cctButton;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final View currentColorView;

  /**
   * A platform SeekBar, unlike lightSlider, which is a CustomSliderButtonView.
   */
  @NonNull
  public final SeekBar hsiCctSlider;

  @NonNull
  public final CustomDoubleTitleButtonView hueButton;

  @NonNull
  public final CustomSliderButtonView lightSlider;

  @NonNull
  public final Button readBtn;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final CustomDoubleTitleButtonView satButton;

  @NonNull
  public final Button saveBtn;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null.
   */
  private FragmentColorPickPhoneHsiChosenViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomDoubleTitleButtonView cctButton, @NonNull ColorPickerView colorPicker,
      @NonNull View currentColorView, @NonNull SeekBar hsiCctSlider,
      @NonNull CustomDoubleTitleButtonView hueButton, @NonNull CustomSliderButtonView lightSlider,
      @NonNull Button readBtn, @NonNull Button retryBtn,
      @NonNull CustomDoubleTitleButtonView satButton, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.cctButton = cctButton;
    this.colorPicker = colorPicker;
    this.currentColorView = currentColorView;
    this.hsiCctSlider = hsiCctSlider;
    this.hueButton = hueButton;
    this.lightSlider = lightSlider;
    this.readBtn = readBtn;
    this.retryBtn = retryBtn;
    this.satButton = satButton;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the root comes back unattached and without
   * parent-derived layout parameters.
   */
  @NonNull
  public static FragmentColorPickPhoneHsiChosenViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPickPhoneHsiChosenViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so attaching happens only when attachToParent asks
    // for it, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_color_pick_phone_hsi_chosen_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must come from this layout and be a ConstraintLayout. A missing child view
   * gives NullPointerException, and a wrong root type gives ClassCastException at the end.
   */
  @NonNull
  public static FragmentColorPickPhoneHsiChosenViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups follow field order, starting with cctButton, so the exception reports only the
      // earliest missing view, not all of them.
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

      id = com.pww.R.id.read_btn;
      Button readBtn = ViewBindings.findChildViewById(rootView, id);
      if (readBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.sat_button;
      CustomDoubleTitleButtonView satButton = ViewBindings.findChildViewById(rootView, id);
      if (satButton == null) {
        break missingId;
      }

      id = com.pww.R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new FragmentColorPickPhoneHsiChosenViewBinding((ConstraintLayout) rootView, cctButton,
          colorPicker, currentColorView, hsiCctSlider, hueButton, lightSlider, readBtn, retryBtn,
          satButton, saveBtn);
    }
    // id still holds the value from the lookup that failed; getResourceName turns it into a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
