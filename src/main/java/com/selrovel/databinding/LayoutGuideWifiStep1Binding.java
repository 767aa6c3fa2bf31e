/*
 * Gives typed access to the root ConstraintLayout of layout_guide_wifi_step_1 and to eight child
 * views. Five are required: the bottom image, previous and skip buttons, the step title and a
 * shared title text. Three are optional: two container layouts and a guideline. inflate builds the
 * tree and passes its root to bind. bind collects each view in field order, checking only the
 * required ones and throwing a NullPointerException that names the first required ID it cannot
 * find.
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

public final class LayoutGuideWifiStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field, the setup container and the step guideline stay null when the inflated layout
   * lacks their IDs, so code that uses them must null-check them first.
   */
  @Nullable
  public final ConstraintLayout guideWifiRootColorControlContainer;

  @Nullable
  public final ConstraintLayout guideWifiRootSetupContainer;

  @NonNull
  public final ImageView guideWifiStep1BottomImg;

  @Nullable
  public final Guideline guideWifiStep1Line;

  @NonNull
  public final Button guideWifiStep1PreviousBtn;

  @NonNull
  public final Button guideWifiStep1SkipBtn;

  @NonNull
  public final TextView guideWifiStep1TitleTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  /**
   * Private, so instances come only from bind, after the five required views have been checked.
   */
  private LayoutGuideWifiStep1Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout guideWifiRootColorControlContainer,
      @Nullable ConstraintLayout guideWifiRootSetupContainer,
      @NonNull ImageView guideWifiStep1BottomImg, @Nullable Guideline guideWifiStep1Line,
      @NonNull Button guideWifiStep1PreviousBtn, @NonNull Button guideWifiStep1SkipBtn,
      @NonNull TextView guideWifiStep1TitleTxt, @NonNull TextView guideWifiTitleTxt) {
    this.rootView = rootView;
    this.guideWifiRootColorControlContainer = guideWifiRootColorControlContainer;
    this.guideWifiRootSetupContainer = guideWifiRootSetupContainer;
    this.guideWifiStep1BottomImg = guideWifiStep1BottomImg;
    this.guideWifiStep1Line = guideWifiStep1Line;
    this.guideWifiStep1PreviousBtn = guideWifiStep1PreviousBtn;
    this.guideWifiStep1SkipBtn = guideWifiStep1SkipBtn;
    this.guideWifiStep1TitleTxt = guideWifiStep1TitleTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWifiStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params. The
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root. The parent is used
    // only to create fitting layout params.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_1, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep1Binding bind(@NonNull View rootView) {
    // Optional views may be null; each required view is looked up in turn and the
    // first missing one breaks out and is reported by its resource ID.
    int id;
    missingId: {
      // The two container lookups pass their IDs directly and are not checked, so id is still
      // unassigned and no error can be raised for them.
      ConstraintLayout guideWifiRootColorControlContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_color_control_container);

      ConstraintLayout guideWifiRootSetupContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_setup_container);

      id = R.id.guide_wifi_step_1_bottom_img;
      ImageView guideWifiStep1BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep1BottomImg == null) {
        break missingId;
      }

      // This optional guideline sits between required lookups but leaves id untouched. If the next
      // check fails, id has been overwritten with the previous button's ID, so the error names
      // that button.
      Guideline guideWifiStep1Line = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_step_1_line);

      id = R.id.guide_wifi_step_1_previous_btn;
      Button guideWifiStep1PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep1PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_1_skip_btn;
      Button guideWifiStep1SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep1SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_1_title_txt;
      TextView guideWifiStep1TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep1TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // The layout's top-level element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutGuideWifiStep1Binding((ConstraintLayout) rootView,
          guideWifiRootColorControlContainer, guideWifiRootSetupContainer, guideWifiStep1BottomImg,
          guideWifiStep1Line, guideWifiStep1PreviousBtn, guideWifiStep1SkipBtn,
          guideWifiStep1TitleTxt, guideWifiTitleTxt);
    }
    // Every break follows an assignment to id, so id is definitely set here. For example, a
    // missing previous button gives a message ending in id/guide_wifi_step_1_previous_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
