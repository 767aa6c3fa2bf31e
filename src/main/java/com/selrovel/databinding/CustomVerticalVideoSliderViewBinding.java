/*
 * Holds typed references to a TextView and a CLVerticalSlider inside a ConstraintLayout root.
 * inflate builds the custom_vertical_video_slider_view layout, optionally adds it to a parent, and
 * then calls bind. bind checks the text view first and the slider second, throwing on the first
 * one it cannot find, and only then constructs the holder.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider;

public final class CustomVerticalVideoSliderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView verticalBottomTxt;

  @NonNull
  public final CLVerticalSlider verticalSlider;

  private CustomVerticalVideoSliderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView verticalBottomTxt, @NonNull CLVerticalSlider verticalSlider) {
    this.rootView = rootView;
    this.verticalBottomTxt = verticalBottomTxt;
    this.verticalSlider = verticalSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root handed to bind, so it can be passed straight to setContentView or addView.
    return rootView;
  }

  @NonNull
  public static CustomVerticalVideoSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVerticalVideoSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and parent given, the root is sized by parent's layout params but
    // not added to it.
    View root = inflater.inflate(R.layout.custom_vertical_video_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVerticalVideoSliderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Two lookups happen, in the order the fields are declared; a layout lacking both reports only
    // vertical_bottom_txt.
    missingId: {
      id = com.pww.R.id.vertical_bottom_txt;
      TextView verticalBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (verticalBottomTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.vertical_slider;
      CLVerticalSlider verticalSlider = ViewBindings.findChildViewById(rootView, id);
      if (verticalSlider == null) {
        break missingId;
      }

      // Reached only when both children are non-null, which keeps the @NonNull promise of the
      // fields.
      return new CustomVerticalVideoSliderViewBinding((ConstraintLayout) rootView,
          verticalBottomTxt, verticalSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the leftover id into a package:type/entry string for the message, so
    // the exception points at the exact view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
