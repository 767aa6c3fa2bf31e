/*
 * Wraps a ConstraintLayout that holds two buttons, a SeekBar and a title TextView, and gives
 * typed, non-null handles to each of them. Both inflate overloads read the
 * custom_txt_button_slider_view layout and pass the result to bind. bind looks up every child by
 * id and builds the holder only when all four are found; otherwise it throws. The fields are final
 * and set once, so a holder stays tied to the views it was built from.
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

public final class CustomTxtButtonSliderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button midButton;

  @NonNull
  public final SeekBar slider;

  @NonNull
  public final TextView titleTxt;

  private CustomTxtButtonSliderViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull Button midButton, @NonNull SeekBar slider, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.btn = btn;
    this.midButton = midButton;
    this.slider = slider;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CustomTxtButtonSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTxtButtonSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params; attaching is done
    // just below instead, and attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_txt_button_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTxtButtonSliderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so when several children are absent only the first one's id
    // is reported.
    missingId: {
      id = com.pww.R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = com.pww.R.id.mid_button;
      Button midButton = ViewBindings.findChildViewById(rootView, id);
      if (midButton == null) {
        break missingId;
      }

      id = com.pww.R.id.slider;
      SeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = com.pww.R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here, not the NullPointerException below.
      return new CustomTxtButtonSliderViewBinding((ConstraintLayout) rootView, btn, midButton,
          slider, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btn is found but mid_button is not, id still holds the mid_button id, and the
    // message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
