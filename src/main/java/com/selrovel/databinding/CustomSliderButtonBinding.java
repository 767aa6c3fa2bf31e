/*
 * Binds the custom_slider_button layout to typed fields for two buttons, four title texts and a
 * SeekBar. inflate creates the view tree, optionally adds it to a parent, and hands it to bind.
 * bind finds the seven children in declaration order and either constructs the instance or throws
 * a NullPointerException naming the first ID it could not find. The root ConstraintLayout is kept
 * privately and returned by getRoot.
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

public final class CustomSliderButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Besides this button the layout has a separate midButton; both are plain Buttons and differ
   * only by ID.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView leftTitleTxt;

  @NonNull
  public final TextView mainTitleTxt;

  @NonNull
  public final Button midButton;

  @NonNull
  public final TextView midTitleTxt;

  @NonNull
  public final TextView rightTitleTxt;

  /**
   * The slider is a plain SeekBar looked up by ID like the buttons and titles.
   */
  @NonNull
  public final SeekBar slider;

  private CustomSliderButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView leftTitleTxt, @NonNull TextView mainTitleTxt, @NonNull Button midButton,
      @NonNull TextView midTitleTxt, @NonNull TextView rightTitleTxt, @NonNull SeekBar slider) {
    this.rootView = rootView;
    this.button = button;
    this.leftTitleTxt = leftTitleTxt;
    this.mainTitleTxt = mainTitleTxt;
    this.midButton = midButton;
    this.midTitleTxt = midTitleTxt;
    this.rightTitleTxt = rightTitleTxt;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSliderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSliderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attachment, if requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.custom_slider_button, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSliderButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // The first null among the seven lookups breaks out here with id naming that view, and every
    // later lookup is skipped.
    missingId: {
      id = com.pww.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.pww.R.id.left_title_txt;
      TextView leftTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.main_title_txt;
      TextView mainTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.mid_button;
      Button midButton = ViewBindings.findChildViewById(rootView, id);
      if (midButton == null) {
        break missingId;
      }

      id = com.pww.R.id.mid_title_txt;
      TextView midTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (midTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.right_title_txt;
      TextView rightTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleTxt == null) {
        break missingId;
      }

      // The slider is checked last, so it is reported missing only when the six views before it
      // were all found.
      id = com.pww.R.id.slider;
      SeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CustomSliderButtonBinding((ConstraintLayout) rootView, button, leftTitleTxt,
          mainTitleTxt, midButton, midTitleTxt, rightTitleTxt, slider);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
