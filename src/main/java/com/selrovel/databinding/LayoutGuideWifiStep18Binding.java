/*
 * Gives typed access to the root ConstraintLayout of layout_guide_wifi_step_18 and to nine child
 * views. Five are required: the bottom image, previous and skip buttons, the step title and a
 * shared title text. Four are optional: an add-manually layout, two guidelines and a space.
 * inflate builds the tree and passes its root to bind. bind looks up the optional views without
 * checking them and the required ones with a check, throwing on the first required view that is
 * absent.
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

public final class LayoutGuideWifiStep18Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ConstraintLayout addManuallyRootLayout;

  @Nullable
  public final Guideline bottomGuideLine;

  @Nullable
  public final Space guideSpace;

  @NonNull
  public final ImageView guideWifiStep18BottomImg;

  @NonNull
  public final Button guideWifiStep18PreviousBtn;

  @NonNull
  public final Button guideWifiStep18SkipBtn;

  @NonNull
  public final TextView guideWifiStep18TitleTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  @Nullable
  public final Guideline topGuideLine;

  /**
   * Only bind calls this, so the non-null parameters have already been checked and the nullable
   * ones may legitimately be null.
   */
  private LayoutGuideWifiStep18Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout addManuallyRootLayout, @Nullable Guideline bottomGuideLine,
      @Nullable Space guideSpace, @NonNull ImageView guideWifiStep18BottomImg,
      @NonNull Button guideWifiStep18PreviousBtn, @NonNull Button guideWifiStep18SkipBtn,
      @NonNull TextView guideWifiStep18TitleTxt, @NonNull TextView guideWifiTitleTxt,
      @Nullable Guideline topGuideLine) {
    this.rootView = rootView;
    this.addManuallyRootLayout = addManuallyRootLayout;
    this.bottomGuideLine = bottomGuideLine;
    this.guideSpace = guideSpace;
    this.guideWifiStep18BottomImg = guideWifiStep18BottomImg;
    this.guideWifiStep18PreviousBtn = guideWifiStep18PreviousBtn;
    this.guideWifiStep18SkipBtn = guideWifiStep18SkipBtn;
    this.guideWifiStep18TitleTxt = guideWifiStep18TitleTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
    this.topGuideLine = topGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWifiStep18Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is what bind receives. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_18, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep18Binding bind(@NonNull View rootView) {
    // Optional views may be null; each required view is looked up in turn and the
    // first missing one breaks out and is reported by its resource ID.
    int id;
    missingId: {
      // Optional lookups pass their ID directly and leave id unchanged, because a null result here
      // never leads to the error path.
      ConstraintLayout addManuallyRootLayout = ViewBindings.findChildViewById(rootView,
          R.id.add_manually_root_layout);

      Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, R.id.bottom_guide_line);

      Space guideSpace = ViewBindings.findChildViewById(rootView, R.id.guide_space);

      // The first assignment to id comes before the first break, which lets the compiler accept
      // reading id after the block.
      id = R.id.guide_wifi_step_18_bottom_img;
      ImageView guideWifiStep18BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep18BottomImg == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_18_previous_btn;
      Button guideWifiStep18PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep18PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_18_skip_btn;
      Button guideWifiStep18SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep18SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_18_title_txt;
      TextView guideWifiStep18TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep18TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // This optional lookup can come after the required ones because it never breaks, so a
      // missing top guideline does not change which ID is reported.
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, R.id.top_guide_line);

      // The cast needs the layout's top-level element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutGuideWifiStep18Binding((ConstraintLayout) rootView, addManuallyRootLayout,
          bottomGuideLine, guideSpace, guideWifiStep18BottomImg, guideWifiStep18PreviousBtn,
          guideWifiStep18SkipBtn, guideWifiStep18TitleTxt, guideWifiTitleTxt, topGuideLine);
    }
    // For example, if the step title is absent, id holds R.id.guide_wifi_step_18_title_txt and the
    // message ends in id/guide_wifi_step_18_title_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
