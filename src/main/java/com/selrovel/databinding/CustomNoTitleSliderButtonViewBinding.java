/*
 * Inflates or wraps custom_no_title_slider_button_view and exposes its button and SeekBar slider,
 * plus rootLayout, which is the root view itself. bind finds the button and then the slider,
 * throwing a NullPointerException naming the first missing one.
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

public final class CustomNoTitleSliderButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Same object as getRoot; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SeekBar slider;

  private CustomNoTitleSliderButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull ConstraintLayout rootLayout, @NonNull SeekBar slider) {
    this.rootView = rootView;
    this.button = button;
    this.rootLayout = rootLayout;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNoTitleSliderButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, as the view is added with parent.addView after
   * inflating with attach set to false.
   */
  @NonNull
  public static CustomNoTitleSliderButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_no_title_slider_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNoTitleSliderButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.pww.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // No id is stored for this step; if the root is not a ConstraintLayout, the cast throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = com.pww.R.id.slider;
      SeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new CustomNoTitleSliderButtonViewBinding((ConstraintLayout) rootView, button,
          rootLayout, slider);
    }
    // id here holds the id of the button or the slider, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
