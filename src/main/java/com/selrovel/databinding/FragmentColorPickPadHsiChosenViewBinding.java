/*
 * Holds typed references to the views of the pad HSI colour-picking layout, so callers need no
 * lookups of their own. A binding comes from inflate, which inflates the layout and hands its root
 * to bind, or from bind called directly on a root that is already inflated. bind looks up eleven
 * child views in a fixed order. On the first one it cannot find, it throws with that view's
 * resource name, so a returned binding has every field set.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

import top.defaults.colorpicker.ColorPickerView;

public final class FragmentColorPickPadHsiChosenViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind stores it only after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerView padColorPickHsiColorPicker;

  @NonNull
  public final ConstraintLayout padColorPickHsiContainerLeft;

  @NonNull
  public final ConstraintLayout padColorPickHsiContainerRight;

  @NonNull
  public final View padColorPickHsiCurrentColorView;

  @NonNull
  public final Guideline padColorPickHsiGuideLine;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padColorPickHsiHueButton;

  @NonNull
  public final CLVerticalSliderView padColorPickHsiLightSliderView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padColorPickHsiSatButton;

  @NonNull
  public final Button readBtn;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final Button saveBtn;

  private FragmentColorPickPadHsiChosenViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerView padColorPickHsiColorPicker,
      @NonNull ConstraintLayout padColorPickHsiContainerLeft,
      @NonNull ConstraintLayout padColorPickHsiContainerRight,
      @NonNull View padColorPickHsiCurrentColorView, @NonNull Guideline padColorPickHsiGuideLine,
      @NonNull CLIPadThemeDoubleTitleButtonView padColorPickHsiHueButton,
      @NonNull CLVerticalSliderView padColorPickHsiLightSliderView,
      @NonNull CLIPadThemeDoubleTitleButtonView padColorPickHsiSatButton, @NonNull Button readBtn,
      @NonNull Button retryBtn, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.padColorPickHsiColorPicker = padColorPickHsiColorPicker;
    this.padColorPickHsiContainerLeft = padColorPickHsiContainerLeft;
    this.padColorPickHsiContainerRight = padColorPickHsiContainerRight;
    this.padColorPickHsiCurrentColorView = padColorPickHsiCurrentColorView;
    this.padColorPickHsiGuideLine = padColorPickHsiGuideLine;
    this.padColorPickHsiHueButton = padColorPickHsiHueButton;
    this.padColorPickHsiLightSliderView = padColorPickHsiLightSliderView;
    this.padColorPickHsiSatButton = padColorPickHsiSatButton;
    this.readBtn = readBtn;
    this.retryBtn = retryBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller adds getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentColorPickPadHsiChosenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPickPadHsiChosenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // the root from it without attaching yet; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_color_pick_pad_hsi_chosen_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout lacking one of the expected ids fails here rather
    // than later in the caller.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means; the root must be a ConstraintLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static FragmentColorPickPadHsiChosenViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = com.pww.R.id.pad_color_pick_hsi_color_picker;
      // Lookups run in field order, so when several views are missing the message names only the
      // first, for example the left container if both it and the guideline are absent.
      ColorPickerView padColorPickHsiColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickHsiColorPicker == null) {
        break missingId;
      }

      id = R.id.pad_color_pick_hsi_container_left;
      ConstraintLayout padColorPickHsiContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickHsiContainerLeft == null) {
        break missingId;
      }

      id = R.id.pad_color_pick_hsi_container_right;
      ConstraintLayout padColorPickHsiContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickHsiContainerRight == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_hsi_current_color_view;
      View padColorPickHsiCurrentColorView = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickHsiCurrentColorView == null) {
        break missingId;
      }

      id = R.id.pad_color_pick_hsi_guide_line;
      Guideline padColorPickHsiGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickHsiGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_hsi_hue_button;
      CLIPadThemeDoubleTitleButtonView padColorPickHsiHueButton = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickHsiHueButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_hsi_light_slider_view;
      CLVerticalSliderView padColorPickHsiLightSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickHsiLightSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_hsi_sat_button;
      CLIPadThemeDoubleTitleButtonView padColorPickHsiSatButton = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickHsiSatButton == null) {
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

      id = com.pww.R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; a root of another type fails this
      // cast with ClassCastException instead of the missing-view error.
      return new FragmentColorPickPadHsiChosenViewBinding((ConstraintLayout) rootView,
          padColorPickHsiColorPicker, padColorPickHsiContainerLeft, padColorPickHsiContainerRight,
          padColorPickHsiCurrentColorView, padColorPickHsiGuideLine, padColorPickHsiHueButton,
          padColorPickHsiLightSliderView, padColorPickHsiSatButton, readBtn, retryBtn, saveBtn);
    }
    // id still holds the value from the lookup that failed, which getResourceName turns into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
