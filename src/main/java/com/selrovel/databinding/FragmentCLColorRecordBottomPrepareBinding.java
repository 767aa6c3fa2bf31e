/*
 * Binds a recording bottom panel layout to typed fields for an area title label, a custom arrow
 * button, a segmented group with photo and video radio buttons, and a start button, all under a
 * root ConstraintLayout. The inflate overloads build the view tree and hand the root to bind. bind
 * resolves the six children in a fixed order and builds the binding only if each one is found. The
 * first absent child stops the lookup and produces a NullPointerException naming its resource, so
 * the later fields are not searched for.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Button.CLCustomArrowBtn;
import com.selrovel.widget.Segment.CLSegmentedGroup;

public final class FragmentCLColorRecordBottomPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLCustomArrowBtn areaOptionView;

  @NonNull
  public final TextView areaTitleTxt;

  @NonNull
  public final CLSegmentedGroup recordBottomPrepareTypeSeg;

  @NonNull
  public final RadioButton recordBottomPrepareTypeSegPhoto;

  @NonNull
  public final RadioButton recordBottomPrepareTypeSegVideo;

  @NonNull
  public final ImageView recordStartBtn;

  private FragmentCLColorRecordBottomPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLCustomArrowBtn areaOptionView, @NonNull TextView areaTitleTxt,
      @NonNull CLSegmentedGroup recordBottomPrepareTypeSeg,
      @NonNull RadioButton recordBottomPrepareTypeSegPhoto,
      @NonNull RadioButton recordBottomPrepareTypeSegVideo,
      @NonNull ImageView recordStartBtn) {
    this.rootView = rootView;
    this.areaOptionView = areaOptionView;
    this.areaTitleTxt = areaTitleTxt;
    this.recordBottomPrepareTypeSeg = recordBottomPrepareTypeSeg;
    this.recordBottomPrepareTypeSegPhoto = recordBottomPrepareTypeSegPhoto;
    this.recordBottomPrepareTypeSegVideo = recordBottomPrepareTypeSegVideo;
    this.recordStartBtn = recordStartBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCLColorRecordBottomPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCLColorRecordBottomPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only sets layout parameters. Attaching is the
    // separate addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_c_l_color_record_bottom_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCLColorRecordBottomPrepareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.pww.R.id.area_option_view;
      // The result is assigned to a CLCustomArrowBtn variable, so a view of another type under
      // this id fails with ClassCastException rather than the missing-view error.
      CLCustomArrowBtn areaOptionView = ViewBindings.findChildViewById(rootView, id);
      if (areaOptionView == null) {
        break missingId;
      }

      id = com.pww.R.id.area_title_txt;
      TextView areaTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.record_bottom_prepare_type_seg;
      CLSegmentedGroup recordBottomPrepareTypeSeg = ViewBindings.findChildViewById(rootView, id);
      if (recordBottomPrepareTypeSeg == null) {
        break missingId;
      }

      // The photo and video buttons are looked up from the root rather than from the segmented
      // group, so each is found by its own id wherever it sits under the root.
      id = com.pww.R.id.record_bottom_prepare_type_seg_photo;
      RadioButton recordBottomPrepareTypeSegPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recordBottomPrepareTypeSegPhoto == null) {
        break missingId;
      }

      id = com.pww.R.id.record_bottom_prepare_type_seg_video;
      RadioButton recordBottomPrepareTypeSegVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordBottomPrepareTypeSegVideo == null) {
        break missingId;
      }

      id = com.pww.R.id.record_start_btn;
      ImageView recordStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordStartBtn == null) {
        break missingId;
      }

      return new FragmentCLColorRecordBottomPrepareBinding((ConstraintLayout) rootView,
          areaOptionView, areaTitleTxt, recordBottomPrepareTypeSeg,
          recordBottomPrepareTypeSegPhoto, recordBottomPrepareTypeSegVideo, recordStartBtn);
    }
    // This line is reached only through break, with id left on the absent view. Without the video
    // button, the message names that button's id and the start button lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
