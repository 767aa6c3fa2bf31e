/*
 * Binds the views of the third Wi-Fi guide layout to typed fields. Both inflate methods load the
 * layout and finish in bind, which also accepts a tree inflated elsewhere. bind requires five
 * child views, tolerates the absence of three others, and passes them all to the private
 * constructor. Instances only hold references.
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

public final class LayoutGuideWifiStep3Binding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's root must be that type or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable, as are the setup container and line fields: bind stores the lookup result for these
   * IDs unchecked, so they must be tested before use.
   */
  @Nullable
  public final ConstraintLayout guideWifiRootColorControlContainer;

  @Nullable
  public final ConstraintLayout guideWifiRootSetupContainer;

  @NonNull
  public final ImageView guideWifiStep3BottomImg;

  @Nullable
  public final Guideline guideWifiStep3Line;

  /**
   * Non-null on every instance, since bind throws before construction when this button is not
   * found.
   */
  @NonNull
  public final Button guideWifiStep3PreviousBtn;

  @NonNull
  public final Button guideWifiStep3SkipBtn;

  @NonNull
  public final TextView guideWifiStep3TitleTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  private LayoutGuideWifiStep3Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout guideWifiRootColorControlContainer,
      @Nullable ConstraintLayout guideWifiRootSetupContainer,
      @NonNull ImageView guideWifiStep3BottomImg, @Nullable Guideline guideWifiStep3Line,
      @NonNull Button guideWifiStep3PreviousBtn, @NonNull Button guideWifiStep3SkipBtn,
      @NonNull TextView guideWifiStep3TitleTxt, @NonNull TextView guideWifiTitleTxt) {
    this.rootView = rootView;
    this.guideWifiRootColorControlContainer = guideWifiRootColorControlContainer;
    this.guideWifiRootSetupContainer = guideWifiRootSetupContainer;
    this.guideWifiStep3BottomImg = guideWifiStep3BottomImg;
    this.guideWifiStep3Line = guideWifiStep3Line;
    this.guideWifiStep3PreviousBtn = guideWifiStep3PreviousBtn;
    this.guideWifiStep3SkipBtn = guideWifiStep3SkipBtn;
    this.guideWifiStep3TitleTxt = guideWifiStep3TitleTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWifiStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching happens in the next step. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      // These two lookups and the line lookup do not assign id, keeping it pointed at the last
      // required view checked.
      ConstraintLayout guideWifiRootColorControlContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_color_control_container);

      ConstraintLayout guideWifiRootSetupContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_setup_container);

      // Required views set id before lookup, so a null result breaks out with exactly that ID. If
      // the skip button is missing, the message names guide_wifi_step_3_skip_btn, and the two
      // title lookups never run.
      id = R.id.guide_wifi_step_3_bottom_img;
      ImageView guideWifiStep3BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep3BottomImg == null) {
        break missingId;
      }

      Guideline guideWifiStep3Line = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_step_3_line);

      id = R.id.guide_wifi_step_3_previous_btn;
      Button guideWifiStep3PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep3PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_3_skip_btn;
      Button guideWifiStep3SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep3SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_3_title_txt;
      TextView guideWifiStep3TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep3TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // Reached only after all five required lookups succeed; the three optional views may be
      // null.
      return new LayoutGuideWifiStep3Binding((ConstraintLayout) rootView,
          guideWifiRootColorControlContainer, guideWifiRootSetupContainer, guideWifiStep3BottomImg,
          guideWifiStep3Line, guideWifiStep3PreviousBtn, guideWifiStep3SkipBtn,
          guideWifiStep3TitleTxt, guideWifiTitleTxt);
    }
    // getResourceName yields the package:type/entry name of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
