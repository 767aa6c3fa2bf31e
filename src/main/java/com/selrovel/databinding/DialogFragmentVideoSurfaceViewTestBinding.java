/*
 * Follows the same binding scheme as DialogFragmentVideoSurfaceViewBinding, but for the test
 * layout. This layout has a zoomable texture view, a light slider with its image and text, and a
 * close text where the other has a zoom surface, a nav container, test images and a title text.
 * inflate builds the tree and passes the root to bind, which checks eighteen child ids in a fixed
 * order and either calls the private constructor or throws on the first absence. The root fills
 * both rootView and videoSurfaceViewContainer. All fields are final, so the binding reflects only
 * the tree it was bound to.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.fragment.Phone.ColorRecord.VideoSurface.CLZoomableTextureView;
import com.selrovel.widget.Button.CLCustomArrowBtn;
import com.selrovel.widget.Slider.VerticalVideoSlider.CLVerticalVideoSliderView;

public final class DialogFragmentVideoSurfaceViewTestBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind also stores this same object in videoSurfaceViewContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout videoSurfaceViewAreaBottomContainer;

  @NonNull
  public final ConstraintLayout videoSurfaceViewAreaContainer;

  @NonNull
  public final CLCustomArrowBtn videoSurfaceViewAreaOptionView;

  @NonNull
  public final TextView videoSurfaceViewAreaTitleTxt;

  @NonNull
  public final ConstraintLayout videoSurfaceViewCircleColorContainer;

  @NonNull
  public final View videoSurfaceViewCircleColorView;

  @NonNull
  public final ImageView videoSurfaceViewCloseImg;

  @NonNull
  public final TextView videoSurfaceViewCloseTxt;

  /**
   * Not found by id. bind assigns the root here, so this field and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout videoSurfaceViewContainer;

  @NonNull
  public final View videoSurfaceViewCurrentColorView;

  @NonNull
  public final ImageView videoSurfaceViewLightImg;

  /**
   * bind requires a CLVerticalVideoSliderView under this id. A view of another class makes the
   * typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CLVerticalVideoSliderView videoSurfaceViewLightSlider;

  @NonNull
  public final TextView videoSurfaceViewLightTxt;

  @NonNull
  public final ConstraintLayout videoSurfaceViewPlayContainer;

  @NonNull
  public final ImageView videoSurfaceViewPlayOrPauseBtn;

  @NonNull
  public final ImageView videoSurfaceViewPlayTimesBtn;

  @NonNull
  public final SeekBar videoSurfaceViewPreviewProgress;

  /**
   * bind requires a CLZoomableTextureView under this id. A plain TextureView or other class makes
   * the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CLZoomableTextureView videoSurfaceViewTexture;

  @NonNull
  public final TextView videoSurfaceViewTimeTxt;

  /**
   * Only bind calls this constructor. It copies each argument into its field with no checks, so
   * the fields are non-null only because bind rejects any null lookup first.
   */
  private DialogFragmentVideoSurfaceViewTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout videoSurfaceViewAreaBottomContainer,
      @NonNull ConstraintLayout videoSurfaceViewAreaContainer,
      @NonNull CLCustomArrowBtn videoSurfaceViewAreaOptionView,
      @NonNull TextView videoSurfaceViewAreaTitleTxt,
      @NonNull ConstraintLayout videoSurfaceViewCircleColorContainer,
      @NonNull View videoSurfaceViewCircleColorView, @NonNull ImageView videoSurfaceViewCloseImg,
      @NonNull TextView videoSurfaceViewCloseTxt,
      @NonNull ConstraintLayout videoSurfaceViewContainer,
      @NonNull View videoSurfaceViewCurrentColorView, @NonNull ImageView videoSurfaceViewLightImg,
      @NonNull CLVerticalVideoSliderView videoSurfaceViewLightSlider,
      @NonNull TextView videoSurfaceViewLightTxt,
      @NonNull ConstraintLayout videoSurfaceViewPlayContainer,
      @NonNull ImageView videoSurfaceViewPlayOrPauseBtn,
      @NonNull ImageView videoSurfaceViewPlayTimesBtn,
      @NonNull SeekBar videoSurfaceViewPreviewProgress,
      @NonNull CLZoomableTextureView videoSurfaceViewTexture,
      @NonNull TextView videoSurfaceViewTimeTxt) {
    this.rootView = rootView;
    this.videoSurfaceViewAreaBottomContainer = videoSurfaceViewAreaBottomContainer;
    this.videoSurfaceViewAreaContainer = videoSurfaceViewAreaContainer;
    this.videoSurfaceViewAreaOptionView = videoSurfaceViewAreaOptionView;
    this.videoSurfaceViewAreaTitleTxt = videoSurfaceViewAreaTitleTxt;
    this.videoSurfaceViewCircleColorContainer = videoSurfaceViewCircleColorContainer;
    this.videoSurfaceViewCircleColorView = videoSurfaceViewCircleColorView;
    this.videoSurfaceViewCloseImg = videoSurfaceViewCloseImg;
    this.videoSurfaceViewCloseTxt = videoSurfaceViewCloseTxt;
    this.videoSurfaceViewContainer = videoSurfaceViewContainer;
    this.videoSurfaceViewCurrentColorView = videoSurfaceViewCurrentColorView;
    this.videoSurfaceViewLightImg = videoSurfaceViewLightImg;
    this.videoSurfaceViewLightSlider = videoSurfaceViewLightSlider;
    this.videoSurfaceViewLightTxt = videoSurfaceViewLightTxt;
    this.videoSurfaceViewPlayContainer = videoSurfaceViewPlayContainer;
    this.videoSurfaceViewPlayOrPauseBtn = videoSurfaceViewPlayOrPauseBtn;
    this.videoSurfaceViewPlayTimesBtn = videoSurfaceViewPlayTimesBtn;
    this.videoSurfaceViewPreviewProgress = videoSurfaceViewPreviewProgress;
    this.videoSurfaceViewTexture = videoSurfaceViewTexture;
    this.videoSurfaceViewTimeTxt = videoSurfaceViewTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVideoSurfaceViewTestBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without a parent. Its XML layout attributes therefore have
    // no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVideoSurfaceViewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build layout params.
    // Attaching happens below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_fragment_video_surface_view_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout lacking any required id fails here with
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVideoSurfaceViewTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the searched id.
    // The code after the block turns that id into the error message.
    missingId: {
      // id is assigned before every search so that it always names the view that failed. The order
      // is fixed: if the close text and the light slider are both absent, only the close text is
      // reported, because it is checked first.
      id = R.id.video_surface_view_area_bottom_container;
      // The generic findChildViewById result is cast to the declared type on assignment. A wrong
      // view class under this id therefore throws ClassCastException rather than taking the
      // missing-id path.
      ConstraintLayout videoSurfaceViewAreaBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewAreaBottomContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_area_container;
      ConstraintLayout videoSurfaceViewAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewAreaContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_area_option_view;
      CLCustomArrowBtn videoSurfaceViewAreaOptionView = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewAreaOptionView == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_area_title_txt;
      TextView videoSurfaceViewAreaTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewAreaTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_circle_color_container;
      ConstraintLayout videoSurfaceViewCircleColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewCircleColorContainer == null) {
        break missingId;
      }

      id = R.id.video_surface_view_circle_color_view;
      View videoSurfaceViewCircleColorView = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewCircleColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_close_img;
      ImageView videoSurfaceViewCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewCloseImg == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_close_txt;
      TextView videoSurfaceViewCloseTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewCloseTxt == null) {
        break missingId;
      }

      // The root is used directly instead of searching for it. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException after the first eight lookups have
      // succeeded.
      ConstraintLayout videoSurfaceViewContainer = (ConstraintLayout) rootView;

      // The remaining ten lookups follow the same break-on-null pattern, with id updated before
      // each one.
      id = com.pww.R.id.video_surface_view_current_color_view;
      View videoSurfaceViewCurrentColorView = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewCurrentColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_light_img;
      ImageView videoSurfaceViewLightImg = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewLightImg == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_light_slider;
      CLVerticalVideoSliderView videoSurfaceViewLightSlider = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewLightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_light_txt;
      TextView videoSurfaceViewLightTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewLightTxt == null) {
        break missingId;
      }

      id = R.id.video_surface_view_play_container;
      ConstraintLayout videoSurfaceViewPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewPlayContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_play_or_pause_btn;
      ImageView videoSurfaceViewPlayOrPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewPlayOrPauseBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_play_times_Btn;
      ImageView videoSurfaceViewPlayTimesBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewPlayTimesBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_preview_progress;
      SeekBar videoSurfaceViewPreviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewPreviewProgress == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_texture;
      // A view with this id that is not a CLZoomableTextureView makes this assignment throw
      // ClassCastException.
      CLZoomableTextureView videoSurfaceViewTexture = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewTexture == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_time_txt;
      TextView videoSurfaceViewTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewTimeTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast here cannot fail, since the same
      // cast already passed for videoSurfaceViewContainer.
      return new DialogFragmentVideoSurfaceViewTestBinding((ConstraintLayout) rootView,
          videoSurfaceViewAreaBottomContainer, videoSurfaceViewAreaContainer,
          videoSurfaceViewAreaOptionView, videoSurfaceViewAreaTitleTxt,
          videoSurfaceViewCircleColorContainer, videoSurfaceViewCircleColorView,
          videoSurfaceViewCloseImg, videoSurfaceViewCloseTxt, videoSurfaceViewContainer,
          videoSurfaceViewCurrentColorView, videoSurfaceViewLightImg, videoSurfaceViewLightSlider,
          videoSurfaceViewLightTxt, videoSurfaceViewPlayContainer, videoSurfaceViewPlayOrPauseBtn,
          videoSurfaceViewPlayTimesBtn, videoSurfaceViewPreviewProgress, videoSurfaceViewTexture,
          videoSurfaceViewTimeTxt);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as NullPointerException, and only the message identifies which
    // id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
