/*
 * Binds the activity_language_select layout: two RelativeLayout rows, each with its own ImageView,
 * plus a back image. Every view id here comes from com.pww.R while the layout itself comes from
 * com.selrovel.R. Each lookup therefore finds its view only if those ids match the ones in the
 * inflated layout. bind returns an instance with all five views or throws naming the first missing
 * id.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ActivityLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chineseSelImg;

  @NonNull
  public final RelativeLayout chineseSelect;

  @NonNull
  public final ImageView englishSelImg;

  @NonNull
  public final RelativeLayout englishSelect;

  @NonNull
  public final ImageView ivBack;

  private ActivityLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chineseSelImg, @NonNull RelativeLayout chineseSelect,
      @NonNull ImageView englishSelImg, @NonNull RelativeLayout englishSelect,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.chineseSelImg = chineseSelImg;
    this.chineseSelect = chineseSelect;
    this.englishSelImg = englishSelImg;
    this.englishSelect = englishSelect;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and addView attaches the tree. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // The order is chinese_sel_img, chinese_select, english_sel_img, english_select, then iv_back.
    // Example: with only iv_back missing, four lookups succeed and the message names iv_back.
    missingId: {
      id = com.pww.R.id.chinese_sel_img;
      ImageView chineseSelImg = ViewBindings.findChildViewById(rootView, id);
      if (chineseSelImg == null) {
        break missingId;
      }

      id = com.pww.R.id.chinese_select;
      RelativeLayout chineseSelect = ViewBindings.findChildViewById(rootView, id);
      if (chineseSelect == null) {
        break missingId;
      }

      id = com.pww.R.id.english_sel_img;
      ImageView englishSelImg = ViewBindings.findChildViewById(rootView, id);
      if (englishSelImg == null) {
        break missingId;
      }

      id = com.pww.R.id.english_select;
      RelativeLayout englishSelect = ViewBindings.findChildViewById(rootView, id);
      if (englishSelect == null) {
        break missingId;
      }

      id = com.pww.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five views were found.
      return new ActivityLanguageSelectBinding((LinearLayout) rootView, chineseSelImg, chineseSelect,
          englishSelImg, englishSelect, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
