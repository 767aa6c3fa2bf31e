/*
 * Binds the navigation option dialog layout to typed fields. The layout has three option rows,
 * add, block and light, and each row is a background ConstraintLayout holding an icon and a title
 * label; all three sit inside a root ConstraintLayout exposed as navOptionBgLayout. The inflate
 * overloads produce the root and pass it to bind, which resolves the nine children in declaration
 * order and builds the binding only when all are present. An absent child ends the lookup at once
 * and raises a NullPointerException carrying its resource name, so the later rows are not
 * searched.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class DialogSetupNavOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * The root arrives twice, once as the value getRoot returns and once as the public
   * navOptionBgLayout field; bind passes the same object for both.
   */
  private DialogSetupNavOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout navOptionAddBgLayout, @NonNull ImageView navOptionAddImg,
      @NonNull TextView navOptionAddTitleTxt, @NonNull ConstraintLayout navOptionBgLayout,
      @NonNull ConstraintLayout navOptionBlockBgLayout, @NonNull ImageView navOptionBlockImg,
      @NonNull TextView navOptionBlockTitleTxt, @NonNull ConstraintLayout navOptionLightBgLayout,
      @NonNull ImageView navOptionLightImg, @NonNull TextView navOptionLightTitleTxt) {
    this.rootView = rootView;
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
  public static DialogSetupNavOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupNavOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout parameters without attaching it. Attachment happens
    // only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_setup_nav_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetupNavOptionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so a break leaves it on the view that was not
    // found. If the block icon is absent, the three add-row views have been found, the root cast
    // has run, and the message names the block icon id.
    missingId: {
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

      // The root is cast between the add-row and block-row lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only after the add-row views were
      // found, and before any absent block or light view is reported.
      ConstraintLayout navOptionBgLayout = (ConstraintLayout) rootView;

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

      return new DialogSetupNavOptionBinding((ConstraintLayout) rootView, navOptionAddBgLayout,
          navOptionAddImg, navOptionAddTitleTxt, navOptionBgLayout, navOptionBlockBgLayout,
          navOptionBlockImg, navOptionBlockTitleTxt, navOptionLightBgLayout, navOptionLightImg,
          navOptionLightTitleTxt);
    }
    // This line is reached only by break; the resource name, rather than the raw integer, makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
