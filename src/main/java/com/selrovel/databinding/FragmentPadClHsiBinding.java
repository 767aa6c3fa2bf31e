/*
 * Binds the views of the fragment_pad_cl_hsi layout to typed final fields, so callers can reach
 * them without their own id lookups. Both inflate overloads inflate the layout and end in bind,
 * and bind can also be called directly on a root that is already inflated. bind looks up eleven
 * child views by id in a fixed order. It either builds the binding with all of them or throws an
 * exception naming the first id it could not find, so a binding object never holds a missing view.
 * The root is kept as a ConstraintLayout and returned by getRoot.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

import top.defaults.colorpicker.ColorPickerView;

public final class FragmentPadClHsiBinding implements ViewBinding {
  /**
   * The layout's top view, the same object bind received and cast; it is not one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padHsiCctButton;

  @NonNull
  public final CLVerticalSliderView padHsiCctSliderView;

  @NonNull
  public final ColorPickerView padHsiColorPicker;

  @NonNull
  public final ConstraintLayout padHsiContainerLeft;

  @NonNull
  public final ConstraintLayout padHsiContainerRight;

  @NonNull
  public final View padHsiCurrentColorView;

  @NonNull
  public final Guideline padHsiGuideLine;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padHsiHueButton;

  @NonNull
  public final CLVerticalSliderView padHsiLightSliderView;

  @NonNull
  public final CLCustomManuallyPressAnimationView padHsiPressView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padHsiSatButton;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; it only
   * stores the references it is given.
   */
  private FragmentPadClHsiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLIPadThemeDoubleTitleButtonView padHsiCctButton,
      @NonNull CLVerticalSliderView padHsiCctSliderView,
      @NonNull ColorPickerView padHsiColorPicker,
      @NonNull ConstraintLayout padHsiContainerLeft,
      @NonNull ConstraintLayout padHsiContainerRight,
      @NonNull View padHsiCurrentColorView, @NonNull Guideline padHsiGuideLine,
      @NonNull CLIPadThemeDoubleTitleButtonView padHsiHueButton,
      @NonNull CLVerticalSliderView padHsiLightSliderView,
      @NonNull CLCustomManuallyPressAnimationView padHsiPressView,
      @NonNull CLIPadThemeDoubleTitleButtonView padHsiSatButton) {
    this.rootView = rootView;
    this.padHsiCctButton = padHsiCctButton;
    this.padHsiCctSliderView = padHsiCctSliderView;
    this.padHsiColorPicker = padHsiColorPicker;
    this.padHsiContainerLeft = padHsiContainerLeft;
    this.padHsiContainerRight = padHsiContainerRight;
    this.padHsiCurrentColorView = padHsiCurrentColorView;
    this.padHsiGuideLine = padHsiGuideLine;
    this.padHsiHueButton = padHsiHueButton;
    this.padHsiLightSliderView = padHsiLightSliderView;
    this.padHsiPressView = padHsiPressView;
    this.padHsiSatButton = padHsiSatButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent;
   * this is the same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static FragmentPadClHsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached (false as the third argument) so that bind runs on the standalone
   * root, then adds the root to parent itself when asked. During inflation, parent only supplies
   * layout params, and it must be non-null whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static FragmentPadClHsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_cl_hsi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast passed to the constructor throws
   * ClassCastException. Each assignment from findChildViewById also casts the found view to the
   * local's type, so a view with the right id but another class throws instead of breaking out.
   * The first lookup that returns null skips the rest, so only one missing id is reported even
   * when several are absent.
   */
  @NonNull
  public static FragmentPadClHsiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if the color picker is absent, the first two lookups succeed, id ends as
    // pad_hsi_color_picker, and the message names that resource.
    missingId: {
      id = com.pww.R.id.pad_hsi_cct_button;
      CLIPadThemeDoubleTitleButtonView padHsiCctButton = ViewBindings.findChildViewById(rootView, id);
      if (padHsiCctButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_hsi_cct_slider_view;
      CLVerticalSliderView padHsiCctSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padHsiCctSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_hsi_color_picker;
      ColorPickerView padHsiColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (padHsiColorPicker == null) {
        break missingId;
      }

      id = R.id.pad_hsi_container_left;
      ConstraintLayout padHsiContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (padHsiContainerLeft == null) {
        break missingId;
      }

      id = R.id.pad_hsi_container_right;
      ConstraintLayout padHsiContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (padHsiContainerRight == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_hsi_current_color_view;
      View padHsiCurrentColorView = ViewBindings.findChildViewById(rootView, id);
      if (padHsiCurrentColorView == null) {
        break missingId;
      }

      id = R.id.pad_hsi_guide_line;
      Guideline padHsiGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padHsiGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_hsi_hue_button;
      CLIPadThemeDoubleTitleButtonView padHsiHueButton = ViewBindings.findChildViewById(rootView, id);
      if (padHsiHueButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_hsi_light_slider_view;
      CLVerticalSliderView padHsiLightSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padHsiLightSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_hsi_press_view;
      CLCustomManuallyPressAnimationView padHsiPressView = ViewBindings.findChildViewById(rootView, id);
      if (padHsiPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_hsi_sat_button;
      CLIPadThemeDoubleTitleButtonView padHsiSatButton = ViewBindings.findChildViewById(rootView, id);
      if (padHsiSatButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; this root cast is where a root that is not
      // a ConstraintLayout fails.
      return new FragmentPadClHsiBinding((ConstraintLayout) rootView, padHsiCctButton,
          padHsiCctSliderView, padHsiColorPicker, padHsiContainerLeft, padHsiContainerRight,
          padHsiCurrentColorView, padHsiGuideLine, padHsiHueButton, padHsiLightSliderView,
          padHsiPressView, padHsiSatButton);
    }
    // Reached only through a break, never after the return above; getResourceName turns the
    // numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
