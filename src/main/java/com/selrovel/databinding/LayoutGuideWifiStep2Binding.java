/*
 * Binds the views of the second Wi-Fi guide layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated tree straight to bind. bind looks up each
 * child by ID, requires five of them and accepts null for the other four, then hands them all to
 * the private constructor. The resulting object only holds these references and keeps no other
 * state.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class LayoutGuideWifiStep2Binding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null, like the setup container, line and space fields: bind stores whatever the lookup
   * returns for these IDs without checking it, so callers must test before use.
   */
  @Nullable
  public final ConstraintLayout guideWifiRootColorControlContainer;

  @Nullable
  public final ConstraintLayout guideWifiRootSetupContainer;

  @NonNull
  public final ImageView guideWifiStep2BottomImg;

  @Nullable
  public final Guideline guideWifiStep2Line;

  /**
   * Required: bind throws before construction if this button cannot be found, so it is non-null on
   * any instance.
   */
  @NonNull
  public final Button guideWifiStep2PreviousBtn;

  @NonNull
  public final Button guideWifiStep2SkipBtn;

  @Nullable
  public final Space guideWifiStep2Space;

  @NonNull
  public final TextView guideWifiStep2TitleTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  private LayoutGuideWifiStep2Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout guideWifiRootColorControlContainer,
      @Nullable ConstraintLayout guideWifiRootSetupContainer,
      @NonNull ImageView guideWifiStep2BottomImg, @Nullable Guideline guideWifiStep2Line,
      @NonNull Button guideWifiStep2PreviousBtn, @NonNull Button guideWifiStep2SkipBtn,
      @Nullable Space guideWifiStep2Space, @NonNull TextView guideWifiStep2TitleTxt,
      @NonNull TextView guideWifiTitleTxt) {
    this.rootView = rootView;
    this.guideWifiRootColorControlContainer = guideWifiRootColorControlContainer;
    this.guideWifiRootSetupContainer = guideWifiRootSetupContainer;
    this.guideWifiStep2BottomImg = guideWifiStep2BottomImg;
    this.guideWifiStep2Line = guideWifiStep2Line;
    this.guideWifiStep2PreviousBtn = guideWifiStep2PreviousBtn;
    this.guideWifiStep2SkipBtn = guideWifiStep2SkipBtn;
    this.guideWifiStep2Space = guideWifiStep2Space;
    this.guideWifiStep2TitleTxt = guideWifiStep2TitleTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static LayoutGuideWifiStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root; false keeps the
    // inflater from attaching, which the next step does instead. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      // Optional lookups pass their ID directly and leave id untouched, so id still names the last
      // required view tried and the error message stays accurate.
      ConstraintLayout guideWifiRootColorControlContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_color_control_container);

      ConstraintLayout guideWifiRootSetupContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_setup_container);

      // Each required lookup first records its ID in id; on null, the break jumps to the error
      // path with that ID. Example: if the previous button is absent, id holds
      // guide_wifi_step_2_previous_btn when the block is left, and the skip button and both titles
      // are never searched.
      id = R.id.guide_wifi_step_2_bottom_img;
      ImageView guideWifiStep2BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep2BottomImg == null) {
        break missingId;
      }

      Guideline guideWifiStep2Line = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_step_2_line);

      id = R.id.guide_wifi_step_2_previous_btn;
      Button guideWifiStep2PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep2PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_2_skip_btn;
      Button guideWifiStep2SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep2SkipBtn == null) {
        break missingId;
      }

      Space guideWifiStep2Space = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_step_2_space);

      id = R.id.guide_wifi_step_2_title_txt;
      TextView guideWifiStep2TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep2TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // Reached only when all five required views were found; the four optional ones may still be
      // null here.
      return new LayoutGuideWifiStep2Binding((ConstraintLayout) rootView,
          guideWifiRootColorControlContainer, guideWifiRootSetupContainer, guideWifiStep2BottomImg,
          guideWifiStep2Line, guideWifiStep2PreviousBtn, guideWifiStep2SkipBtn, guideWifiStep2Space,
          guideWifiStep2TitleTxt, guideWifiTitleTxt);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // names the view, for example ending in id/guide_wifi_step_2_skip_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
