/*
 * Wraps an inflated video-surface dialog layout in typed references to its views. inflate builds
 * the view tree and hands the root to bind, which looks up each required child by id in a fixed
 * order. It then either builds the binding through the private constructor or throws once a view
 * is absent. Of the nineteen public view fields, one is the root itself, so rootView and
 * videoSurfaceViewContainer point at one object. All fields are final and set once, so a binding
 * keeps the views it found even if the tree later changes.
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

import com.otaliastudios.zoom.ZoomSurfaceView;
import com.selrovel.R;
import com.selrovel.widget.Button.CLCustomArrowBtn;

public final class DialogFragmentVideoSurfaceViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as videoSurfaceViewContainer, because bind passes
   * the root for both.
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

  /**
   * This field is not found by id. bind assigns the root view here, so it is identical to rootView
   * rather than a child of it.
   */
  @NonNull
  public final ConstraintLayout videoSurfaceViewContainer;

  @NonNull
  public final View videoSurfaceViewCurrentColorView;

  @NonNull
  public final ConstraintLayout videoSurfaceViewNav;

  @NonNull
  public final ConstraintLayout videoSurfaceViewPlayContainer;

  @NonNull
  public final ImageView videoSurfaceViewPlayOrPauseBtn;

  @NonNull
  public final ImageView videoSurfaceViewPlayTimesBtn;

  @NonNull
  public final SeekBar videoSurfaceViewPreviewProgress;

  /**
   * bind only accepts a ZoomSurfaceView under this id. Any other view class makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ZoomSurfaceView videoSurfaceViewSurface;

  @NonNull
  public final ImageView videoSurfaceViewTestAllImg;

  @NonNull
  public final ImageView videoSurfaceViewTestImg;

  @NonNull
  public final TextView videoSurfaceViewTimeTxt;

  @NonNull
  public final TextView videoSurfaceViewTitleTxt;

  /**
   * Only bind calls this constructor. It stores each view as given and checks nothing, so the
   * non-null promise of the fields rests on the null checks in bind.
   */
  private DialogFragmentVideoSurfaceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout videoSurfaceViewAreaBottomContainer,
      @NonNull ConstraintLayout videoSurfaceViewAreaContainer,
      @NonNull CLCustomArrowBtn videoSurfaceViewAreaOptionView,
      @NonNull TextView videoSurfaceViewAreaTitleTxt,
      @NonNull ConstraintLayout videoSurfaceViewCircleColorContainer,
      @NonNull View videoSurfaceViewCircleColorView, @NonNull ImageView videoSurfaceViewCloseImg,
      @NonNull ConstraintLayout videoSurfaceViewContainer,
      @NonNull View videoSurfaceViewCurrentColorView, @NonNull ConstraintLayout videoSurfaceViewNav,
      @NonNull ConstraintLayout videoSurfaceViewPlayContainer,
      @NonNull ImageView videoSurfaceViewPlayOrPauseBtn,
      @NonNull ImageView videoSurfaceViewPlayTimesBtn,
      @NonNull SeekBar videoSurfaceViewPreviewProgress,
      @NonNull ZoomSurfaceView videoSurfaceViewSurface, @NonNull ImageView videoSurfaceViewTestAllImg,
      @NonNull ImageView videoSurfaceViewTestImg, @NonNull TextView videoSurfaceViewTimeTxt,
      @NonNull TextView videoSurfaceViewTitleTxt) {
    this.rootView = rootView;
    this.videoSurfaceViewAreaBottomContainer = videoSurfaceViewAreaBottomContainer;
    this.videoSurfaceViewAreaContainer = videoSurfaceViewAreaContainer;
    this.videoSurfaceViewAreaOptionView = videoSurfaceViewAreaOptionView;
    this.videoSurfaceViewAreaTitleTxt = videoSurfaceViewAreaTitleTxt;
    this.videoSurfaceViewCircleColorContainer = videoSurfaceViewCircleColorContainer;
    this.videoSurfaceViewCircleColorView = videoSurfaceViewCircleColorView;
    this.videoSurfaceViewCloseImg = videoSurfaceViewCloseImg;
    this.videoSurfaceViewContainer = videoSurfaceViewContainer;
    this.videoSurfaceViewCurrentColorView = videoSurfaceViewCurrentColorView;
    this.videoSurfaceViewNav = videoSurfaceViewNav;
    this.videoSurfaceViewPlayContainer = videoSurfaceViewPlayContainer;
    this.videoSurfaceViewPlayOrPauseBtn = videoSurfaceViewPlayOrPauseBtn;
    this.videoSurfaceViewPlayTimesBtn = videoSurfaceViewPlayTimesBtn;
    this.videoSurfaceViewPreviewProgress = videoSurfaceViewPreviewProgress;
    this.videoSurfaceViewSurface = videoSurfaceViewSurface;
    this.videoSurfaceViewTestAllImg = videoSurfaceViewTestAllImg;
    this.videoSurfaceViewTestImg = videoSurfaceViewTestImg;
    this.videoSurfaceViewTimeTxt = videoSurfaceViewTimeTxt;
    this.videoSurfaceViewTitleTxt = videoSurfaceViewTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVideoSurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root is returned detached, and its XML layout
    // attributes have no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVideoSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params for
    // that parent without adding the view. The view is added by hand only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_fragment_video_surface_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if a required child is missing. A layout that drops one of
    // these ids therefore fails at inflation time rather than at first use of the field.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVideoSurfaceViewBinding bind(@NonNull View rootView) {
    int id;
    // Uses one labelled block instead of a throw per view. Each failed lookup breaks out with id
    // still holding the id it searched for, and control falls through to the single throw after
    // the block.
    missingId: {
      // id is set before each search so that, after a break, it names the view that was not found.
      // Lookups stop at the first absence. For example, if both the close image and the nav
      // container are missing, only the close image is reported, because it is searched first.
      id = R.id.video_surface_view_area_bottom_container;
      // findChildViewById is generic, so this assignment casts to the declared type. A view of
      // another class under this id throws ClassCastException here rather than yielding null.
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

      // The root stands in for this view without a search. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException, after the first seven lookups have already succeeded.
      ConstraintLayout videoSurfaceViewContainer = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment. Missing views from here on are still reported
      // through the same id variable.
      id = com.pww.R.id.video_surface_view_current_color_view;
      View videoSurfaceViewCurrentColorView = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewCurrentColorView == null) {
        break missingId;
      }

      id = R.id.video_surface_view_nav;
      ConstraintLayout videoSurfaceViewNav = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewNav == null) {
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

      id = R.id.video_surface_view_surface;
      // A view with this id that is not a ZoomSurfaceView makes the assignment throw
      // ClassCastException instead of breaking to the missing-id throw.
      ZoomSurfaceView videoSurfaceViewSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewSurface == null) {
        break missingId;
      }

      id = R.id.video_surface_view_test_all_img;
      ImageView videoSurfaceViewTestAllImg = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewTestAllImg == null) {
        break missingId;
      }

      id = R.id.video_surface_view_test_img;
      ImageView videoSurfaceViewTestImg = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewTestImg == null) {
        break missingId;
      }

      id = com.pww.R.id.video_surface_view_time_txt;
      TextView videoSurfaceViewTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewTimeTxt == null) {
        break missingId;
      }

      id = R.id.video_surface_view_title_txt;
      TextView videoSurfaceViewTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceViewTitleTxt == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The root cast repeats the one already
      // done for videoSurfaceViewContainer, so it cannot fail at this point.
      return new DialogFragmentVideoSurfaceViewBinding((ConstraintLayout) rootView,
          videoSurfaceViewAreaBottomContainer, videoSurfaceViewAreaContainer,
          videoSurfaceViewAreaOptionView, videoSurfaceViewAreaTitleTxt,
          videoSurfaceViewCircleColorContainer, videoSurfaceViewCircleColorView,
          videoSurfaceViewCloseImg, videoSurfaceViewContainer, videoSurfaceViewCurrentColorView,
          videoSurfaceViewNav, videoSurfaceViewPlayContainer, videoSurfaceViewPlayOrPauseBtn,
          videoSurfaceViewPlayTimesBtn, videoSurfaceViewPreviewProgress, videoSurfaceViewSurface,
          videoSurfaceViewTestAllImg, videoSurfaceViewTestImg, videoSurfaceViewTimeTxt,
          videoSurfaceViewTitleTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException whichever view is absent; only the
    // message tells which id was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
