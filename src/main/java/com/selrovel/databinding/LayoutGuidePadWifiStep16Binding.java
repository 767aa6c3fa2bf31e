/*
 * Holds direct references to the seven views of one inflated guide-step layout, so callers reach
 * them without repeated lookups. inflate builds the view tree and bind resolves each view in field
 * order. Unlike the nullable guidelines of the search-connect binding, both guidelines here are
 * required. Any missing view, guideline or not, stops binding with a NullPointerException that
 * names the first absent id.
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

public final class LayoutGuidePadWifiStep16Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null: bind checks both guidelines like any other view, so a layout variant without them
   * cannot be bound.
   */
  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final ImageView guideWifiStep16BottomImg;

  @NonNull
  public final Button guideWifiStep16PreviousBtn;

  @NonNull
  public final Button guideWifiStep16SkipBtn;

  @NonNull
  public final TextView guideWifiStep16TitleTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  /**
   * Private; bind is the only caller and supplies views it has already null-checked.
   */
  private LayoutGuidePadWifiStep16Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull ImageView guideWifiStep16BottomImg, @NonNull Button guideWifiStep16PreviousBtn,
      @NonNull Button guideWifiStep16SkipBtn, @NonNull TextView guideWifiStep16TitleTxt,
      @NonNull TextView guideWifiTitleTxt) {
    this.rootView = rootView;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideWifiStep16BottomImg = guideWifiStep16BottomImg;
    this.guideWifiStep16PreviousBtn = guideWifiStep16PreviousBtn;
    this.guideWifiStep16SkipBtn = guideWifiStep16SkipBtn;
    this.guideWifiStep16TitleTxt = guideWifiStep16TitleTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePadWifiStep16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so pass a parent whenever attaching.
   */
  @NonNull
  public static LayoutGuidePadWifiStep16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns the layout root for bind rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_guide_pad_wifi_step_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout; this check comes only after
   * all lookups pass.
   */
  @NonNull
  public static LayoutGuidePadWifiStep16Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the view being checked, so a break leaves
      // the missing view's id for the message.
      id = R.id.guide_line_left;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_16_bottom_img;
      ImageView guideWifiStep16BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep16BottomImg == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_16_previous_btn;
      Button guideWifiStep16PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep16PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_16_skip_btn;
      Button guideWifiStep16SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep16SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_16_title_txt;
      TextView guideWifiStep16TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep16TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new LayoutGuidePadWifiStep16Binding((ConstraintLayout) rootView, guideLineLeft,
          guideLineRight, guideWifiStep16BottomImg, guideWifiStep16PreviousBtn,
          guideWifiStep16SkipBtn, guideWifiStep16TitleTxt, guideWifiTitleTxt);
    }
    // Builds the message from the resource name of the last id assigned, which is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
