/*
 * Binds the views of the fourth Wi-Fi guide layout to typed fields. The inflate methods load the
 * layout and delegate to bind, which can also bind a tree inflated elsewhere. bind requires five
 * child views and accepts null for the two containers, then builds the instance through the
 * private constructor. Instances only hold references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class LayoutGuideWifiStep4Binding implements ViewBinding {
  /**
   * The view passed to bind is cast to ConstraintLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable along with the setup container: bind does not check the lookups for these IDs, so
   * callers must.
   */
  @Nullable
  public final ConstraintLayout guideWifiRootColorControlContainer;

  @Nullable
  public final ConstraintLayout guideWifiRootSetupContainer;

  /**
   * Guaranteed non-null, because bind throws before construction if this image is missing.
   */
  @NonNull
  public final ImageView guideWifiStep4BottomImg;

  @NonNull
  public final Button guideWifiStep4PreviousBtn;

  @NonNull
  public final Button guideWifiStep4SkipBtn;

  @NonNull
  public final TextView guideWifiStep4TitleTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  private LayoutGuideWifiStep4Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout guideWifiRootColorControlContainer,
      @Nullable ConstraintLayout guideWifiRootSetupContainer,
      @NonNull ImageView guideWifiStep4BottomImg, @NonNull Button guideWifiStep4PreviousBtn,
      @NonNull Button guideWifiStep4SkipBtn, @NonNull TextView guideWifiStep4TitleTxt,
      @NonNull TextView guideWifiTitleTxt) {
    this.rootView = rootView;
    this.guideWifiRootColorControlContainer = guideWifiRootColorControlContainer;
    this.guideWifiRootSetupContainer = guideWifiRootSetupContainer;
    this.guideWifiStep4BottomImg = guideWifiStep4BottomImg;
    this.guideWifiStep4PreviousBtn = guideWifiStep4PreviousBtn;
    this.guideWifiStep4SkipBtn = guideWifiStep4SkipBtn;
    this.guideWifiStep4TitleTxt = guideWifiStep4TitleTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWifiStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching happens in the next step. attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep4Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      // The container lookups leave id unassigned, so it still names the last required view when
      // the block is left.
      ConstraintLayout guideWifiRootColorControlContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_color_control_container);

      ConstraintLayout guideWifiRootSetupContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_setup_container);

      // Checks run in the order written: if the bottom image is absent, the break fires with
      // guide_wifi_step_4_bottom_img and none of the later views are searched.
      id = R.id.guide_wifi_step_4_bottom_img;
      ImageView guideWifiStep4BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep4BottomImg == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_4_previous_btn;
      Button guideWifiStep4PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep4PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_4_skip_btn;
      Button guideWifiStep4SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep4SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_4_title_txt;
      TextView guideWifiStep4TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep4TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // Reached only when all five required views exist; the containers may still be null.
      return new LayoutGuideWifiStep4Binding((ConstraintLayout) rootView,
          guideWifiRootColorControlContainer, guideWifiRootSetupContainer, guideWifiStep4BottomImg,
          guideWifiStep4PreviousBtn, guideWifiStep4SkipBtn, guideWifiStep4TitleTxt,
          guideWifiTitleTxt);
    }
    // Resolves the failed ID to its resource name so the exception text shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
