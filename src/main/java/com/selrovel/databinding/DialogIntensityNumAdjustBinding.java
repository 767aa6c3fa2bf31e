/*
 * Binds the intensity adjustment dialog layout to typed fields for a slider, a confirm button, and
 * title and value labels; the root ConstraintLayout also serves as the background layout. Callers
 * either use an inflate method, which hands the new root to bind, or pass an already inflated root
 * to bind. bind resolves each required child once and throws a NullPointerException naming the
 * first id it cannot find, so any instance it returns has every field set.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class DialogIntensityNumAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogIntensityBgLayout;

  @NonNull
  public final Button dialogIntensityConfirmBtn;

  @NonNull
  public final SeekBar dialogIntensitySlider;

  @NonNull
  public final TextView dialogIntensityTitleTxt;

  @NonNull
  public final TextView dialogIntensityValueTxt;

  private DialogIntensityNumAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogIntensityBgLayout,
      @NonNull Button dialogIntensityConfirmBtn, @NonNull SeekBar dialogIntensitySlider,
      @NonNull TextView dialogIntensityTitleTxt, @NonNull TextView dialogIntensityValueTxt) {
    this.rootView = rootView;
    this.dialogIntensityBgLayout = dialogIntensityBgLayout;
    this.dialogIntensityConfirmBtn = dialogIntensityConfirmBtn;
    this.dialogIntensitySlider = dialogIntensitySlider;
    this.dialogIntensityTitleTxt = dialogIntensityTitleTxt;
    this.dialogIntensityValueTxt = dialogIntensityValueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntensityNumAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntensityNumAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so the parent only supplies layout parameters;
    // attaching is the separate addView step, and a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.dialog_intensity_num_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntensityNumAdjustBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-view error.
    ConstraintLayout dialogIntensityBgLayout = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before searching, so a break leaves the id of the first absent view;
    // if the slider is absent, id still holds the slider id and the title and value lookups never
    // run.
    missingId: {
      id = com.pww.R.id.dialog_intensity_confirm_btn;
      Button dialogIntensityConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntensityConfirmBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.dialog_intensity_slider;
      SeekBar dialogIntensitySlider = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntensitySlider == null) {
        break missingId;
      }

      id = R.id.dialog_intensity_title_txt;
      TextView dialogIntensityTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntensityTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.dialog_intensity_value_txt;
      TextView dialogIntensityValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntensityValueTxt == null) {
        break missingId;
      }

      return new DialogIntensityNumAdjustBinding((ConstraintLayout) rootView,
          dialogIntensityBgLayout, dialogIntensityConfirmBtn, dialogIntensitySlider,
          dialogIntensityTitleTxt, dialogIntensityValueTxt);
    }
    // The numeric id is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
