/*
 * Binds a ConstraintLayout with a button, a CLVerticalSlider and a title TextView, exposing each
 * as a final, non-null field. The inflate overloads build the custom_vertical_lab_slider_view
 * layout and hand its root to bind, which resolves the three children in order and stops at the
 * first one missing. Once bind has returned, the caller owns a holder whose views are fixed for
 * its lifetime.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Slider.VerticalSlider.CLVerticalSlider;

public final class CustomVerticalLabSliderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button verticalBtn;

  @NonNull
  public final CLVerticalSlider verticalSlider;

  @NonNull
  public final TextView verticalTitleTxt;

  private CustomVerticalLabSliderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button verticalBtn, @NonNull CLVerticalSlider verticalSlider,
      @NonNull TextView verticalTitleTxt) {
    this.rootView = rootView;
    this.verticalBtn = verticalBtn;
    this.verticalSlider = verticalSlider;
    this.verticalTitleTxt = verticalTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives callers the view to place on screen; it is the root passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static CustomVerticalLabSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVerticalLabSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding the view happens separately so bind always
    // sees the same unattached or attached root.
    View root = inflater.inflate(R.layout.custom_vertical_lab_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVerticalLabSliderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ViewBindings.findChildViewById searches below rootView through its children, so an id set on
    // the root itself never matches.
    missingId: {
      id = com.pww.R.id.vertical_btn;
      Button verticalBtn = ViewBindings.findChildViewById(rootView, id);
      if (verticalBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.vertical_slider;
      // The lookup is typed to CLVerticalSlider, so the view under vertical_slider must be that
      // class or a subclass.
      CLVerticalSlider verticalSlider = ViewBindings.findChildViewById(rootView, id);
      if (verticalSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.vertical_title_txt;
      TextView verticalTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (verticalTitleTxt == null) {
        break missingId;
      }

      return new CustomVerticalLabSliderViewBinding((ConstraintLayout) rootView, verticalBtn,
          verticalSlider, verticalTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the missing view by its resource name, taken from the id left over
    // when the block was exited.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
