/*
 * Inflates or wraps custom_img_text_arrow_view and exposes its effect image and title text, with
 * the ConstraintLayout root returned by getRoot. Both inflate overloads end in bind, which finds
 * the image and then the title and throws a NullPointerException naming the first one absent.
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

public final class CustomImgTextArrowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView effectImg;

  @NonNull
  public final TextView titleTxt;

  private CustomImgTextArrowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView effectImg, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.effectImg = effectImg;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImgTextArrowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added after inflation with
   * parent.addView.
   */
  @NonNull
  public static CustomImgTextArrowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_img_text_arrow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImgTextArrowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.effect_img;
      ImageView effectImg = ViewBindings.findChildViewById(rootView, id);
      if (effectImg == null) {
        break missingId;
      }

      id = com.pww.R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after both
      // children were found.
      return new CustomImgTextArrowViewBinding((ConstraintLayout) rootView, effectImg, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
