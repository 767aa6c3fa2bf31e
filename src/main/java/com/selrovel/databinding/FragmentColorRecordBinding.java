/*
 * Binds the color-record screen layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_color_record and hands it to bind, which looks up each child by id and passes
 * the results to the private constructor. Every field is final and set once, so a binding reflects
 * exactly the tree it was built from. Thirteen lookups are required, and the first one that is
 * missing aborts with a NullPointerException naming its id. The two HSI picker views and the pad
 * root layout may be absent and then stay null. The root must be a ConstraintLayout, and it is
 * exposed both through getRoot and as colorRecordCommonRootLayout.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.ColorPick.ColorPickHSIView.CLCustomColorPickHSIView;
import com.selrovel.widget.ColorPick.PadColorPickHSIView.CLCustomPadColorPickHSIView;
import com.selrovel.widget.ColorRecord.CLColorRecordBottomPrepareView;
import com.selrovel.widget.ColorRecord.CLColorRecordPreviewView;
import com.selrovel.widget.ColorRecord.CLColorRecordTopProgressView;
import com.selrovel.widget.ColorRecord.CLColorRecordingBottomView;
import com.selrovel.widget.Slider.ThinVerticalLabSliderView.CLThinVerticalLabSliderView;

public final class FragmentColorRecordBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the same root for this field and for
   * colorRecordCommonRootLayout, so both hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View circleColorView;

  @NonNull
  public final ImageView colorRecordAlbumImg;

  @NonNull
  public final CLColorRecordingBottomView colorRecordBottomLayout;

  @NonNull
  public final CLColorRecordBottomPrepareView colorRecordBottomPrepareLayout;

  @NonNull
  public final View colorRecordColorBtn;

  /**
   * Not looked up by id: bind assigns the cast root view here, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout colorRecordCommonRootLayout;

  @NonNull
  public final CLThinVerticalLabSliderView colorRecordExposureSlider;

  @NonNull
  public final TextView colorRecordExposureTitleTxt;

  /**
   * Null when the bound tree has no view with color_record_hsi_layout, because bind skips the null
   * check for it; callers must test before use.
   */
  @Nullable
  public final CLCustomColorPickHSIView colorRecordHsiLayout;

  @NonNull
  public final CLColorRecordPreviewView colorRecordPreviewLayout;

  @NonNull
  public final ImageView colorRecordReadRecordBtn;

  @NonNull
  public final CLColorRecordTopProgressView colorRecordTopProgressLayout;

  @NonNull
  public final CLThinVerticalLabSliderView colorRecordZoomSlider;

  @NonNull
  public final TextView colorRecordZoomTitleTxt;

  /**
   * Like colorRecordHsiLayout, this is null whenever the tree lacks pad_color_record_hsi_layout.
   */
  @Nullable
  public final CLCustomPadColorPickHSIView padColorRecordHsiLayout;

  /**
   * Null whenever the tree lacks a view with this id, since bind does not require it.
   */
  @Nullable
  public final ConstraintLayout padColorRecordRootLayout;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentColorRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circleColorView, @NonNull ImageView colorRecordAlbumImg,
      @NonNull CLColorRecordingBottomView colorRecordBottomLayout,
      @NonNull CLColorRecordBottomPrepareView colorRecordBottomPrepareLayout,
      @NonNull View colorRecordColorBtn, @NonNull ConstraintLayout colorRecordCommonRootLayout,
      @NonNull CLThinVerticalLabSliderView colorRecordExposureSlider,
      @NonNull TextView colorRecordExposureTitleTxt,
      @Nullable CLCustomColorPickHSIView colorRecordHsiLayout,
      @NonNull CLColorRecordPreviewView colorRecordPreviewLayout,
      @NonNull ImageView colorRecordReadRecordBtn,
      @NonNull CLColorRecordTopProgressView colorRecordTopProgressLayout,
      @NonNull CLThinVerticalLabSliderView colorRecordZoomSlider,
      @NonNull TextView colorRecordZoomTitleTxt,
      @Nullable CLCustomPadColorPickHSIView padColorRecordHsiLayout,
      @Nullable ConstraintLayout padColorRecordRootLayout, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.circleColorView = circleColorView;
    this.colorRecordAlbumImg = colorRecordAlbumImg;
    this.colorRecordBottomLayout = colorRecordBottomLayout;
    this.colorRecordBottomPrepareLayout = colorRecordBottomPrepareLayout;
    this.colorRecordColorBtn = colorRecordColorBtn;
    this.colorRecordCommonRootLayout = colorRecordCommonRootLayout;
    this.colorRecordExposureSlider = colorRecordExposureSlider;
    this.colorRecordExposureTitleTxt = colorRecordExposureTitleTxt;
    this.colorRecordHsiLayout = colorRecordHsiLayout;
    this.colorRecordPreviewLayout = colorRecordPreviewLayout;
    this.colorRecordReadRecordBtn = colorRecordReadRecordBtn;
    this.colorRecordTopProgressLayout = colorRecordTopProgressLayout;
    this.colorRecordZoomSlider = colorRecordZoomSlider;
    this.colorRecordZoomTitleTxt = colorRecordZoomTitleTxt;
    this.padColorRecordHsiLayout = padColorRecordHsiLayout;
    this.padColorRecordRootLayout = padColorRecordRootLayout;
    this.viewFinder = viewFinder;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that colorRecordCommonRootLayout
   * holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static FragmentColorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below; the parent is still passed so the
    // inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_color_record, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Resolves every child by id in a fixed order and returns a binding, or throws
   * NullPointerException("Missing required view with ID: " plus the resource name) for the first
   * required view not found. The root is cast to ConstraintLayout without a check, so a different
   * root type throws ClassCastException. Example: if circle_color_view is found but
   * color_record_album_img is not, id still holds the album id when the block is left, and the
   * message names that resource.
   */
  @NonNull
  public static FragmentColorRecordBinding bind(@NonNull View rootView) {
    // Each required view that is missing breaks out with its id for the error message;
    // the HSI layouts and the pad root layout are optional.
    int id;
    // Leaving this block by break is the only route to the throw below; a normal finish returns
    // from inside it.
    missingId: {
      id = com.pww.R.id.circle_color_view;
      View circleColorView = ViewBindings.findChildViewById(rootView, id);
      if (circleColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.color_record_album_img;
      ImageView colorRecordAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordAlbumImg == null) {
        break missingId;
      }

      id = com.pww.R.id.color_record_bottom_layout;
      CLColorRecordingBottomView colorRecordBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordBottomLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.color_record_bottom_prepare_layout;
      CLColorRecordBottomPrepareView colorRecordBottomPrepareLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordBottomPrepareLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.color_record_color_btn;
      View colorRecordColorBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordColorBtn == null) {
        break missingId;
      }

      // No lookup here, because the root is reused as this field. This step cannot fail for a
      // missing id, only with ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout colorRecordCommonRootLayout = (ConstraintLayout) rootView;

      id = com.pww.R.id.color_record_exposure_slider;
      CLThinVerticalLabSliderView colorRecordExposureSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordExposureSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.color_record_exposure_title_txt;
      TextView colorRecordExposureTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordExposureTitleTxt == null) {
        break missingId;
      }

      // Optional lookup: id is not updated, so it keeps the previous required id, and a null
      // result is stored as it is.
      CLCustomColorPickHSIView colorRecordHsiLayout = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.color_record_hsi_layout);

      id = com.pww.R.id.color_record_preview_layout;
      CLColorRecordPreviewView colorRecordPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordPreviewLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.color_record_read_record_btn;
      ImageView colorRecordReadRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordReadRecordBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.color_record_top_progress_layout;
      CLColorRecordTopProgressView colorRecordTopProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordTopProgressLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.color_record_zoom_slider;
      CLThinVerticalLabSliderView colorRecordZoomSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordZoomSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.color_record_zoom_title_txt;
      TextView colorRecordZoomTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (colorRecordZoomTitleTxt == null) {
        break missingId;
      }

      // Optional like colorRecordHsiLayout; this lookup and the next may both yield null without
      // stopping bind.
      CLCustomPadColorPickHSIView padColorRecordHsiLayout = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.pad_color_record_hsi_layout);

      ConstraintLayout padColorRecordRootLayout = ViewBindings.findChildViewById(rootView,
          R.id.pad_color_record_root_layout);

      // Required and checked last, so it is only reached once every earlier required view was
      // found.
      id = com.pww.R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both root fields end up pointing at the
      // same object.
      return new FragmentColorRecordBinding((ConstraintLayout) rootView, circleColorView,
          colorRecordAlbumImg, colorRecordBottomLayout, colorRecordBottomPrepareLayout,
          colorRecordColorBtn, colorRecordCommonRootLayout, colorRecordExposureSlider,
          colorRecordExposureTitleTxt, colorRecordHsiLayout, colorRecordPreviewLayout,
          colorRecordReadRecordBtn, colorRecordTopProgressLayout, colorRecordZoomSlider,
          colorRecordZoomTitleTxt, padColorRecordHsiLayout, padColorRecordRootLayout, viewFinder);
    }
    // id holds the resource that failed, set just before its break; getResourceName turns it into
    // a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
