/*
 * Binds the inflated layout_guide_wifi_step_9 view tree to typed fields, so callers reach each
 * child view without doing their own lookups. The inflate overloads build the tree and pass it to
 * bind. bind looks up each id in a fixed order and stops at the first required view that is
 * absent, throwing with that view's resource name. Otherwise it hands every view it found to the
 * private constructor. Four views may be absent and arrive as null, and every other field is
 * non-null once a binding exists. The instance holds only final references and does nothing after
 * construction.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

/** Wi-Fi setup guide step 9 with a join-group dialog and a setup row. */
public final class LayoutGuideWifiStep9Binding implements ViewBinding {
  /**
   * Root of the tree as passed to bind. It is kept private and exposed through getRoot, which
   * narrows the return type to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no view with this id, because bind stores the lookup result without a
   * check; read it only after a null test.
   */
  @Nullable
  public final Guideline bottomGuideLine;

  @NonNull
  public final ImageView guideWifiStep9BottomImg;

  @NonNull
  public final View guideWifiStep9DarkBg;

  /**
   * Nullable for the same reason as bottomGuideLine: bind stores null here when the id is absent.
   */
  @Nullable
  public final ConstraintLayout guideWifiStep9DialogBgLayout;

  @NonNull
  public final ConstraintLayout guideWifiStep9Item;

  @NonNull
  public final Button guideWifiStep9PreviousBtn;

  @NonNull
  public final Button guideWifiStep9SkipBtn;

  @NonNull
  public final TextView guideWifiStep9TitleTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  /**
   * May be null; bind does not require this view, so callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout joinGroupRootLayout;

  /**
   * Typed as plain View rather than a widget subclass, so a caller needing more than View methods
   * must cast it.
   */
  @NonNull
  public final View joinGroupSelectBgLayout;

  @NonNull
  public final ImageView joinGroupSelectCloseBtn;

  @NonNull
  public final TextView joinGroupSelectTitleTxt;

  @NonNull
  public final ImageView setupArrowBtn;

  @NonNull
  public final ImageView setupBlinkBtn;

  @NonNull
  public final ImageView setupBorderImg;

  @NonNull
  public final TextView setupColors0Txt;

  @NonNull
  public final TextView setupColors1Txt;

  @NonNull
  public final LinearLayout setupColorsViewContainer;

  @NonNull
  public final TextView setupFixuresTxt;

  @NonNull
  public final ImageView setupMoreBtn;

  @NonNull
  public final TextView setupNameTxt;

  @NonNull
  public final ImageView setupSelectGroupImg;

  /**
   * Nullable, like bottomGuideLine; only the required views are guaranteed present.
   */
  @Nullable
  public final Guideline topGuideLine;

