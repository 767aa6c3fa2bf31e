/*
 * Binds the dialog_fragment_cl_more_picker_adjust layout, which holds two CustomSliderButtonView
 * sliders, arrow, close and delete images, a plain View named as a background layout, a
 * RecyclerView, a title TextView and the root ConstraintLayout exposed again as
 * morePickerAdjustRootLayout. Either inflate overload creates the tree and passes its root to
 * bind. bind checks eight children in a fixed order and aborts on the first missing one with its
 * resource name. Only after every check passes does it construct the binding, so every public
 * field is final and non-null for the binding's life.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CustomSliderButtonView;

public final class DialogFragmentClMorePickerAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView morePickerAdjustArrowImg;

  /**
   * Typed as plain View, so a view of any class under this id binds without a cast failure.
   */
  @NonNull
  public final View morePickerAdjustBgLayout;

  @NonNull
  public final CustomSliderButtonView morePickerAdjustCctSlider;

  @NonNull
  public final ImageView morePickerAdjustCloseImg;

  @NonNull
  public final ImageView morePickerAdjustDeleteImg;

  @NonNull
  public final CustomSliderButtonView morePickerAdjustLightSlider;

  @NonNull
  public final RecyclerView morePickerAdjustRecyclerView;

  @NonNull
  public final ConstraintLayout morePickerAdjustRootLayout;

  @NonNull
  public final TextView morePickerAdjustTitleTxt;

  /**
   * Private, so every instance comes through bind and its null checks cannot be skipped.
   */
  private DialogFragmentClMorePickerAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView morePickerAdjustArrowImg, @NonNull View morePickerAdjustBgLayout,
      @NonNull CustomSliderButtonView morePickerAdjustCctSlider,
      @NonNull ImageView morePickerAdjustCloseImg, @NonNull ImageView morePickerAdjustDeleteImg,
      @NonNull CustomSliderButtonView morePickerAdjustLightSlider,
      @NonNull RecyclerView morePickerAdjustRecyclerView,
      @NonNull ConstraintLayout morePickerAdjustRootLayout,
      @NonNull TextView morePickerAdjustTitleTxt) {
    this.rootView = rootView;
    this.morePickerAdjustArrowImg = morePickerAdjustArrowImg;
    this.morePickerAdjustBgLayout = morePickerAdjustBgLayout;
    this.morePickerAdjustCctSlider = morePickerAdjustCctSlider;
    this.morePickerAdjustCloseImg = morePickerAdjustCloseImg;
    this.morePickerAdjustDeleteImg = morePickerAdjustDeleteImg;
    this.morePickerAdjustLightSlider = morePickerAdjustLightSlider;
    this.morePickerAdjustRecyclerView = morePickerAdjustRecyclerView;
    this.morePickerAdjustRootLayout = morePickerAdjustRootLayout;
    this.morePickerAdjustTitleTxt = morePickerAdjustTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attaching.
   */
  @NonNull
  public static DialogFragmentClMorePickerAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClMorePickerAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the addView below attaches the root when
    // requested, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_fragment_cl_more_picker_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClMorePickerAdjustBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps to the throw after this block, while falling out of its end cannot happen
    // because the block ends in return.
    missingId: {
      id = com.pww.R.id.more_picker_adjust_arrow_img;
      ImageView morePickerAdjustArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (morePickerAdjustArrowImg == null) {
        break missingId;
      }

      id = com.pww.R.id.more_picker_adjust_bg_layout;
      View morePickerAdjustBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (morePickerAdjustBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.more_picker_adjust_cct_slider;
      // Both sliders share the CustomSliderButtonView type; the assignment casts the found view,
      // so a different view class under this id throws ClassCastException instead of the
      // missing-view error.
      CustomSliderButtonView morePickerAdjustCctSlider = ViewBindings.findChildViewById(rootView, id);
      if (morePickerAdjustCctSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.more_picker_adjust_close_img;
      ImageView morePickerAdjustCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (morePickerAdjustCloseImg == null) {
        break missingId;
      }

      id = com.pww.R.id.more_picker_adjust_delete_img;
      ImageView morePickerAdjustDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (morePickerAdjustDeleteImg == null) {
        break missingId;
      }

      id = com.pww.R.id.more_picker_adjust_light_slider;
      CustomSliderButtonView morePickerAdjustLightSlider = ViewBindings.findChildViewById(rootView, id);
      if (morePickerAdjustLightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.more_picker_adjust_recycler_view;
      RecyclerView morePickerAdjustRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (morePickerAdjustRecyclerView == null) {
        break missingId;
      }

      // Reuses rootView without a search, so the root needs no id for this field.
      ConstraintLayout morePickerAdjustRootLayout = (ConstraintLayout) rootView;

      // Only this title id comes from the imported R; the other seven ids here are read from
      // com.pww.R.
      id = R.id.more_picker_adjust_title_txt;
      TextView morePickerAdjustTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (morePickerAdjustTitleTxt == null) {
        break missingId;
      }

      return new DialogFragmentClMorePickerAdjustBinding((ConstraintLayout) rootView,
          morePickerAdjustArrowImg, morePickerAdjustBgLayout, morePickerAdjustCctSlider,
          morePickerAdjustCloseImg, morePickerAdjustDeleteImg, morePickerAdjustLightSlider,
          morePickerAdjustRecyclerView, morePickerAdjustRootLayout, morePickerAdjustTitleTxt);
    }
    // For example, with the arrow, the background and both sliders present but no close image, id
    // holds the more_picker_adjust_close_img id and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
