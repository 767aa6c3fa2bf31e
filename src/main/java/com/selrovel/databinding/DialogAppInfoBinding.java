/*
 * Collects typed references to the views of the dialog_app_info layout: a background
 * ConstraintLayout, two ImageViews and three TextViews. Both inflate overloads inflate that layout
 * and delegate to bind. bind finds the six children one by one and throws on the first gap, so a
 * returned holder always has every field set. The root is held privately and handed out through
 * getRoot.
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

public final class DialogAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogAppBgLayout;

  /**
   * Bound as an ImageView, not a Button, so click handling is set on the image view directly.
   */
  @NonNull
  public final ImageView dialogAppCloseBtn;

  @NonNull
  public final ImageView dialogAppLogoImg;

  @NonNull
  public final TextView dialogAppReserveTxt;

  @NonNull
  public final TextView dialogAppTitleTxt;

  @NonNull
  public final TextView dialogAppVersionTxt;

  private DialogAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogAppBgLayout, @NonNull ImageView dialogAppCloseBtn,
      @NonNull ImageView dialogAppLogoImg, @NonNull TextView dialogAppReserveTxt,
      @NonNull TextView dialogAppTitleTxt, @NonNull TextView dialogAppVersionTxt) {
    this.rootView = rootView;
    this.dialogAppBgLayout = dialogAppBgLayout;
    this.dialogAppCloseBtn = dialogAppCloseBtn;
    this.dialogAppLogoImg = dialogAppLogoImg;
    this.dialogAppReserveTxt = dialogAppReserveTxt;
    this.dialogAppTitleTxt = dialogAppTitleTxt;
    this.dialogAppVersionTxt = dialogAppVersionTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the result is detached
    // and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here when attachToParent is false; the inflater then skips layout params
    // from a container.
    View root = inflater.inflate(R.layout.dialog_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The six lookups run top to bottom; because the block exits early, views after a missing one
    // are not searched at all.
    missingId: {
      id = com.pww.R.id.dialog_app_bg_layout;
      ConstraintLayout dialogAppBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.dialog_app_close_btn;
      ImageView dialogAppCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppCloseBtn == null) {
        break missingId;
      }

      // The logo, reserve and title lookups use a different R class from the rest, with the same
      // null check and early exit.
      id = R.id.dialog_app_logo_img;
      ImageView dialogAppLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppLogoImg == null) {
        break missingId;
      }

      id = R.id.dialog_app_reserve_txt;
      TextView dialogAppReserveTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppReserveTxt == null) {
        break missingId;
      }

      id = R.id.dialog_app_title_txt;
      TextView dialogAppTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.dialog_app_version_txt;
      TextView dialogAppVersionTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppVersionTxt == null) {
        break missingId;
      }

      // Only reached when all six children were found, which is what makes the @NonNull
      // annotations on the fields hold.
      return new DialogAppInfoBinding((ConstraintLayout) rootView, dialogAppBgLayout,
          dialogAppCloseBtn, dialogAppLogoImg, dialogAppReserveTxt, dialogAppTitleTxt,
          dialogAppVersionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout missing dialog_app_version_txt passes the first five checks and then
    // throws with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
