/*
 * Gives typed access to the settings screen: a LinearLayout root plus twenty-one child views,
 * namely row containers, labels, value texts, two images and a title. inflate builds the tree from
 * R.layout.activity_setting and passes it to bind. bind resolves the children one by one in field
 * order, and the first null stops the chain with an exception naming that id. The private
 * constructor is reached only after every lookup succeeded, so each public field is non-null for
 * the life of the binding.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout blueSelect;

  @NonNull
  public final TextView blueTxt;

  @NonNull
  public final TextView drvContentTxt;

  @NonNull
  public final ConstraintLayout drvTemperature;

  @NonNull
  public final TextView drvTxt;

  @NonNull
  public final ConstraintLayout fanMode;

  @NonNull
  public final TextView fanModeContentTxt;

  @NonNull
  public final ImageView fanModeImg;

  @NonNull
  public final TextView fanModeTxt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout languageSelect;

  @NonNull
  public final TextView languageTxt;

  @NonNull
  public final TextView ledContentTxt;

  @NonNull
  public final ConstraintLayout ledTemperature;

  @NonNull
  public final TextView ledTxt;

  @NonNull
  public final RelativeLayout lightSelect;

  @NonNull
  public final TextView lightTxt;

  @NonNull
  public final TextView navTitleTxt;

  @NonNull
  public final TextView privateBtn;

  @NonNull
  public final TextView syncTxt;

  @NonNull
  public final RelativeLayout timeAndData;

  /**
   * The constructor is private and bind is its only caller, so it receives only views that were
   * already checked non-null; it just stores them.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout blueSelect, @NonNull TextView blueTxt,
      @NonNull TextView drvContentTxt, @NonNull ConstraintLayout drvTemperature,
      @NonNull TextView drvTxt, @NonNull ConstraintLayout fanMode,
      @NonNull TextView fanModeContentTxt, @NonNull ImageView fanModeImg,
      @NonNull TextView fanModeTxt, @NonNull ImageView ivBack,
      @NonNull RelativeLayout languageSelect, @NonNull TextView languageTxt,
      @NonNull TextView ledContentTxt, @NonNull ConstraintLayout ledTemperature,
      @NonNull TextView ledTxt, @NonNull RelativeLayout lightSelect, @NonNull TextView lightTxt,
      @NonNull TextView navTitleTxt, @NonNull TextView privateBtn, @NonNull TextView syncTxt,
      @NonNull RelativeLayout timeAndData) {
    this.rootView = rootView;
    this.blueSelect = blueSelect;
    this.blueTxt = blueTxt;
    this.drvContentTxt = drvContentTxt;
    this.drvTemperature = drvTemperature;
    this.drvTxt = drvTxt;
    this.fanMode = fanMode;
    this.fanModeContentTxt = fanModeContentTxt;
    this.fanModeImg = fanModeImg;
    this.fanModeTxt = fanModeTxt;
    this.ivBack = ivBack;
    this.languageSelect = languageSelect;
    this.languageTxt = languageTxt;
    this.ledContentTxt = ledContentTxt;
    this.ledTemperature = ledTemperature;
    this.ledTxt = ledTxt;
    this.lightSelect = lightSelect;
    this.lightTxt = lightTxt;
    this.navTitleTxt = navTitleTxt;
    this.privateBtn = privateBtn;
    this.syncTxt = syncTxt;
    this.timeAndData = timeAndData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false with a null parent, as the one-argument inflate passes, yields a
    // detached tree.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // If several views are missing, only the first in this sequence is reported, for example
    // blue_select before blue_txt. A later missing id surfaces only after the earlier ones exist.
    missingId: {
      id = R.id.blue_select;
      RelativeLayout blueSelect = ViewBindings.findChildViewById(rootView, id);
      if (blueSelect == null) {
        break missingId;
      }

      id = R.id.blue_txt;
      TextView blueTxt = ViewBindings.findChildViewById(rootView, id);
      if (blueTxt == null) {
        break missingId;
      }

      id = R.id.drv_content_txt;
      TextView drvContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (drvContentTxt == null) {
        break missingId;
      }

      // Some ids here are camelCase (drvTemperature, fanMode, ledTemperature) and others
      // snake_case; both map to the same camelCase field style, so a field name alone does not
      // show which form the layout uses.
      id = R.id.drvTemperature;
      ConstraintLayout drvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (drvTemperature == null) {
        break missingId;
      }

      id = R.id.drv_txt;
      TextView drvTxt = ViewBindings.findChildViewById(rootView, id);
      if (drvTxt == null) {
        break missingId;
      }

      // fanMode is a ConstraintLayout row, while fan_mode_content_txt, fan_mode_img and
      // fan_mode_txt are separate lookups. Each one must exist on its own for bind to succeed.
      id = R.id.fanMode;
      ConstraintLayout fanMode = ViewBindings.findChildViewById(rootView, id);
      if (fanMode == null) {
        break missingId;
      }

      id = R.id.fan_mode_content_txt;
      TextView fanModeContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (fanModeContentTxt == null) {
        break missingId;
      }

      id = R.id.fan_mode_img;
      ImageView fanModeImg = ViewBindings.findChildViewById(rootView, id);
      if (fanModeImg == null) {
        break missingId;
      }

      id = R.id.fan_mode_txt;
      TextView fanModeTxt = ViewBindings.findChildViewById(rootView, id);
      if (fanModeTxt == null) {
        break missingId;
      }

      // This id, and nav_title_txt below, come from com.pww.R instead of com.selrovel.R. They are
      // still searched under this root and reported through the same error path.
      id = com.pww.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.language_select;
      RelativeLayout languageSelect = ViewBindings.findChildViewById(rootView, id);
      if (languageSelect == null) {
        break missingId;
      }

      id = R.id.language_txt;
      TextView languageTxt = ViewBindings.findChildViewById(rootView, id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.led_content_txt;
      TextView ledContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (ledContentTxt == null) {
        break missingId;
      }

      id = R.id.ledTemperature;
      ConstraintLayout ledTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ledTemperature == null) {
        break missingId;
      }

      id = R.id.led_txt;
      TextView ledTxt = ViewBindings.findChildViewById(rootView, id);
      if (ledTxt == null) {
        break missingId;
      }

      id = R.id.light_select;
      RelativeLayout lightSelect = ViewBindings.findChildViewById(rootView, id);
      if (lightSelect == null) {
        break missingId;
      }

      id = R.id.light_txt;
      TextView lightTxt = ViewBindings.findChildViewById(rootView, id);
      if (lightTxt == null) {
        break missingId;
      }

      // The second id taken from com.pww.R; a missing title is reported with the name that
      // getResourceName resolves for that id.
      id = com.pww.R.id.nav_title_txt;
      TextView navTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (navTitleTxt == null) {
        break missingId;
      }

      // private_btn is bound as a TextView, so the layout element must be a TextView or a subclass
      // of it.
      id = R.id.private_btn;
      TextView privateBtn = ViewBindings.findChildViewById(rootView, id);
      if (privateBtn == null) {
        break missingId;
      }

      id = R.id.sync_txt;
      TextView syncTxt = ViewBindings.findChildViewById(rootView, id);
      if (syncTxt == null) {
        break missingId;
      }

      id = R.id.time_and_data;
      RelativeLayout timeAndData = ViewBindings.findChildViewById(rootView, id);
      if (timeAndData == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two views of the same
      // type, such as two TextViews, would still compile but bind the wrong widgets. The cast to
      // LinearLayout throws ClassCastException for any other root type.
      return new ActivitySettingBinding((LinearLayout) rootView, blueSelect, blueTxt,
          drvContentTxt, drvTemperature, drvTxt, fanMode, fanModeContentTxt, fanModeImg, fanModeTxt,
          ivBack, languageSelect, languageTxt, ledContentTxt, ledTemperature, ledTxt, lightSelect,
          lightTxt, navTitleTxt, privateBtn, syncTxt, timeAndData);
    }
    // Converts the int id held at the break into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
