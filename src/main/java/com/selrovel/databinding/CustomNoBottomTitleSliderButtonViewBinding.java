/*
 * Inflates or wraps custom_no_bottom_title_slider_button_view and exposes its button, main title
 * text and SeekBar slider. Both inflate overloads end in bind, which finds the three children in
 * order and throws a NullPointerException naming the first one absent.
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

public final class CustomNoBottomTitleSliderButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView mainTitleTxt;

  @NonNull
  public final SeekBar slider;

  private CustomNoBottomTitleSliderButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull TextView mainTitleTxt, @NonNull SeekBar slider) {
    this.rootView = rootView;
    this.button = button;
    this.mainTitleTxt = mainTitleTxt;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNoBottomTitleSliderButtonViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the view is added through
   * parent.addView after inflation; the inflater itself is always told not to attach.
   */
  @NonNull
  public static CustomNoBottomTitleSliderButtonViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_no_bottom_title_slider_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNoBottomTitleSliderButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.pww.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.pww.R.id.main_title_txt;
      TextView mainTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.slider;
      SeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout, and it runs
      // only after all three children were found.
      return new CustomNoBottomTitleSliderButtonViewBinding((ConstraintLayout) rootView, button,
          mainTitleTxt, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
