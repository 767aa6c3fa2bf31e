/*
 * Wraps the layout_guide_ble_step_5 layout in typed view fields. inflate turns the layout into
 * views and forwards the root to bind. bind does all the id lookups once and builds the holder
 * through the private constructor. The left and right containers are optional and may be null.
 * Five views are required, and the first one missing causes a NullPointerException that names it.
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

public final class LayoutGuideBleStep5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null: bind stores the lookup result as is, with no check.
   */
  @Nullable
  public final ConstraintLayout guideBleStep5ContainerLeft;

  /**
   * Like the left container, this is null when the layout has no such id, and its absence never
   * makes bind throw.
   */
  @Nullable
  public final ConstraintLayout guideBleStep5ContainerRight;

  @NonNull
  public final Button guideBleStep5PreviousBtn;

  @NonNull
  public final Button guideBleStep5SkipBtn;

  @NonNull
  public final TextView guideBleStep5TitleTxt;

  @NonNull
  public final ImageView guideBleStep5TopImg;

  @NonNull
  public final TextView guideBleTitleTxt;

  private LayoutGuideBleStep5Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout guideBleStep5ContainerLeft,
      @Nullable ConstraintLayout guideBleStep5ContainerRight,
      @NonNull Button guideBleStep5PreviousBtn, @NonNull Button guideBleStep5SkipBtn,
      @NonNull TextView guideBleStep5TitleTxt, @NonNull ImageView guideBleStep5TopImg,
      @NonNull TextView guideBleTitleTxt) {
    this.rootView = rootView;
    this.guideBleStep5ContainerLeft = guideBleStep5ContainerLeft;
    this.guideBleStep5ContainerRight = guideBleStep5ContainerRight;
    this.guideBleStep5PreviousBtn = guideBleStep5PreviousBtn;
    this.guideBleStep5SkipBtn = guideBleStep5SkipBtn;
    this.guideBleStep5TitleTxt = guideBleStep5TitleTxt;
    this.guideBleStep5TopImg = guideBleStep5TopImg;
    this.guideBleTitleTxt = guideBleTitleTxt;
  }

  /**
   * Returns the root that bind was given, typed as ConstraintLayout because bind casts it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static LayoutGuideBleStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached; attaching is a separate addView step that runs only
   * when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static LayoutGuideBleStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_ble_step_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call does fresh lookups and returns a new binding; nothing is cached between calls.
   */
  @NonNull
  public static LayoutGuideBleStep5Binding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    // Every break inside this label jumps straight to the throw after it. Only the return inside
    // the block avoids that exception.
    missingId: {
      // Optional lookups do not set id, so id only ever holds a required view's id.
      ConstraintLayout guideBleStep5ContainerLeft = ViewBindings.findChildViewById(rootView,
          R.id.guide_ble_step_5_container_left);

      ConstraintLayout guideBleStep5ContainerRight = ViewBindings.findChildViewById(rootView,
          R.id.guide_ble_step_5_container_right);

      id = R.id.guide_ble_step_5_previous_btn;
      Button guideBleStep5PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep5PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_5_skip_btn;
      Button guideBleStep5SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep5SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_5_title_txt;
      TextView guideBleStep5TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep5TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_5_top_img;
      ImageView guideBleStep5TopImg = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep5TopImg == null) {
        break missingId;
      }

      // The last required check: passing it means all five required fields are non-null.
      id = R.id.guide_ble_title_txt;
      TextView guideBleTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleTitleTxt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if the root is another type,
      // even when all ids were found.
      return new LayoutGuideBleStep5Binding((ConstraintLayout) rootView,
          guideBleStep5ContainerLeft, guideBleStep5ContainerRight, guideBleStep5PreviousBtn,
          guideBleStep5SkipBtn, guideBleStep5TitleTxt, guideBleStep5TopImg, guideBleTitleTxt);
    }
    // Example: if guide_ble_step_5_previous_btn is missing, the break happens on the first
    // required check, no other required view is looked up, and that id's full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
