/*
 * Binds the views of the fragment_pad_cl_language_select layout, whose root is a LinearLayout, to
 * five typed final fields. Both inflate overloads inflate the layout detached and end in bind.
 * bind looks up each child by id in order and either returns a binding that holds all five or
 * throws an exception naming the first id it did not find.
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

public final class FragmentPadClLanguageSelectBinding implements ViewBinding {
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

  private FragmentPadClLanguageSelectBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPadClLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so bind sees the standalone root. The view is
   * added to parent afterwards only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentPadClLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_cl_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the final cast into the constructor throws
   * ClassCastException otherwise. Lookups stop at the first null, and a view with a matching id
   * but another class fails its typed assignment.
   */
  @NonNull
  public static FragmentPadClLanguageSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // After a break, id still holds the failed id. If english_select is missing, the two chinese
    // lookups and english_sel_img succeed, and the message names english_select.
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

      return new FragmentPadClLanguageSelectBinding((LinearLayout) rootView, chineseSelImg,
          chineseSelect, englishSelImg, englishSelect, ivBack);
    }
    // Reached only by a break from the block above; the name comes from the last id assigned
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
