/*
 * Holds typed references to the views of the layout_guide_wifi_step_8 tree for the screen code
 * that shows it. inflate creates the tree from that layout, optionally adds it to a parent, and
 * hands the root to bind. bind resolves every id, tolerates four optional views being absent, and
 * throws a NullPointerException naming the first of five required views that is missing. After
 * construction the instance is never modified, and getRoot returns the root it was bound to.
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

public final class LayoutGuideWifiStep8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ConstraintLayout guideWifiRootColorControlContainer;

  @Nullable
  public final ConstraintLayout guideWifiRootSetupContainer;

  /**
   * Required; an instance only exists when bind found this image, so callers need no null check.
   */
  @NonNull
  public final ImageView guideWifiStep8BottomImg;

  @Nullable
  public final Guideline guideWifiStep8Line;

  @NonNull
  public final Button guideWifiStep8PreviousBtn;

  @NonNull
  public final Button guideWifiStep8SkipBtn;

  @Nullable
  public final Space guideWifiStep8Space;

  @NonNull
  public final TextView guideWifiStep8TitleTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  /**
   * Private; bind is the sole caller and only reaches it after every required lookup has
   * succeeded.
   */
  private LayoutGuideWifiStep8Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout guideWifiRootColorControlContainer,
      @Nullable ConstraintLayout guideWifiRootSetupContainer,
      @NonNull ImageView guideWifiStep8BottomImg, @Nullable Guideline guideWifiStep8Line,
      @NonNull Button guideWifiStep8PreviousBtn, @NonNull Button guideWifiStep8SkipBtn,
      @Nullable Space guideWifiStep8Space, @NonNull TextView guideWifiStep8TitleTxt,
      @NonNull TextView guideWifiTitleTxt) {
    this.rootView = rootView;
    this.guideWifiRootColorControlContainer = guideWifiRootColorControlContainer;
    this.guideWifiRootSetupContainer = guideWifiRootSetupContainer;
    this.guideWifiStep8BottomImg = guideWifiStep8BottomImg;
    this.guideWifiStep8Line = guideWifiStep8Line;
    this.guideWifiStep8PreviousBtn = guideWifiStep8PreviousBtn;
    this.guideWifiStep8SkipBtn = guideWifiStep8SkipBtn;
    this.guideWifiStep8Space = guideWifiStep8Space;
    this.guideWifiStep8TitleTxt = guideWifiStep8TitleTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWifiStep8Binding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a parent; the returned root is detached and lacks parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params because false is passed; the explicit
    // addView below does the attaching. attachToParent set to true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep8Binding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out with its id.
    int id;
    // The labeled block lets any failed required lookup jump straight to the error path with id
    // already set to that view's resource id.
    missingId: {
      ConstraintLayout guideWifiRootColorControlContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_color_control_container);

      ConstraintLayout guideWifiRootSetupContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_setup_container);

      id = R.id.guide_wifi_step_8_bottom_img;
      ImageView guideWifiStep8BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep8BottomImg == null) {
        break missingId;
      }

      // Optional guideline: its lookup does not assign id, so a later failure still reports the
      // required id rather than this one.
      Guideline guideWifiStep8Line = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_step_8_line);

      id = R.id.guide_wifi_step_8_previous_btn;
      Button guideWifiStep8PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep8PreviousBtn == null) {
        break missingId;
      }

      // Example: if the previous button was found but this skip button is missing, id holds
      // guide_wifi_step_8_skip_btn at the break and the message names it.
      id = R.id.guide_wifi_step_8_skip_btn;
      Button guideWifiStep8SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep8SkipBtn == null) {
        break missingId;
      }

      Space guideWifiStep8Space = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_step_8_space);

      id = R.id.guide_wifi_step_8_title_txt;
      TextView guideWifiStep8TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep8TitleTxt == null) {
        break missingId;
      }

      // Last required check; once it passes, all five required views are non-null and construction
      // cannot fail apart from the cast.
      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // Casting assumes the root of the layout is a ConstraintLayout; another root type throws a
      // ClassCastException here.
      return new LayoutGuideWifiStep8Binding((ConstraintLayout) rootView,
          guideWifiRootColorControlContainer, guideWifiRootSetupContainer,
          guideWifiStep8BottomImg, guideWifiStep8Line, guideWifiStep8PreviousBtn,
          guideWifiStep8SkipBtn, guideWifiStep8Space, guideWifiStep8TitleTxt, guideWifiTitleTxt);
    }
    // Runs only after a break, so id is always the failing required id; converting it to a
    // package:type/entry name gives a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
