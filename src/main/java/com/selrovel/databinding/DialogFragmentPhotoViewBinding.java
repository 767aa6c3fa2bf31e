/*
 * Binds the dialog_fragment_photo_view layout to typed fields, including a custom photo view, a
 * custom vertical slider and a custom arrow button. Both inflate overloads build the layout
 * without attaching, add it to the parent on request and hand the root to bind. bind finds
 * thirteen required children one by one and throws a NullPointerException naming the first absent
 * one; the fourteenth public field, photoViewContainer, is the root itself. Only a complete set
 * reaches the private constructor, so every public field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView.CLPhotoView;
import com.selrovel.widget.Button.CLCustomArrowBtn;
import com.selrovel.widget.Slider.VerticalVideoSlider.CLVerticalVideoSliderView;

/**
 * Fourteen public views plus the root, all final and set once by the private constructor.
 */
public final class DialogFragmentPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout photoViewAreaContainer;

  @NonNull
  public final CLCustomArrowBtn photoViewAreaOptionView;

  @NonNull
  public final TextView photoViewAreaTitleTxt;

  @NonNull
  public final ConstraintLayout photoViewBottomContainer;

  @NonNull
  public final ConstraintLayout photoViewCircleColorContainer;

  /**
   * Typed as plain View, so any view class with this ID passes; the same holds for
   * photoViewCurrentColorView.
   */
  @NonNull
  public final View photoViewCircleColorView;

  @NonNull
  public final ImageView photoViewCloseImg;

  @NonNull
  public final TextView photoViewCloseTxt;

  /**
   * Same object as rootView, taken from the root in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout photoViewContainer;

  @NonNull
  public final View photoViewCurrentColorView;

  /**
   * The typed assignment in bind casts to this view class, so a view of a different class under
   * this ID raises ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final CLPhotoView photoViewImage;

  @NonNull
  public final ImageView photoViewLightImg;

  @NonNull
  public final CLVerticalVideoSliderView photoViewLightSlider;

  @NonNull
  public final TextView photoViewLightTxt;

  private DialogFragmentPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout photoViewAreaContainer,
      @NonNull CLCustomArrowBtn photoViewAreaOptionView, @NonNull TextView photoViewAreaTitleTxt,
      @NonNull ConstraintLayout photoViewBottomContainer,
      @NonNull ConstraintLayout photoViewCircleColorContainer,
      @NonNull View photoViewCircleColorView, @NonNull ImageView photoViewCloseImg,
      @NonNull TextView photoViewCloseTxt, @NonNull ConstraintLayout photoViewContainer,
      @NonNull View photoViewCurrentColorView, @NonNull CLPhotoView photoViewImage,
      @NonNull ImageView photoViewLightImg, @NonNull CLVerticalVideoSliderView photoViewLightSlider,
      @NonNull TextView photoViewLightTxt) {
    this.rootView = rootView;
    this.photoViewAreaContainer = photoViewAreaContainer;
    this.photoViewAreaOptionView = photoViewAreaOptionView;
    this.photoViewAreaTitleTxt = photoViewAreaTitleTxt;
    this.photoViewBottomContainer = photoViewBottomContainer;
    this.photoViewCircleColorContainer = photoViewCircleColorContainer;
    this.photoViewCircleColorView = photoViewCircleColorView;
    this.photoViewCloseImg = photoViewCloseImg;
    this.photoViewCloseTxt = photoViewCloseTxt;
    this.photoViewContainer = photoViewContainer;
    this.photoViewCurrentColorView = photoViewCurrentColorView;
    this.photoViewImage = photoViewImage;
    this.photoViewLightImg = photoViewLightImg;
    this.photoViewLightSlider = photoViewLightSlider;
    this.photoViewLightTxt = photoViewLightTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the same object exposed as photoViewContainer.
    return rootView;
  }

  @NonNull
  public static DialogFragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing attachment lets the inflater build layout params for that
    // parent type; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws only after any addView, so on failure the root may already be
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPhotoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its ID.
    int id;
    // Each failed lookup jumps past the return to the shared error code, with id still holding the
    // ID that failed.
    missingId: {
      id = R.id.photo_view_area_container;
      // findChildViewById searches the root's descendants; the declared variable type decides the
      // cast applied to the result.
      ConstraintLayout photoViewAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewAreaContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.photo_view_area_option_view;
      CLCustomArrowBtn photoViewAreaOptionView = ViewBindings.findChildViewById(rootView, id);
      if (photoViewAreaOptionView == null) {
        break missingId;
      }

      id = com.pww.R.id.photo_view_area_title_txt;
      TextView photoViewAreaTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoViewAreaTitleTxt == null) {
        break missingId;
      }

      id = R.id.photo_view_bottom_container;
      ConstraintLayout photoViewBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewBottomContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.photo_view_circle_color_container;
      ConstraintLayout photoViewCircleColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewCircleColorContainer == null) {
        break missingId;
      }

      id = R.id.photo_view_circle_color_view;
      View photoViewCircleColorView = ViewBindings.findChildViewById(rootView, id);
      if (photoViewCircleColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.photo_view_close_img;
      ImageView photoViewCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (photoViewCloseImg == null) {
        break missingId;
      }

      id = com.pww.R.id.photo_view_close_txt;
      TextView photoViewCloseTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoViewCloseTxt == null) {
        break missingId;
      }

      // No lookup, so id keeps the close text's ID here, which is never reported because this step
      // cannot break out. A root of another type throws ClassCastException here, before the
      // remaining five lookups.
      ConstraintLayout photoViewContainer = (ConstraintLayout) rootView;

      id = com.pww.R.id.photo_view_current_color_view;
      View photoViewCurrentColorView = ViewBindings.findChildViewById(rootView, id);
      if (photoViewCurrentColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.photo_view_image;
      CLPhotoView photoViewImage = ViewBindings.findChildViewById(rootView, id);
      if (photoViewImage == null) {
        break missingId;
      }

      id = com.pww.R.id.photo_view_light_img;
      ImageView photoViewLightImg = ViewBindings.findChildViewById(rootView, id);
      if (photoViewLightImg == null) {
        break missingId;
      }

      id = com.pww.R.id.photo_view_light_slider;
      CLVerticalVideoSliderView photoViewLightSlider = ViewBindings.findChildViewById(rootView, id);
      if (photoViewLightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.photo_view_light_txt;
      TextView photoViewLightTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoViewLightTxt == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups pass; arguments must follow the constructor's
      // parameter order, and the two View parameters or the several ConstraintLayout parameters
      // could be swapped without a compile error.
      return new DialogFragmentPhotoViewBinding((ConstraintLayout) rootView,
          photoViewAreaContainer, photoViewAreaOptionView, photoViewAreaTitleTxt,
          photoViewBottomContainer, photoViewCircleColorContainer, photoViewCircleColorView,
          photoViewCloseImg, photoViewCloseTxt, photoViewContainer, photoViewCurrentColorView,
          photoViewImage, photoViewLightImg, photoViewLightSlider, photoViewLightTxt);
    }
    // For example, if every view except the light slider exists, the first eleven lookups pass, id
    // holds the slider's ID, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
