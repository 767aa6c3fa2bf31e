/*
 * Gives typed access to the root ConstraintLayout and sixteen required views of
 * layout_guide_wifi_step_17. These are the step's dark background, previous and skip buttons, step
 * title, top image and a shared title text. The rest are add, block and light nav options, each
 * with a background layout, image and title, plus a separate nav background layout. inflate builds
 * the tree and hands its root to bind, the only caller of the private constructor, so every public
 * field of a returned binding is non-null. bind checks the IDs in field order and throws on the
 * first one it cannot find, drawing IDs from two R classes.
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

public final class LayoutGuideWifiStep17Binding implements ViewBinding {
  /**
   * getRoot returns this object, and every public field below was located beneath it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dark background is typed as a plain View, so only View methods can be called on it without
   * a cast.
   */
  @NonNull
  public final View guideWifiStep17DarkBg;

  @NonNull
  public final Button guideWifiStep17PreviousBtn;

  @NonNull
  public final Button guideWifiStep17SkipBtn;

  @NonNull
  public final TextView guideWifiStep17TitleTxt;

  @NonNull
  public final ImageView guideWifiStep17TopImg;

  @NonNull
  public final TextView guideWifiTitleTxt;

  @NonNull
  public final ConstraintLayout navOptionAddBgLayout;

  @NonNull
  public final ImageView navOptionAddImg;

  @NonNull
  public final TextView navOptionAddTitleTxt;

  @NonNull
  public final ConstraintLayout navOptionBgLayout;

  @NonNull
  public final ConstraintLayout navOptionBlockBgLayout;

  @NonNull
  public final ImageView navOptionBlockImg;

  @NonNull
  public final TextView navOptionBlockTitleTxt;

  @NonNull
  public final ConstraintLayout navOptionLightBgLayout;

  @NonNull
  public final ImageView navOptionLightImg;

  @NonNull
  public final TextView navOptionLightTitleTxt;

  /**
   * The constructor is private, so the non-null guarantee on the sixteen fields rests entirely on
   * the checks in bind.
   */
  private LayoutGuideWifiStep17Binding(@NonNull ConstraintLayout rootView,
      @NonNull View guideWifiStep17DarkBg, @NonNull Button guideWifiStep17PreviousBtn,
      @NonNull Button guideWifiStep17SkipBtn, @NonNull TextView guideWifiStep17TitleTxt,
      @NonNull ImageView guideWifiStep17TopImg, @NonNull TextView guideWifiTitleTxt,
      @NonNull ConstraintLayout navOptionAddBgLayout, @NonNull ImageView navOptionAddImg,
      @NonNull TextView navOptionAddTitleTxt, @NonNull ConstraintLayout navOptionBgLayout,
      @NonNull ConstraintLayout navOptionBlockBgLayout, @NonNull ImageView navOptionBlockImg,
      @NonNull TextView navOptionBlockTitleTxt,
      @NonNull ConstraintLayout navOptionLightBgLayout, @NonNull ImageView navOptionLightImg,
      @NonNull TextView navOptionLightTitleTxt) {
    this.rootView = rootView;
    this.guideWifiStep17DarkBg = guideWifiStep17DarkBg;
    this.guideWifiStep17PreviousBtn = guideWifiStep17PreviousBtn;
    this.guideWifiStep17SkipBtn = guideWifiStep17SkipBtn;
    this.guideWifiStep17TitleTxt = guideWifiStep17TitleTxt;
    this.guideWifiStep17TopImg = guideWifiStep17TopImg;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
    this.navOptionAddBgLayout = navOptionAddBgLayout;
    this.navOptionAddImg = navOptionAddImg;
    this.navOptionAddTitleTxt = navOptionAddTitleTxt;
    this.navOptionBgLayout = navOptionBgLayout;
    this.navOptionBlockBgLayout = navOptionBlockBgLayout;
    this.navOptionBlockImg = navOptionBlockImg;
    this.navOptionBlockTitleTxt = navOptionBlockTitleTxt;
    this.navOptionLightBgLayout = navOptionLightBgLayout;
    this.navOptionLightImg = navOptionLightImg;
    this.navOptionLightTitleTxt = navOptionLightTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWifiStep17Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attachment, so the caller must
    // place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. The parent is passed
    // only so that the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_17, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep17Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // and is reported by its resource ID.
    int id;
    // Java accepts reading id after this block only because every break follows an assignment to
    // it. A new required lookup that breaks without first setting id would not compile, and a
    // stale id would name the wrong view.
    missingId: {
      id = R.id.guide_wifi_step_17_dark_bg;
      View guideWifiStep17DarkBg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep17DarkBg == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_17_previous_btn;
      Button guideWifiStep17PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep17PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_17_skip_btn;
      Button guideWifiStep17SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep17SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_17_title_txt;
      TextView guideWifiStep17TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep17TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_17_top_img;
      ImageView guideWifiStep17TopImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep17TopImg == null) {
        break missingId;
      }

      // This ID carries no step number, and the step 18 and step 1 bindings look it up too. Each
      // lookup searches only its own root, so the shared name causes no cross-talk.
      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // This ID is read from com.pww.R while its neighbours use com.selrovel.R. findChildViewById
      // compares only the integer, so the value must equal the ID set on the view in the inflated
      // layout.
      id = com.pww.R.id.nav_option_add_bg_layout;
      ConstraintLayout navOptionAddBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (navOptionAddBgLayout == null) {
        break missingId;
      }

      id = R.id.nav_option_add_img;
      ImageView navOptionAddImg = ViewBindings.findChildViewById(rootView, id);
      if (navOptionAddImg == null) {
        break missingId;
      }

      id = R.id.nav_option_add_title_txt;
      TextView navOptionAddTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (navOptionAddTitleTxt == null) {
        break missingId;
      }

      id = R.id.nav_option_bg_layout;
      ConstraintLayout navOptionBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (navOptionBgLayout == null) {
        break missingId;
      }

      // From here on, the block background, image and title, the light background and the light
      // title come from com.pww.R. The light image comes from com.selrovel.R, and each one depends
      // on the same integer match.
      id = com.pww.R.id.nav_option_block_bg_layout;
      ConstraintLayout navOptionBlockBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (navOptionBlockBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.nav_option_block_img;
      ImageView navOptionBlockImg = ViewBindings.findChildViewById(rootView, id);
      if (navOptionBlockImg == null) {
        break missingId;
      }

      id = com.pww.R.id.nav_option_block_title_txt;
      TextView navOptionBlockTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (navOptionBlockTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.nav_option_light_bg_layout;
      ConstraintLayout navOptionLightBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (navOptionLightBgLayout == null) {
        break missingId;
      }

      id = R.id.nav_option_light_img;
      ImageView navOptionLightImg = ViewBindings.findChildViewById(rootView, id);
      if (navOptionLightImg == null) {
        break missingId;
      }

      id = com.pww.R.id.nav_option_light_title_txt;
      TextView navOptionLightTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (navOptionLightTitleTxt == null) {
        break missingId;
      }

      // All sixteen lookups must succeed to reach this point. The layout's top-level element must
      // be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutGuideWifiStep17Binding((ConstraintLayout) rootView, guideWifiStep17DarkBg,
          guideWifiStep17PreviousBtn, guideWifiStep17SkipBtn, guideWifiStep17TitleTxt,
          guideWifiStep17TopImg, guideWifiTitleTxt, navOptionAddBgLayout, navOptionAddImg,
          navOptionAddTitleTxt, navOptionBgLayout, navOptionBlockBgLayout, navOptionBlockImg,
          navOptionBlockTitleTxt, navOptionLightBgLayout, navOptionLightImg, navOptionLightTitleTxt);
    }
    // If the root's Resources cannot resolve id, getResourceName throws
    // Resources.NotFoundException in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
