/*
 * Holds typed references to the views of the layout_guide_ble_step_4 layout. inflate creates the
 * view tree, optionally attaches it to a parent, and delegates to bind. bind resolves two optional
 * container layouts and then five required views. A missing required view ends binding with an
 * exception that carries its resource name. The container fields can be null; the other child
 * fields are always set.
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

public final class LayoutGuideBleStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable: bind reads the container without checking it, so it is null when the layout lacks
   * the id.
   */
  @Nullable
  public final ConstraintLayout guideBleStep4ContainerLeft;

  /**
   * Also nullable for the same reason; the two containers are independent, so either can be null
   * while the other is set.
   */
  @Nullable
  public final ConstraintLayout guideBleStep4ContainerRight;

  @NonNull
  public final Button guideBleStep4PreviousBtn;

  @NonNull
  public final Button guideBleStep4SkipBtn;

  @NonNull
  public final TextView guideBleStep4TitleTxt;

  @NonNull
  public final ImageView guideBleStep4TopImg;

  @NonNull
  public final TextView guideBleTitleTxt;

  private LayoutGuideBleStep4Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout guideBleStep4ContainerLeft,
      @Nullable ConstraintLayout guideBleStep4ContainerRight,
      @NonNull Button guideBleStep4PreviousBtn, @NonNull Button guideBleStep4SkipBtn,
      @NonNull TextView guideBleStep4TitleTxt, @NonNull ImageView guideBleStep4TopImg,
      @NonNull TextView guideBleTitleTxt) {
    this.rootView = rootView;
    this.guideBleStep4ContainerLeft = guideBleStep4ContainerLeft;
    this.guideBleStep4ContainerRight = guideBleStep4ContainerRight;
    this.guideBleStep4PreviousBtn = guideBleStep4PreviousBtn;
    this.guideBleStep4SkipBtn = guideBleStep4SkipBtn;
    this.guideBleStep4TitleTxt = guideBleStep4TitleTxt;
    this.guideBleStep4TopImg = guideBleStep4TopImg;
    this.guideBleTitleTxt = guideBleTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached root with no parent layout params; the caller must add it to a parent
   * itself.
   */
  @NonNull
  public static LayoutGuideBleStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a null parent fails at addView. When it is false, the parent only
   * supplies layout params and is not changed.
   */
  @NonNull
  public static LayoutGuideBleStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_ble_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, not only one from inflate, as long as its root is a
   * ConstraintLayout with the required ids.
   */
  @NonNull
  public static LayoutGuideBleStep4Binding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    // Both containers are resolved before any required check, so they are looked up even when a
    // later required view turns out to be missing.
    missingId: {
      // The id is passed directly instead of through id, so a missing container never reaches the
      // error path.
      ConstraintLayout guideBleStep4ContainerLeft = ViewBindings.findChildViewById(rootView,
          R.id.guide_ble_step_4_container_left);

      ConstraintLayout guideBleStep4ContainerRight = ViewBindings.findChildViewById(rootView,
          R.id.guide_ble_step_4_container_right);

      // First required view: if the layout lacks it, id still holds it at the break and no further
      // lookups run.
      id = R.id.guide_ble_step_4_previous_btn;
      Button guideBleStep4PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep4PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_4_skip_btn;
      Button guideBleStep4SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep4SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_4_title_txt;
      TextView guideBleStep4TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep4TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_4_top_img;
      ImageView guideBleStep4TopImg = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep4TopImg == null) {
        break missingId;
      }

      id = R.id.guide_ble_title_txt;
      TextView guideBleTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleTitleTxt == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; the containers are passed through as found,
      // possibly null.
      return new LayoutGuideBleStep4Binding((ConstraintLayout) rootView,
          guideBleStep4ContainerLeft, guideBleStep4ContainerRight, guideBleStep4PreviousBtn,
          guideBleStep4SkipBtn, guideBleStep4TitleTxt, guideBleStep4TopImg, guideBleTitleTxt);
    }
    // Example: with both containers present but guide_ble_step_4_top_img absent, previous, skip
    // and title pass, id holds the top image id, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
