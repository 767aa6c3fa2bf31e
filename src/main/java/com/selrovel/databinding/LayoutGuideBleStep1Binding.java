/*
 * Gives typed access to the views of the layout_guide_ble_step_1 layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each child by id and creates the holder through
 * the private constructor. Five child views must be present or bind throws; the guideline is
 * optional and may be null. The fields are read once, at bind time, so views added or removed
 * later are not reflected in them.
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

public final class LayoutGuideBleStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button guideBleStep1PreviousBtn;

  @NonNull
  public final Button guideBleStep1SkipBtn;

  @NonNull
  public final TextView guideBleStep1TitleTxt;

  @NonNull
  public final ImageView guideBleStep1TopImg;

  /**
   * The only optional field here: bind stores whatever the lookup returns, so this is null when
   * the inflated layout has no view with that id.
   */
  @Nullable
  public final Guideline guideBleStep1TopLine;

  @NonNull
  public final TextView guideBleTitleTxt;

  private LayoutGuideBleStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button guideBleStep1PreviousBtn, @NonNull Button guideBleStep1SkipBtn,
      @NonNull TextView guideBleStep1TitleTxt, @NonNull ImageView guideBleStep1TopImg,
      @Nullable Guideline guideBleStep1TopLine, @NonNull TextView guideBleTitleTxt) {
    this.rootView = rootView;
    this.guideBleStep1PreviousBtn = guideBleStep1PreviousBtn;
    this.guideBleStep1SkipBtn = guideBleStep1SkipBtn;
    this.guideBleStep1TitleTxt = guideBleStep1TitleTxt;
    this.guideBleStep1TopImg = guideBleStep1TopImg;
    this.guideBleStep1TopLine = guideBleStep1TopLine;
    this.guideBleTitleTxt = guideBleTitleTxt;
  }

  /**
   * Returns the same view that bind received and cast, so it is the view to place in a window or a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBleStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that suit that
   * parent; attaching happens afterwards through addView. When attachToParent is true, parent must
   * be non-null.
   */
  @NonNull
  public static LayoutGuideBleStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_ble_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBleStep1Binding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    // A missing required view breaks out of this block and skips the return. Control then reaches
    // the throw below while id still names the view that was absent.
    missingId: {
      id = R.id.guide_ble_step_1_previous_btn;
      Button guideBleStep1PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep1PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_1_skip_btn;
      Button guideBleStep1SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep1SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_1_title_txt;
      TextView guideBleStep1TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep1TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_ble_step_1_top_img;
      ImageView guideBleStep1TopImg = ViewBindings.findChildViewById(rootView, id);
      if (guideBleStep1TopImg == null) {
        break missingId;
      }

      // Not null-checked, and id is not updated, so a missing guideline can never cause the
      // exception.
      Guideline guideBleStep1TopLine = ViewBindings.findChildViewById(rootView, R.id.guide_ble_step_1_top_line);

      id = R.id.guide_ble_title_txt;
      TextView guideBleTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideBleTitleTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutGuideBleStep1Binding((ConstraintLayout) rootView, guideBleStep1PreviousBtn,
          guideBleStep1SkipBtn, guideBleStep1TitleTxt, guideBleStep1TopImg, guideBleStep1TopLine,
          guideBleTitleTxt);
    }
    // Example: previous and skip are found but the title text is not, so id is
    // guide_ble_step_1_title_txt, getResourceName returns it in package:type/entry form, and the
    // top image and later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
