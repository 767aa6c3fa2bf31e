/*
 * Gives typed access to the root ConstraintLayout and four required views of
 * layout_guide_wifi_step_16: a bottom image, previous and skip buttons, and a title text. Both
 * inflate overloads build the tree and pass its root to bind. bind is the only caller of the
 * private constructor, so every public field of a returned binding is non-null.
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

public final class LayoutGuideWifiStep16Binding implements ViewBinding {
  /**
   * getRoot returns this same object, so a caller that shows it is showing the tree that the
   * public fields were found in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideWifiStep16BottomImg;

  @NonNull
  public final Button guideWifiStep16PreviousBtn;

  @NonNull
  public final Button guideWifiStep16SkipBtn;

  @NonNull
  public final TextView guideWifiStep16TitleTxt;

  private LayoutGuideWifiStep16Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideWifiStep16BottomImg, @NonNull Button guideWifiStep16PreviousBtn,
      @NonNull Button guideWifiStep16SkipBtn, @NonNull TextView guideWifiStep16TitleTxt) {
    this.rootView = rootView;
    this.guideWifiStep16BottomImg = guideWifiStep16BottomImg;
    this.guideWifiStep16PreviousBtn = guideWifiStep16PreviousBtn;
    this.guideWifiStep16SkipBtn = guideWifiStep16SkipBtn;
    this.guideWifiStep16TitleTxt = guideWifiStep16TitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWifiStep16Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays unattached, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies suitable layout params,
    // and adding the view below keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_16, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep16Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.guide_wifi_step_16_bottom_img;
      ImageView guideWifiStep16BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep16BottomImg == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_16_previous_btn;
      Button guideWifiStep16PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep16PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_16_skip_btn;
      Button guideWifiStep16SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep16SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_16_title_txt;
      TextView guideWifiStep16TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep16TitleTxt == null) {
        break missingId;
      }

      // The layout's top-level element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutGuideWifiStep16Binding((ConstraintLayout) rootView, guideWifiStep16BottomImg,
          guideWifiStep16PreviousBtn, guideWifiStep16SkipBtn, guideWifiStep16TitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing skip button gives a message that ends in
    // id/guide_wifi_step_16_skip_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
