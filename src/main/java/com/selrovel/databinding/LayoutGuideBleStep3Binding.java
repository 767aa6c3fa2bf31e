/*
 * Gives typed access to the views of the layout_guide_ble_step_3 layout. The static inflate
 * methods create the views and hand the root to bind. bind collects them by id and either returns
 * a complete binding or throws for the first required view it cannot find. The guideline field,
 * named guideBleStep2TopLine, is optional and may be null; the other five child fields are
 * required.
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

public final class LayoutGuideBleStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id guide_ble_step_2_top_line inside this step 3 layout; null if that id is not
   * present.
   */
  @Nullable
  public final Guideline guideBleStep2TopLine;

  @NonNull
  public final Button guideBleStep3PreviousBtn;

  @NonNull
  public final Button guideBleStep3SkipBtn;

  @NonNull
  public final TextView guideBleStep3TitleTxt;

  @NonNull
  public final ImageView guideBleStep3TopImg;

  @NonNull
  public final TextView guideBleTitleTxt;

  private LayoutGuideBleStep3Binding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideBleStep2TopLine, @NonNull Button guideBleStep3PreviousBtn,
      @NonNull Button guideBleStep3SkipBtn, @NonNull TextView guideBleStep3TitleTxt,
      @NonNull ImageView guideBleStep3TopImg, @NonNull TextView guideBleTitleTxt) {
    this.rootView = rootView;
    this.guideBleStep2TopLine = guideBleStep2TopLine;
    this.guideBleStep3PreviousBtn = guideBleStep3PreviousBtn;
    this.guideBleStep3SkipBtn = guideBleStep3SkipBtn;
    this.guideBleStep3TitleTxt = guideBleStep3TitleTxt;
    this.guideBleStep3TopImg = guideBleStep3TopImg;
    this.guideBleTitleTxt = guideBleTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static LayoutGuideBleStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView yields the same tree as letting the
   * inflater attach, but keeps the root view in hand for bind.
   */
  @NonNull
  public static LayoutGuideBleStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_ble_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required views are checked in declaration order, so when several are missing, only the first
   * one is reported.
   */
  @NonNull
  public static LayoutGuideBleStep3Binding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Looked up first, before id is set. If the guideline is absent the field is just null, and
      // the block continues to the required views.
      Guideline guideBleStep2TopLine = ViewBindings.findChildViewById(rootView, R.id.guide_ble_step_2_top_line);

      // From here on, each id assignment comes before its lookup, so a break leaves id pointing at
      // the view that was not found.
      id = R.id.guide_ble_step_3_previous_btn;
      Button guideBleStep3PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep3PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_3_skip_btn;
      Button guideBleStep3SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep3SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_3_title_txt;
      TextView guideBleStep3TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep3TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_3_top_img;
      ImageView guideBleStep3TopImg = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep3TopImg == null) {
        break missingId;
      }

      id = R.id.guide_ble_title_txt;
      TextView guideBleTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleTitleTxt == null) {
        break missingId;
      }

      // Reached only when all five required lookups succeed; the root must be a ConstraintLayout
      // for the cast.
      return new LayoutGuideBleStep3Binding((ConstraintLayout) rootView, guideBleStep2TopLine,
          guideBleStep3PreviousBtn, guideBleStep3SkipBtn, guideBleStep3TitleTxt,
          guideBleStep3TopImg, guideBleTitleTxt);
    }
    // Example: if the layout lacks guide_ble_step_3_skip_btn, the previous button passes, id is
    // then the skip id, and the message reads Missing required view with ID: followed by
    // package:id/guide_ble_step_3_skip_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
