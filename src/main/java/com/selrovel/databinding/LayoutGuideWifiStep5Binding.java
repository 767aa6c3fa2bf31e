/*
 * Binds the views of the fifth Wi-Fi guide layout, which also holds group-creation views such as
 * an edit field, confirm and cancel buttons and divider lines, to typed fields. The inflate
 * methods load the layout and delegate to bind, which can also take a tree inflated elsewhere.
 * Unlike the earlier steps, every one of the thirteen child views is required, so bind either
 * returns a fully populated instance or throws. Instances only hold references and keep no other
 * state.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class LayoutGuideWifiStep5Binding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createGroupCancelBtn;

  /**
   * Typed as plain View, so any view with this ID satisfies the lookup, while typed fields such as
   * the buttons need a matching type.
   */
  @NonNull
  public final View createGroupHorLineView;

  @NonNull
  public final TextView createGroupTipsTxt;

  @NonNull
  public final TextView createGroupTitleTxt;

  @NonNull
  public final View createGroupVerLineView;

  @NonNull
  public final ImageView guideWifiStep5BottomImg;

  @NonNull
  public final Button guideWifiStep5PreviousBtn;

  @NonNull
  public final Button guideWifiStep5SkipBtn;

  @NonNull
  public final TextView guideWifiStep5TitleTxt;

  @NonNull
  public final ConstraintLayout guideWifiStepCreateGroupBgLayout;

  /**
   * Every field here is non-null on any instance, because bind throws before construction if any
   * lookup returns null.
   */
  @NonNull
  public final Button guideWifiStepCreateGroupConfirmBen;

  @NonNull
  public final EditText guideWifiStepCreateGroupEditTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  /**
   * Private, so only bind creates instances, after checking each of the thirteen views.
   */
  private LayoutGuideWifiStep5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button createGroupCancelBtn, @NonNull View createGroupHorLineView,
      @NonNull TextView createGroupTipsTxt, @NonNull TextView createGroupTitleTxt,
      @NonNull View createGroupVerLineView, @NonNull ImageView guideWifiStep5BottomImg,
      @NonNull Button guideWifiStep5PreviousBtn, @NonNull Button guideWifiStep5SkipBtn,
      @NonNull TextView guideWifiStep5TitleTxt,
      @NonNull ConstraintLayout guideWifiStepCreateGroupBgLayout,
      @NonNull Button guideWifiStepCreateGroupConfirmBen,
      @NonNull EditText guideWifiStepCreateGroupEditTxt, @NonNull TextView guideWifiTitleTxt) {
    this.rootView = rootView;
    this.createGroupCancelBtn = createGroupCancelBtn;
    this.createGroupHorLineView = createGroupHorLineView;
    this.createGroupTipsTxt = createGroupTipsTxt;
    this.createGroupTitleTxt = createGroupTitleTxt;
    this.createGroupVerLineView = createGroupVerLineView;
    this.guideWifiStep5BottomImg = guideWifiStep5BottomImg;
    this.guideWifiStep5PreviousBtn = guideWifiStep5PreviousBtn;
    this.guideWifiStep5SkipBtn = guideWifiStep5SkipBtn;
    this.guideWifiStep5TitleTxt = guideWifiStep5TitleTxt;
    this.guideWifiStepCreateGroupBgLayout = guideWifiStepCreateGroupBgLayout;
    this.guideWifiStepCreateGroupConfirmBen = guideWifiStepCreateGroupConfirmBen;
    this.guideWifiStepCreateGroupEditTxt = guideWifiStepCreateGroupEditTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWifiStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching happens separately below.
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep5Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    // With no optional views, every lookup assigns id first, so id always names the view being
    // searched when the block is left.
    missingId: {
      // Lookups run in declaration order and stop at the first null. Example: if the edit field is
      // missing, the twelve earlier lookups succeed, id holds
      // guide_wifi_step_create_group_edit_txt at the break, and the title lookup after it never
      // runs.
      id = R.id.create_group_cancel_btn;
      Button createGroupCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (createGroupCancelBtn == null) {
        break missingId;
      }

      id = R.id.create_group_hor_line_view;
      View createGroupHorLineView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupHorLineView == null) {
        break missingId;
      }

      id = R.id.create_group_tips_txt;
      TextView createGroupTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTipsTxt == null) {
        break missingId;
      }

      id = R.id.create_group_title_txt;
      TextView createGroupTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTitleTxt == null) {
        break missingId;
      }

      id = R.id.create_group_ver_line_view;
      View createGroupVerLineView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupVerLineView == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_5_bottom_img;
      ImageView guideWifiStep5BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep5BottomImg == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_5_previous_btn;
      Button guideWifiStep5PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep5PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_5_skip_btn;
      Button guideWifiStep5SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep5SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_5_title_txt;
      TextView guideWifiStep5TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep5TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_create_group_bg_layout;
      // The result is cast to the variable's type, so a view of a different type under this ID
      // throws a ClassCastException rather than breaking to the error path.
      ConstraintLayout guideWifiStepCreateGroupBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStepCreateGroupBgLayout == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_create_group_confirm_ben;
      Button guideWifiStepCreateGroupConfirmBen = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStepCreateGroupConfirmBen == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_create_group_edit_txt;
      EditText guideWifiStepCreateGroupEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStepCreateGroupEditTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null views.
      return new LayoutGuideWifiStep5Binding((ConstraintLayout) rootView, createGroupCancelBtn,
          createGroupHorLineView, createGroupTipsTxt, createGroupTitleTxt, createGroupVerLineView,
          guideWifiStep5BottomImg, guideWifiStep5PreviousBtn, guideWifiStep5SkipBtn,
          guideWifiStep5TitleTxt, guideWifiStepCreateGroupBgLayout, guideWifiStepCreateGroupConfirmBen,
          guideWifiStepCreateGroupEditTxt, guideWifiTitleTxt);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a descriptive message is raised instead of returning a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
