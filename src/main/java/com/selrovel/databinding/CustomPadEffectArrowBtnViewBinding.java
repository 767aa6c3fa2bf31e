/*
 * Inflates or wraps custom_pad_effect_arrow_btn_view and exposes its arrow image, a
 * ConstraintLayout used as the button, and select and title texts. Both inflate overloads end in
 * bind, which finds the four children in order and either returns the holder or throws a
 * NullPointerException naming the first id not found.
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

public final class CustomPadEffectArrowBtnViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customPadEffectArrowImg;

  /**
   * A nested ConstraintLayout found by id among the root's children, separate from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout customPadEffectButton;

  @NonNull
  public final TextView customPadEffectSelectTxt;

  @NonNull
  public final TextView customPadEffectTitleTxt;

  private CustomPadEffectArrowBtnViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customPadEffectArrowImg,
      @NonNull ConstraintLayout customPadEffectButton,
      @NonNull TextView customPadEffectSelectTxt, @NonNull TextView customPadEffectTitleTxt) {
    this.rootView = rootView;
    this.customPadEffectArrowImg = customPadEffectArrowImg;
    this.customPadEffectButton = customPadEffectButton;
    this.customPadEffectSelectTxt = customPadEffectSelectTxt;
    this.customPadEffectTitleTxt = customPadEffectTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPadEffectArrowBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView;
   * passing parent with attach false lets the inflater compute layout params from it.
   */
  @NonNull
  public static CustomPadEffectArrowBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_pad_effect_arrow_btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPadEffectArrowBtnViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_pad_effect_arrow_img;
      ImageView customPadEffectArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (customPadEffectArrowImg == null) {
        break missingId;
      }

      id = com.pww.R.id.custom_pad_effect_button;
      ConstraintLayout customPadEffectButton = ViewBindings.findChildViewById(rootView, id);
      if (customPadEffectButton == null) {
        break missingId;
      }

      id = com.pww.R.id.custom_pad_effect_select_txt;
      TextView customPadEffectSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (customPadEffectSelectTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.custom_pad_effect_title_txt;
      TextView customPadEffectTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (customPadEffectTitleTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout, after all
      // four children were found.
      return new CustomPadEffectArrowBtnViewBinding((ConstraintLayout) rootView,
          customPadEffectArrowImg, customPadEffectButton, customPadEffectSelectTxt,
          customPadEffectTitleTxt);
    }
    // getResourceName turns the stored int id back into its package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
