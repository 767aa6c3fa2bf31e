/*
 * Wraps the view tree of the layout_guide_wifi_step_6 layout so that callers reach its views
 * through typed fields instead of repeated id lookups. Callers either go through inflate, which
 * builds the tree and passes its root to bind, or call bind directly on a tree that already
 * exists. bind looks up every view by id and then either builds the holder or throws. All fields
 * are set once in the private constructor, so each instance stays tied to the one tree it was
 * bound from.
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

public final class LayoutGuideWifiStep6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound tree has no view with this id, so read it only after a null check; the
   * same holds for the setup container below.
   */
  @Nullable
  public final ConstraintLayout guideWifiRootColorControlContainer;

  @Nullable
  public final ConstraintLayout guideWifiRootSetupContainer;

  /**
   * Required view: bind throws rather than build an instance without it, so this field and the
   * other non-null fields are never null.
   */
  @NonNull
  public final ImageView guideWifiStep5BottomImg;

  @NonNull
  public final Button guideWifiStep5PreviousBtn;

  @NonNull
  public final Button guideWifiStep5SkipBtn;

  @NonNull
  public final TextView guideWifiStep5TitleTxt;

  @NonNull
  public final TextView guideWifiTitleTxt;

  /**
   * Private, so bind is the only way to create an instance, and only once every required view has
   * been found.
   */
  private LayoutGuideWifiStep6Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout guideWifiRootColorControlContainer,
      @Nullable ConstraintLayout guideWifiRootSetupContainer,
      @NonNull ImageView guideWifiStep5BottomImg, @NonNull Button guideWifiStep5PreviousBtn,
      @NonNull Button guideWifiStep5SkipBtn, @NonNull TextView guideWifiStep5TitleTxt,
      @NonNull TextView guideWifiTitleTxt) {
    this.rootView = rootView;
    this.guideWifiRootColorControlContainer = guideWifiRootColorControlContainer;
    this.guideWifiRootSetupContainer = guideWifiRootSetupContainer;
    this.guideWifiStep5BottomImg = guideWifiStep5BottomImg;
    this.guideWifiStep5PreviousBtn = guideWifiStep5PreviousBtn;
    this.guideWifiStep5SkipBtn = guideWifiStep5SkipBtn;
    this.guideWifiStep5TitleTxt = guideWifiStep5TitleTxt;
    this.guideWifiTitleTxt = guideWifiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWifiStep6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached; the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWifiStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the parent only supplies layout params and the add below stays under
    // this method's control. attachToParent set to true needs a non-null parent, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide_wifi_step_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideWifiStep6Binding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out with its id.
    int id;
    // id only ever holds the id of the last required lookup tried, so a break reports exactly the
    // first missing view. The two container lookups never assign id because their absence is
    // allowed.
    missingId: {
      ConstraintLayout guideWifiRootColorControlContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_color_control_container);

      ConstraintLayout guideWifiRootSetupContainer = ViewBindings.findChildViewById(rootView,
          R.id.guide_wifi_root_setup_container);

      id = R.id.guide_wifi_step_5_bottom_img;
      ImageView guideWifiStep5BottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep5BottomImg == null) {
        break missingId;
      }

      // Example: if the bottom image is found but this button is not, id stays at
      // guide_wifi_step_5_previous_btn and the exception names that resource.
      id = R.id.guide_wifi_step_5_previous_btn;
      Button guideWifiStep5PreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep5PreviousBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_5_skip_btn;
      Button guideWifiStep5SkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep5SkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_wifi_step_5_title_txt;
      TextView guideWifiStep5TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiStep5TitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_wifi_title_txt;
      TextView guideWifiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideWifiTitleTxt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException.
      return new LayoutGuideWifiStep6Binding((ConstraintLayout) rootView,
          guideWifiRootColorControlContainer, guideWifiRootSetupContainer, guideWifiStep5BottomImg,
          guideWifiStep5PreviousBtn, guideWifiStep5SkipBtn, guideWifiStep5TitleTxt,
          guideWifiTitleTxt);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the
    // exception text points to the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
