/*
 * Binds the layout_guide_ble_step_2 layout to typed fields. Either inflate overload creates the
 * view tree and forwards its root to bind. bind resolves each child by id and passes the results
 * to the private constructor. Required lookups share a single labelled block that ends in one
 * exception naming the absent view. The Space and the guideline are looked up without checks, so
 * either can be null in a bound instance.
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

public final class LayoutGuideBleStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button guideBleStep2PreviousBtn;

  @NonNull
  public final Button guideBleStep2SkipBtn;

  /**
   * Nullable because bind accepts a layout without this view; check it before use.
   */
  @Nullable
  public final Space guideBleStep2Space;

  @NonNull
  public final TextView guideBleStep2TitleTxt;

  @NonNull
  public final ImageView guideBleStep2TopImg;

  /**
   * Also optional: it is filled from an unchecked lookup, like the Space above.
   */
  @Nullable
  public final Guideline guideBleStep2TopLine;

  @NonNull
  public final TextView guideBleTitleTxt;

  private LayoutGuideBleStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button guideBleStep2PreviousBtn, @NonNull Button guideBleStep2SkipBtn,
      @Nullable Space guideBleStep2Space, @NonNull TextView guideBleStep2TitleTxt,
      @NonNull ImageView guideBleStep2TopImg, @Nullable Guideline guideBleStep2TopLine,
      @NonNull TextView guideBleTitleTxt) {
    this.rootView = rootView;
    this.guideBleStep2PreviousBtn = guideBleStep2PreviousBtn;
    this.guideBleStep2SkipBtn = guideBleStep2SkipBtn;
    this.guideBleStep2Space = guideBleStep2Space;
    this.guideBleStep2TitleTxt = guideBleStep2TitleTxt;
    this.guideBleStep2TopImg = guideBleStep2TopImg;
    this.guideBleStep2TopLine = guideBleStep2TopLine;
    this.guideBleTitleTxt = guideBleTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static LayoutGuideBleStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. With attachToParent true,
   * addView needs a non-null parent, and the root is added as the parent's last child.
   */
  @NonNull
  public static LayoutGuideBleStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_ble_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding in which all required fields are non-null, or throws; it never
   * returns a partly filled binding.
   */
  @NonNull
  public static LayoutGuideBleStep2Binding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this label is the only way to reach the throw, and every required lookup
    // sets id first, so the message always matches the failed lookup.
    missingId: {
      id = R.id.guide_ble_step_2_previous_btn;
      Button guideBleStep2PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep2PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_2_skip_btn;
      Button guideBleStep2SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep2SkipBtn == null) {
        break missingId;
      }

      // Looked up between required views, but id is left unchanged, so the message for a later
      // failure is not affected.
      Space guideBleStep2Space = ViewBindings.findChildViewById(rootView, R.id.guide_ble_step_2_space);

      id = R.id.guide_ble_step_2_title_txt;
      TextView guideBleStep2TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep2TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_2_top_img;
      ImageView guideBleStep2TopImg = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep2TopImg == null) {
        break missingId;
      }

      Guideline guideBleStep2TopLine = ViewBindings.findChildViewById(rootView, R.id.guide_ble_step_2_top_line);

      id = R.id.guide_ble_title_txt;
      TextView guideBleTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleTitleTxt == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind must be given this layout's root, not a
      // child or a wrapper.
      return new LayoutGuideBleStep2Binding((ConstraintLayout) rootView, guideBleStep2PreviousBtn,
          guideBleStep2SkipBtn, guideBleStep2Space, guideBleStep2TitleTxt, guideBleStep2TopImg,
          guideBleStep2TopLine, guideBleTitleTxt);
    }
    // Example: if only the shared title text is missing, every earlier check passes, id ends as
    // guide_ble_title_txt, and the message gives that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
