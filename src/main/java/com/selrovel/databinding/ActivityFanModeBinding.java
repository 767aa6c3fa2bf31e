/*
 * Binds the activity_fan_mode layout, whose root is a LinearLayout. It exposes five
 * ConstraintLayout rows (auto, full, low, middle, off), each paired with its own fan*SelImg
 * ImageView, plus a back image. bind finds the eleven views in pairs, image before row, in the
 * order auto, full, low, middle, off, and checks the back image last. It throws naming the first
 * id not found. The returned instance keeps every view as a final field, so callers reach each row
 * and its image directly.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ActivityFanModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image paired with fanAutoView. Each of the five modes has such an image and row pair, and bind
   * requires both.
   */
  @NonNull
  public final ImageView fanAutoSelImg;

  @NonNull
  public final ConstraintLayout fanAutoView;

  @NonNull
  public final ImageView fanFullSelImg;

  @NonNull
  public final ConstraintLayout fanFullView;

  @NonNull
  public final ImageView fanLowSelImg;

  @NonNull
  public final ConstraintLayout fanLowView;

  @NonNull
  public final ImageView fanMiddleSelImg;

  @NonNull
  public final ConstraintLayout fanMiddleView;

  @NonNull
  public final ImageView fanOffSelImg;

  @NonNull
  public final ConstraintLayout fanOffView;

  /**
   * The only view here whose id comes from com.pww.R. The language select binding looks up the
   * same com.pww.R.id.iv_back.
   */
  @NonNull
  public final ImageView ivBack;

  private ActivityFanModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView fanAutoSelImg,
      @NonNull ConstraintLayout fanAutoView, @NonNull ImageView fanFullSelImg,
      @NonNull ConstraintLayout fanFullView, @NonNull ImageView fanLowSelImg,
      @NonNull ConstraintLayout fanLowView, @NonNull ImageView fanMiddleSelImg,
      @NonNull ConstraintLayout fanMiddleView, @NonNull ImageView fanOffSelImg,
      @NonNull ConstraintLayout fanOffView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.fanAutoSelImg = fanAutoSelImg;
    this.fanAutoView = fanAutoView;
    this.fanFullSelImg = fanFullSelImg;
    this.fanFullView = fanFullView;
    this.fanLowSelImg = fanLowSelImg;
    this.fanLowView = fanLowView;
    this.fanMiddleSelImg = fanMiddleSelImg;
    this.fanMiddleView = fanMiddleView;
    this.fanOffSelImg = fanOffSelImg;
    this.fanOffView = fanOffView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and addView attaches the tree. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fan_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanModeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Example: if fan_middle_view is missing, the first seven lookups succeed and the eighth
    // breaks with id set to R.id.fan_middle_view. The off pair and iv_back are then never
    // searched.
    missingId: {
      // The mode ids all come from com.selrovel.R. Only iv_back comes from com.pww.R.
      id = R.id.fan_auto_sel_img;
      ImageView fanAutoSelImg = ViewBindings.findChildViewById(rootView, id);
      if (fanAutoSelImg == null) {
        break missingId;
      }

      id = R.id.fan_auto_view;
      ConstraintLayout fanAutoView = ViewBindings.findChildViewById(rootView, id);
      if (fanAutoView == null) {
        break missingId;
      }

      id = R.id.fan_full_sel_img;
      ImageView fanFullSelImg = ViewBindings.findChildViewById(rootView, id);
      if (fanFullSelImg == null) {
        break missingId;
      }

      id = R.id.fan_full_view;
      ConstraintLayout fanFullView = ViewBindings.findChildViewById(rootView, id);
      if (fanFullView == null) {
        break missingId;
      }

      id = R.id.fan_low_sel_img;
      ImageView fanLowSelImg = ViewBindings.findChildViewById(rootView, id);
      if (fanLowSelImg == null) {
        break missingId;
      }

      id = R.id.fan_low_view;
      ConstraintLayout fanLowView = ViewBindings.findChildViewById(rootView, id);
      if (fanLowView == null) {
        break missingId;
      }

      id = R.id.fan_middle_sel_img;
      ImageView fanMiddleSelImg = ViewBindings.findChildViewById(rootView, id);
      if (fanMiddleSelImg == null) {
        break missingId;
      }

      id = R.id.fan_middle_view;
      ConstraintLayout fanMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (fanMiddleView == null) {
        break missingId;
      }

      id = R.id.fan_off_sel_img;
      ImageView fanOffSelImg = ViewBindings.findChildViewById(rootView, id);
      if (fanOffSelImg == null) {
        break missingId;
      }

      id = R.id.fan_off_view;
      ConstraintLayout fanOffView = ViewBindings.findChildViewById(rootView, id);
      if (fanOffView == null) {
        break missingId;
      }

      id = com.pww.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is cast to LinearLayout, so a tree
      // with another root type fails here.
      return new ActivityFanModeBinding((LinearLayout) rootView, fanAutoSelImg, fanAutoView,
          fanFullSelImg, fanFullView, fanLowSelImg, fanLowView, fanMiddleSelImg, fanMiddleView,
          fanOffSelImg, fanOffView, ivBack);
    }
    // The message carries the resolved resource name of the one id that failed, not every missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
