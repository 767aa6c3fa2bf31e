/*
 * Holds direct references to the views of one inflated guide-screen layout, so callers reach them
 * without repeated lookups. Both inflate overloads lead to bind. bind looks up each id under the
 * root in a fixed order. It throws a NullPointerException naming the first required view it cannot
 * find; otherwise it hands every reference to the private constructor. The three guidelines and
 * guideBleStepSearchViewRootLayout are looked up without a check and may be null, while every
 * other field is non-null once construction succeeds. All fields are final, so a binding always
 * points at the view tree it was built from.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

/**
 * Exposes views only: nothing here attaches listeners, sets text or changes visibility, so all
 * behavior for these views lives in the code holding the binding.
 */
public final class LayoutGuideBleStepSearchViewConnectBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null: bind looks up bottom_guide_line without a null check, so any code reading it must
   * test for null first.
   */
  @Nullable
  public final Guideline bottomGuideLine;

  /**
   * First of three parallel rows sharing the suffixes 1 to 3; each row has an IconRssi image, a
   * DeviceName text and a SelectImg image, and bind requires all nine views.
   */
  @NonNull
  public final ImageView guideBleStepMeshDeviceIconRssi1;

  @NonNull
  public final ImageView guideBleStepMeshDeviceIconRssi2;

  @NonNull
  public final ImageView guideBleStepMeshDeviceIconRssi3;

  @NonNull
  public final TextView guideBleStepMeshDeviceName1;

  @NonNull
  public final TextView guideBleStepMeshDeviceName2;

  @NonNull
  public final TextView guideBleStepMeshDeviceName3;

  @NonNull
  public final ImageView guideBleStepMeshSelectImg1;

  @NonNull
  public final ImageView guideBleStepMeshSelectImg2;

  @NonNull
  public final ImageView guideBleStepMeshSelectImg3;

  /**
   * The three FixtureLayout containers carry the same 1 to 3 suffixes and are all required, so a
   * layout variant with fewer numbered containers fails to bind.
   */
  @NonNull
  public final ConstraintLayout guideBleStepSearchView1FixtureLayout;

  @NonNull
  public final ConstraintLayout guideBleStepSearchView2FixtureLayout;

  @NonNull
  public final ConstraintLayout guideBleStepSearchView3FixtureLayout;

  @NonNull
  public final ImageView guideBleStepSearchViewBottomImg;

  @NonNull
  public final TextView guideBleStepSearchViewBottomTitleTxt;

  @NonNull
  public final ImageView guideBleStepSearchViewConnectCloseImg;

  /**
   * Nullable like the other two guidelines; check it before reading its position or layout params.
   */
  @Nullable
  public final Guideline guideBleStepSearchViewConnectGuideLine;

  @NonNull
  public final Button guideBleStepSearchViewConnectLayoutConnectBtn;

  @NonNull
  public final TextView guideBleStepSearchViewConnectLayoutTitleTxt;

  @NonNull
  public final ConstraintLayout guideBleStepSearchViewConnectMaskView;

  @NonNull
  public final Button guideBleStepSearchViewConnectPreviousBtn;

  @NonNull
  public final Button guideBleStepSearchViewConnectSkipBtn;

  @NonNull
  public final TextView guideBleStepSearchViewConnectTitleTxt;

  @NonNull
  public final ConstraintLayout guideBleStepSearchViewHolderLayout;

  /**
   * Nullable because bind accepts its absence, so it cannot stand in for getRoot(), which never
   * returns null.
   */
  @Nullable
  public final ConstraintLayout guideBleStepSearchViewRootLayout;

  @NonNull
  public final ConstraintLayout guideBleStepSearchViewScanLayout;

  @Nullable
  public final Guideline topGuideLine;

  private LayoutGuideBleStepSearchViewConnectBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline bottomGuideLine, @NonNull ImageView guideBleStepMeshDeviceIconRssi1,
      @NonNull ImageView guideBleStepMeshDeviceIconRssi2,
      @NonNull ImageView guideBleStepMeshDeviceIconRssi3,
      @NonNull TextView guideBleStepMeshDeviceName1,
      @NonNull TextView guideBleStepMeshDeviceName2,
      @NonNull TextView guideBleStepMeshDeviceName3,
      @NonNull ImageView guideBleStepMeshSelectImg1,
      @NonNull ImageView guideBleStepMeshSelectImg2,
      @NonNull ImageView guideBleStepMeshSelectImg3,
      @NonNull ConstraintLayout guideBleStepSearchView1FixtureLayout,
      @NonNull ConstraintLayout guideBleStepSearchView2FixtureLayout,
      @NonNull ConstraintLayout guideBleStepSearchView3FixtureLayout,
      @NonNull ImageView guideBleStepSearchViewBottomImg,
      @NonNull TextView guideBleStepSearchViewBottomTitleTxt,
      @NonNull ImageView guideBleStepSearchViewConnectCloseImg,
      @Nullable Guideline guideBleStepSearchViewConnectGuideLine,
      @NonNull Button guideBleStepSearchViewConnectLayoutConnectBtn,
      @NonNull TextView guideBleStepSearchViewConnectLayoutTitleTxt,
      @NonNull ConstraintLayout guideBleStepSearchViewConnectMaskView,
      @NonNull Button guideBleStepSearchViewConnectPreviousBtn,
      @NonNull Button guideBleStepSearchViewConnectSkipBtn,
      @NonNull TextView guideBleStepSearchViewConnectTitleTxt,
      @NonNull ConstraintLayout guideBleStepSearchViewHolderLayout,
      @Nullable ConstraintLayout guideBleStepSearchViewRootLayout,
      @NonNull ConstraintLayout guideBleStepSearchViewScanLayout, @Nullable Guideline topGuideLine) {
    this.rootView = rootView;
    this.bottomGuideLine = bottomGuideLine;
    this.guideBleStepMeshDeviceIconRssi1 = guideBleStepMeshDeviceIconRssi1;
    this.guideBleStepMeshDeviceIconRssi2 = guideBleStepMeshDeviceIconRssi2;
    this.guideBleStepMeshDeviceIconRssi3 = guideBleStepMeshDeviceIconRssi3;
    this.guideBleStepMeshDeviceName1 = guideBleStepMeshDeviceName1;
    this.guideBleStepMeshDeviceName2 = guideBleStepMeshDeviceName2;
    this.guideBleStepMeshDeviceName3 = guideBleStepMeshDeviceName3;
    this.guideBleStepMeshSelectImg1 = guideBleStepMeshSelectImg1;
    this.guideBleStepMeshSelectImg2 = guideBleStepMeshSelectImg2;
    this.guideBleStepMeshSelectImg3 = guideBleStepMeshSelectImg3;
    this.guideBleStepSearchView1FixtureLayout = guideBleStepSearchView1FixtureLayout;
    this.guideBleStepSearchView2FixtureLayout = guideBleStepSearchView2FixtureLayout;
    this.guideBleStepSearchView3FixtureLayout = guideBleStepSearchView3FixtureLayout;
    this.guideBleStepSearchViewBottomImg = guideBleStepSearchViewBottomImg;
    this.guideBleStepSearchViewBottomTitleTxt = guideBleStepSearchViewBottomTitleTxt;
    this.guideBleStepSearchViewConnectCloseImg = guideBleStepSearchViewConnectCloseImg;
    this.guideBleStepSearchViewConnectGuideLine = guideBleStepSearchViewConnectGuideLine;
    this.guideBleStepSearchViewConnectLayoutConnectBtn = guideBleStepSearchViewConnectLayoutConnectBtn;
    this.guideBleStepSearchViewConnectLayoutTitleTxt = guideBleStepSearchViewConnectLayoutTitleTxt;
    this.guideBleStepSearchViewConnectMaskView = guideBleStepSearchViewConnectMaskView;
    this.guideBleStepSearchViewConnectPreviousBtn = guideBleStepSearchViewConnectPreviousBtn;
    this.guideBleStepSearchViewConnectSkipBtn = guideBleStepSearchViewConnectSkipBtn;
    this.guideBleStepSearchViewConnectTitleTxt = guideBleStepSearchViewConnectTitleTxt;
    this.guideBleStepSearchViewHolderLayout = guideBleStepSearchViewHolderLayout;
    this.guideBleStepSearchViewRootLayout = guideBleStepSearchViewRootLayout;
    this.guideBleStepSearchViewScanLayout = guideBleStepSearchViewScanLayout;
    this.topGuideLine = topGuideLine;
  }

  /**
   * Returns the same root instance for the whole life of the binding; this is the view a caller
   * adds to the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutGuideBleStepSearchViewConnectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutGuideBleStepSearchViewConnectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the inflater uses parent only to build layout params and
    // returns the layout's own root. With true it would return parent, and bind would then cast
    // and search the wrong view.
    View root = inflater.inflate(R.layout.layout_guide_ble_step_search_view_connect, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout params that were built from parent above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a ConstraintLayout, or the cast
   * before the constructor throws ClassCastException after all the lookups have run.
   */
  @NonNull
  public static LayoutGuideBleStepSearchViewConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view; guide lines and the
    // root layout are optional and may be null.
    int id;
    missingId: {
      // Guideline lookups have no null check, so a missing guideline never stops binding. id is
      // overwritten by the next step, so a later failure still reports the right view.
      id = R.id.bottom_guide_line;
      Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);

      // Each id is assigned before its lookup, which lets the code after the block report the
      // missing view. Moving the assignment after the check would report the previous id instead.
      id = R.id.guide_ble_step_mesh_device_icon_rssi_1;
      ImageView guideBleStepMeshDeviceIconRssi1 = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepMeshDeviceIconRssi1 == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_mesh_device_icon_rssi_2;
      ImageView guideBleStepMeshDeviceIconRssi2 = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepMeshDeviceIconRssi2 == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_mesh_device_icon_rssi_3;
      ImageView guideBleStepMeshDeviceIconRssi3 = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepMeshDeviceIconRssi3 == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_mesh_device_name_1;
      TextView guideBleStepMeshDeviceName1 = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepMeshDeviceName1 == null) {
        break missingId;
      }

      // Example: if the layout lacks guide_ble_step_mesh_device_name_2, id holds that id when the
      // check breaks out. The exception then names it, and views later in the order are never
      // looked up.
      id = R.id.guide_ble_step_mesh_device_name_2;
      TextView guideBleStepMeshDeviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepMeshDeviceName2 == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_mesh_device_name_3;
      TextView guideBleStepMeshDeviceName3 = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepMeshDeviceName3 == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_mesh_select_img_1;
      ImageView guideBleStepMeshSelectImg1 = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepMeshSelectImg1 == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_mesh_select_img_2;
      ImageView guideBleStepMeshSelectImg2 = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepMeshSelectImg2 == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_mesh_select_img_3;
      ImageView guideBleStepMeshSelectImg3 = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepMeshSelectImg3 == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_1_fixture_layout;
      ConstraintLayout guideBleStepSearchView1FixtureLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchView1FixtureLayout == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_2_fixture_layout;
      ConstraintLayout guideBleStepSearchView2FixtureLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchView2FixtureLayout == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_3_fixture_layout;
      ConstraintLayout guideBleStepSearchView3FixtureLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchView3FixtureLayout == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_bottom_img;
      ImageView guideBleStepSearchViewBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewBottomImg == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_bottom_title_txt;
      TextView guideBleStepSearchViewBottomTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewBottomTitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_connect_close_img;
      ImageView guideBleStepSearchViewConnectCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewConnectCloseImg == null) {
        break missingId;
      }

      // Optional: a null result is passed through to the nullable field.
      id = R.id.guide_ble_step_search_view_connect_guide_line;
      Guideline guideBleStepSearchViewConnectGuideLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guide_ble_step_search_view_connect_layout_connect_btn;
      Button guideBleStepSearchViewConnectLayoutConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewConnectLayoutConnectBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_connect_layout_title_txt;
      TextView guideBleStepSearchViewConnectLayoutTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewConnectLayoutTitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_connect_mask_view;
      ConstraintLayout guideBleStepSearchViewConnectMaskView = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewConnectMaskView == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_connect_previous_btn;
      Button guideBleStepSearchViewConnectPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewConnectPreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_connect_skip_btn;
      Button guideBleStepSearchViewConnectSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewConnectSkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_connect_title_txt;
      TextView guideBleStepSearchViewConnectTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewConnectTitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_search_view_holder_layout;
      ConstraintLayout guideBleStepSearchViewHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewHolderLayout == null) {
        break missingId;
      }

      // Optional despite sitting between two required lookups; a null result does not break out of
      // the block.
      id = R.id.guide_ble_step_search_view_root_layout;
      ConstraintLayout guideBleStepSearchViewRootLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guide_ble_step_search_view_scan_layout;
      ConstraintLayout guideBleStepSearchViewScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStepSearchViewScanLayout == null) {
        break missingId;
      }

      // Last lookup and optional, so reaching the return depends only on the required views found
      // above.
      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup succeeded; the cast assumes the layout's top-level
      // element is a ConstraintLayout.
      return new LayoutGuideBleStepSearchViewConnectBinding((ConstraintLayout) rootView,
          bottomGuideLine, guideBleStepMeshDeviceIconRssi1, guideBleStepMeshDeviceIconRssi2,
          guideBleStepMeshDeviceIconRssi3, guideBleStepMeshDeviceName1,
          guideBleStepMeshDeviceName2, guideBleStepMeshDeviceName3, guideBleStepMeshSelectImg1,
          guideBleStepMeshSelectImg2, guideBleStepMeshSelectImg3,
          guideBleStepSearchView1FixtureLayout, guideBleStepSearchView2FixtureLayout,
          guideBleStepSearchView3FixtureLayout, guideBleStepSearchViewBottomImg,
          guideBleStepSearchViewBottomTitleTxt, guideBleStepSearchViewConnectCloseImg,
          guideBleStepSearchViewConnectGuideLine, guideBleStepSearchViewConnectLayoutConnectBtn,
          guideBleStepSearchViewConnectLayoutTitleTxt, guideBleStepSearchViewConnectMaskView,
          guideBleStepSearchViewConnectPreviousBtn, guideBleStepSearchViewConnectSkipBtn,
          guideBleStepSearchViewConnectTitleTxt, guideBleStepSearchViewHolderLayout,
          guideBleStepSearchViewRootLayout, guideBleStepSearchViewScanLayout, topGuideLine);
    }
    // Runs only after a break. getResourceName gives the package:type/entry form of id, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
