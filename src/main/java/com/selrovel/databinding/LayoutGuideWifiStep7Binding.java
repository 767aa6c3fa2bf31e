/*
 * Binds the layout_guide_wifi_step_7 view tree to typed fields, so screen code works with its
 * buttons, image and texts without looking up ids each time. inflate builds the tree and delegates
 * to bind; bind can also wrap a tree that was inflated elsewhere. bind checks five required views
 * and leaves four others optional: the two containers, the guideline and the space. The instance
 * never changes after construction and keeps the root for getRoot.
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

public final class LayoutGuideWifiStep7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ConstraintLayout guideWifiRootColorControlContainer;

  @Nullable
  public final ConstraintLayout guideWifiRootSetupContainer;

  /**
   * Guaranteed non-null, because bind aborts with an exception when this id is absent.
   */
  @NonNull
  public final ImageView guideWifiStep7BottomImg;

  @Nullable
  public final Guideline guideWifiStep7Line;

  @NonNull
  public final Button guideWifiStep7PreviousBtn;

  @NonNull
  public final Button guideWifiStep7SkipBtn;

  @Nullable
  public final Space guideWifiStep7Space;

  @NonNull
  public final TextView guideWifiStep7TitleTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  /**
   * Reachable only from bind, which passes nulls solely for the optional views.
   */
  private LayoutGuideWifiStep7Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout guideWifiRootColorControlContainer,
      @Nullable ConstraintLayout guideWifiRootSetupContainer,
      @NonNull ImageView guideWifiStep7BottomImg, @Nullable Guideline guideWifiStep7Line,
      @NonNull Button guideWifiStep7PreviousBtn, @NonNull Button guideWifiStep7SkipBtn,
      @Nullable Space guideWifiStep7Space, @NonNull TextView guideWifiStep7TitleTxt,
      @NonNull TextView guideWifiTitleTxt) {
    this.rootView = rootView;
    this.guideWifiRootColorControlContainer = guideWifiRootColorControlContainer;
    this.guideWifiRootSetupContainer = guideWifiRootSetupContainer;
    this.guideWifiStep7BottomImg = guideWifiStep7BottomImg;
    this.guideWifiStep7Line = guideWifiStep7Line;
    this.guideWifiStep7PreviousBtn = guideWifiStep7PreviousBtn;
    this.guideWifiStep7SkipBtn = guideWifiStep7SkipBtn;
    this.guideWifiStep7Space = guideWifiStep7Space;
    this.guideWifiStep7TitleTxt = guideWifiStep7TitleTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWifiStep7Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only borrows the parent's layout params; attaching is done
    // below. When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep7Binding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out with its id.
    int id;
    // Optional lookups are read without touching id, so when a required lookup breaks out, id
    // still names the view that failed.
    missingId: {
      ConstraintLayout guideWifiRootColorControlContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_color_control_container);

      ConstraintLayout guideWifiRootSetupContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_setup_container);

      id = R.id.guide_wifi_step_7_bottom_img;
      ImageView guideWifiStep7BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep7BottomImg == null) {
        break missingId;
      }

      // The guideline is looked up between required views but does not assign id. If it is missing
      // and the previous button is also missing, the break below still reports
      // guide_wifi_step_7_previous_btn.
      Guideline guideWifiStep7Line = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_step_7_line);

      id = R.id.guide_wifi_step_7_previous_btn;
      Button guideWifiStep7PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep7PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_7_skip_btn;
      Button guideWifiStep7SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep7SkipBtn == null) {
        break missingId;
      }

      Space guideWifiStep7Space = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_step_7_space);

      // Required checks run in field order, so with several views missing, only the first one in
      // this sequence appears in the message.
      id = R.id.guide_wifi_step_7_title_txt;
      TextView guideWifiStep7TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep7TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // Cast to ConstraintLayout matches the type getRoot returns; a layout rooted in any other
      // view type throws a ClassCastException here.
      return new LayoutGuideWifiStep7Binding((ConstraintLayout) rootView,
          guideWifiRootColorControlContainer, guideWifiRootSetupContainer,
          guideWifiStep7BottomImg, guideWifiStep7Line, guideWifiStep7PreviousBtn,
          guideWifiStep7SkipBtn, guideWifiStep7Space, guideWifiStep7TitleTxt, guideWifiTitleTxt);
    }
    // Reached only through a break, by which point id was set by the failing required lookup;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