  /**
   * Stores each reference as given, with no checks. Only bind calls it, after every required
   * lookup has succeeded, so only the four optional arguments can be null.
   */
  private LayoutGuideWifiStep9Binding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline bottomGuideLine, @NonNull ImageView guideWifiStep9BottomImg,
      @NonNull View guideWifiStep9DarkBg, @Nullable ConstraintLayout guideWifiStep9DialogBgLayout,
      @NonNull ConstraintLayout guideWifiStep9Item, @NonNull Button guideWifiStep9PreviousBtn,
      @NonNull Button guideWifiStep9SkipBtn, @NonNull TextView guideWifiStep9TitleTxt,
      @NonNull TextView guideWifiTitleTxt, @Nullable ConstraintLayout joinGroupRootLayout,
      @NonNull View joinGroupSelectBgLayout, @NonNull ImageView joinGroupSelectCloseBtn,
      @NonNull TextView joinGroupSelectTitleTxt, @NonNull ImageView setupArrowBtn,
      @NonNull ImageView setupBlinkBtn, @NonNull ImageView setupBorderImg,
      @NonNull TextView setupColors0Txt, @NonNull TextView setupColors1Txt,
      @NonNull LinearLayout setupColorsViewContainer, @NonNull TextView setupFixuresTxt,
      @NonNull ImageView setupMoreBtn, @NonNull TextView setupNameTxt,
      @NonNull ImageView setupSelectGroupImg, @Nullable Guideline topGuideLine) {
    this.rootView = rootView;
    this.bottomGuideLine = bottomGuideLine;
    this.guideWifiStep9BottomImg = guideWifiStep9BottomImg;
    this.guideWifiStep9DarkBg = guideWifiStep9DarkBg;
    this.guideWifiStep9DialogBgLayout = guideWifiStep9DialogBgLayout;
    this.guideWifiStep9Item = guideWifiStep9Item;
    this.guideWifiStep9PreviousBtn = guideWifiStep9PreviousBtn;
    this.guideWifiStep9SkipBtn = guideWifiStep9SkipBtn;
    this.guideWifiStep9TitleTxt = guideWifiStep9TitleTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
    this.joinGroupRootLayout = joinGroupRootLayout;
    this.joinGroupSelectBgLayout = joinGroupSelectBgLayout;
    this.joinGroupSelectCloseBtn = joinGroupSelectCloseBtn;
    this.joinGroupSelectTitleTxt = joinGroupSelectTitleTxt;
    this.setupArrowBtn = setupArrowBtn;
    this.setupBlinkBtn = setupBlinkBtn;
    this.setupBorderImg = setupBorderImg;
    this.setupColors0Txt = setupColors0Txt;
    this.setupColors1Txt = setupColors1Txt;
    this.setupColorsViewContainer = setupColorsViewContainer;
    this.setupFixuresTxt = setupFixuresTxt;
    this.setupMoreBtn = setupMoreBtn;
    this.setupNameTxt = setupNameTxt;
    this.setupSelectGroupImg = setupSelectGroupImg;
    this.topGuideLine = topGuideLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a view tree.
   */
  @NonNull
  public static LayoutGuideWifiStep9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand. The parent therefore only
   * supplies layout params unless attachToParent is true, and then parent must be non-null or
   * addView throws NullPointerException. Either way the tree goes through bind, so a missing
   * required view fails here too.
   */
  @NonNull
  public static LayoutGuideWifiStep9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with this structure, not only one made by inflate. Lookups run in field
   * order, and the first absent required id ends the search.
   */
  @NonNull
  public static LayoutGuideWifiStep9Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup that returns null breaks out of this block with id still holding the id
    // just tried, which skips the return and falls through to the throw. For example, if
    // guide_wifi_step_9_skip_btn is absent, id is R.id.guide_wifi_step_9_skip_btn when the block
    // ends. The message names only that view, even if later views are missing too.
    missingId: {
      // Optional: may be absent in some layout variants
      id = R.id.bottom_guide_line;
      // No null check follows, so a null result is kept and the binding still builds.
      Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guide_wifi_step_9_bottom_img;
      ImageView guideWifiStep9BottomImg = ViewBindings.findChildViewById(rootView, id);
      // From here each required view repeats one pattern: look it up, test for null, and break on
      // failure.
      if (guideWifiStep9BottomImg == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_9_dark_bg;
      View guideWifiStep9DarkBg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep9DarkBg == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants
      id = R.id.guide_wifi_step_9_dialog_bg_layout;
      ConstraintLayout guideWifiStep9DialogBgLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guide_wifi_step_9_item;
      ConstraintLayout guideWifiStep9Item = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep9Item == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_9_previous_btn;
      Button guideWifiStep9PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep9PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_9_skip_btn;
      Button guideWifiStep9SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep9SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_9_title_txt;
      TextView guideWifiStep9TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep9TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants
      id = R.id.join_group_root_layout;
      ConstraintLayout joinGroupRootLayout = ViewBindings.findChildViewById(rootView, id);

      // These three ids are taken from com.pww.R rather than com.selrovel.R, so the layout must declare
      // them under that class for the lookups to succeed.
      id = com.pww.R.id.join_group_select_bg_layout;
      View joinGroupSelectBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupSelectBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.join_group_select_close_btn;
      ImageView joinGroupSelectCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupSelectCloseBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.join_group_select_title_txt;
      TextView joinGroupSelectTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupSelectTitleTxt == null) {
        break missingId;
      }

      id = R.id.setup_arrow_btn;
      ImageView setupArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (setupArrowBtn == null) {
        break missingId;
      }

      id = R.id.setup_blink_btn;
      ImageView setupBlinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (setupBlinkBtn == null) {
        break missingId;
      }

      id = R.id.setup_border_img;
      ImageView setupBorderImg = ViewBindings.findChildViewById(rootView, id);
      if (setupBorderImg == null) {
        break missingId;
      }

      id = R.id.setup_colors_0_txt;
      TextView setupColors0Txt = ViewBindings.findChildViewById(rootView, id);
      if (setupColors0Txt == null) {
        break missingId;
      }

      id = R.id.setup_colors_1_txt;
      TextView setupColors1Txt = ViewBindings.findChildViewById(rootView, id);
      if (setupColors1Txt == null) {
        break missingId;
      }

      id = R.id.setup_colors_view_container;
      LinearLayout setupColorsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (setupColorsViewContainer == null) {
        break missingId;
      }

      id = R.id.setup_fixures_txt;
      TextView setupFixuresTxt = ViewBindings.findChildViewById(rootView, id);
      if (setupFixuresTxt == null) {
        break missingId;
      }

      id = R.id.setup_more_btn;
      ImageView setupMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (setupMoreBtn == null) {
        break missingId;
      }

      id = R.id.setup_name_txt;
      TextView setupNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (setupNameTxt == null) {
        break missingId;
      }

      id = R.id.setup_select_group_img;
      ImageView setupSelectGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (setupSelectGroupImg == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants
      id = R.id.top_guide_line;
      // Looked up last and not checked, so its absence can never cause the throw below.
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutGuideWifiStep9Binding((ConstraintLayout) rootView, bottomGuideLine,
          guideWifiStep9BottomImg, guideWifiStep9DarkBg, guideWifiStep9DialogBgLayout,
          guideWifiStep9Item, guideWifiStep9PreviousBtn, guideWifiStep9SkipBtn,
          guideWifiStep9TitleTxt, guideWifiTitleTxt, joinGroupRootLayout, joinGroupSelectBgLayout,
          joinGroupSelectCloseBtn, joinGroupSelectTitleTxt, setupArrowBtn, setupBlinkBtn,
          setupBorderImg, setupColors0Txt, setupColors1Txt, setupColorsViewContainer,
          setupFixuresTxt, setupMoreBtn, setupNameTxt, setupSelectGroupImg, topGuideLine);
    }
    // Runs only after a break. It turns the numeric id into its full package:type/entry resource
    // name so the message identifies the view, and it throws rather than return a partly bound
    // object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
