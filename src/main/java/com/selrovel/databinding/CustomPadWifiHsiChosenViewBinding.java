/*
 * Holds typed references to the views of the custom_pad_wifi_hsi_chosen_view layout: a color
 * picker, a container, a current-color view and hue and saturation double-title buttons. Both
 * inflate overloads end in bind, and callers with an already inflated root can call bind directly.
 * bind looks up all five child views by ID and reaches the constructor only when every lookup
 * succeeds. Because the constructor is private, every instance holds five non-null child
 * references plus the root returned by getRoot.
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

public final class CustomPadWifiHsiChosenViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerView wifiPadChosenViewColorPicker;

  /**
   * A separate ConstraintLayout looked up by ID under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout wifiPadChosenViewContainer;

  @NonNull
  public final View wifiPadChosenViewCurrentColorView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView wifiPadChosenViewHue;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView wifiPadChosenViewSat;

  private CustomPadWifiHsiChosenViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerView wifiPadChosenViewColorPicker,
      @NonNull ConstraintLayout wifiPadChosenViewContainer,
      @NonNull View wifiPadChosenViewCurrentColorView,
      @NonNull CLIPadThemeDoubleTitleButtonView wifiPadChosenViewHue,
      @NonNull CLIPadThemeDoubleTitleButtonView wifiPadChosenViewSat) {
    this.rootView = rootView;
    this.wifiPadChosenViewColorPicker = wifiPadChosenViewColorPicker;
    this.wifiPadChosenViewContainer = wifiPadChosenViewContainer;
    this.wifiPadChosenViewCurrentColorView = wifiPadChosenViewCurrentColorView;
    this.wifiPadChosenViewHue = wifiPadChosenViewHue;
    this.wifiPadChosenViewSat = wifiPadChosenViewSat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPadWifiHsiChosenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPadWifiHsiChosenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so layout params can be
    // built for the root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.custom_pad_wifi_hsi_chosen_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPadWifiHsiChosenViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found, so only a full pass reaches the return.
    missingId: {
      id = com.pww.R.id.wifi_pad_chosen_view_color_picker;
      ColorPickerView wifiPadChosenViewColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (wifiPadChosenViewColorPicker == null) {
        break missingId;
      }

      id = com.pww.R.id.wifi_pad_chosen_view_container;
      ConstraintLayout wifiPadChosenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiPadChosenViewContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.wifi_pad_chosen_view_current_color_view;
      View wifiPadChosenViewCurrentColorView = ViewBindings.findChildViewById(rootView, id);
      if (wifiPadChosenViewCurrentColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.wifi_pad_chosen_view_hue;
      CLIPadThemeDoubleTitleButtonView wifiPadChosenViewHue = ViewBindings.findChildViewById(rootView, id);
      if (wifiPadChosenViewHue == null) {
        break missingId;
      }

      id = com.pww.R.id.wifi_pad_chosen_view_sat;
      CLIPadThemeDoubleTitleButtonView wifiPadChosenViewSat = ViewBindings.findChildViewById(rootView, id);
      if (wifiPadChosenViewSat == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CustomPadWifiHsiChosenViewBinding((ConstraintLayout) rootView,
          wifiPadChosenViewColorPicker, wifiPadChosenViewContainer,
          wifiPadChosenViewCurrentColorView, wifiPadChosenViewHue, wifiPadChosenViewSat);
    }
    // Example: if the picker, container and current-color view are found but the hue button is
    // not, id is wifi_pad_chosen_view_hue, its full resource name goes into the message, and the
    // saturation button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
