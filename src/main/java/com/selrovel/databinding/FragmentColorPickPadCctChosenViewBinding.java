/*
 * Binds a layout holding buttons named for 3200k, 5600k and 6500k with a guideline each, CCT, GM
 * and light sliders, two double-title buttons, two containers and a retry button, and exposes each
 * as a typed final field. inflate always creates the tree detached and, when asked, adds it to the
 * parent before calling bind. bind looks up sixteen views in a fixed order, then either builds the
 * object through the private constructor or throws a NullPointerException naming the first ID it
 * could not find. Unlike the color-pick binding above, no field here is nullable.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

public final class FragmentColorPickPadCctChosenViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout when it builds the
   * instance, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button padColorPickCct3200kButton;

  /**
   * A Guideline is an invisible ConstraintLayout helper that only serves as an anchor for
   * constraints; it is still a required view, so a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline padColorPickCct3200kGuideLine;

  @NonNull
  public final Button padColorPickCct5600kButton;

  @NonNull
  public final Guideline padColorPickCct5600kGuideLine;

  @NonNull
  public final Button padColorPickCct6500kButton;

  @NonNull
  public final Guideline padColorPickCct6500kGuideLine;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padColorPickCctButton;

  /**
   * The left and right containers are found through com.selrovel.R, unlike most of the buttons and
   * sliders, which come from com.pww.R.
   */
  @NonNull
  public final ConstraintLayout padColorPickCctContainerLeft;

  @NonNull
  public final ConstraintLayout padColorPickCctContainerRight;

  @NonNull
  public final Guideline padColorPickCctGuideLine;

  /**
   * The CCT, GM and light sliders share the CLVerticalSliderView type, so only the field chosen
   * tells them apart.
   */
  @NonNull
  public final CLVerticalSliderView padColorPickCctSliderView;

  @NonNull
  public final Button padColorPickGm0Button;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padColorPickGmButton;

  @NonNull
  public final CLVerticalSliderView padColorPickGmSliderView;

  @NonNull
  public final CLVerticalSliderView padColorPickLightSliderView;

  @NonNull
  public final Button retryBtn;

  /**
   * Private, so instances come only from bind, and only after all sixteen views have been found
   * non-null.
   */
  private FragmentColorPickPadCctChosenViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button padColorPickCct3200kButton, @NonNull Guideline padColorPickCct3200kGuideLine,
      @NonNull Button padColorPickCct5600kButton, @NonNull Guideline padColorPickCct5600kGuideLine,
      @NonNull Button padColorPickCct6500kButton, @NonNull Guideline padColorPickCct6500kGuideLine,
      @NonNull CLIPadThemeDoubleTitleButtonView padColorPickCctButton,
      @NonNull ConstraintLayout padColorPickCctContainerLeft,
      @NonNull ConstraintLayout padColorPickCctContainerRight,
      @NonNull Guideline padColorPickCctGuideLine,
      @NonNull CLVerticalSliderView padColorPickCctSliderView,
      @NonNull Button padColorPickGm0Button,
      @NonNull CLIPadThemeDoubleTitleButtonView padColorPickGmButton,
      @NonNull CLVerticalSliderView padColorPickGmSliderView,
      @NonNull CLVerticalSliderView padColorPickLightSliderView, @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.padColorPickCct3200kButton = padColorPickCct3200kButton;
    this.padColorPickCct3200kGuideLine = padColorPickCct3200kGuideLine;
    this.padColorPickCct5600kButton = padColorPickCct5600kButton;
    this.padColorPickCct5600kGuideLine = padColorPickCct5600kGuideLine;
    this.padColorPickCct6500kButton = padColorPickCct6500kButton;
    this.padColorPickCct6500kGuideLine = padColorPickCct6500kGuideLine;
    this.padColorPickCctButton = padColorPickCctButton;
    this.padColorPickCctContainerLeft = padColorPickCctContainerLeft;
    this.padColorPickCctContainerRight = padColorPickCctContainerRight;
    this.padColorPickCctGuideLine = padColorPickCctGuideLine;
    this.padColorPickCctSliderView = padColorPickCctSliderView;
    this.padColorPickGm0Button = padColorPickGm0Button;
    this.padColorPickGmButton = padColorPickGmButton;
    this.padColorPickGmSliderView = padColorPickGmSliderView;
    this.padColorPickLightSliderView = padColorPickLightSliderView;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorPickPadCctChosenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPickPadCctChosenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, never the parent. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_color_pick_pad_cct_chosen_view, parent, false);
    // Attaching is done here by hand; parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the inflated root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentColorPickPadCctChosenViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks to the code after this block; the only way out on success is the
    // return inside it.
    missingId: {
      // Lookup order decides which ID is reported when several are absent: the first missing one
      // in this sequence wins.
      id = com.pww.R.id.pad_color_pick_cct_3200k_button;
      Button padColorPickCct3200kButton = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCct3200kButton == null) {
        break missingId;
      }

      id = R.id.pad_color_pick_cct_3200k_guide_line;
      Guideline padColorPickCct3200kGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCct3200kGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_cct_5600k_button;
      Button padColorPickCct5600kButton = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCct5600kButton == null) {
        break missingId;
      }

      id = R.id.pad_color_pick_cct_5600k_guide_line;
      Guideline padColorPickCct5600kGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCct5600kGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_cct_6500k_button;
      Button padColorPickCct6500kButton = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCct6500kButton == null) {
        break missingId;
      }

      id = R.id.pad_color_pick_cct_6500k_guide_line;
      Guideline padColorPickCct6500kGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCct6500kGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_cct_button;
      CLIPadThemeDoubleTitleButtonView padColorPickCctButton = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCctButton == null) {
        break missingId;
      }

      // Only the guidelines and the two containers use com.selrovel.R; every other ID in this
      // method comes from com.pww.R.
      id = R.id.pad_color_pick_cct_container_left;
      ConstraintLayout padColorPickCctContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCctContainerLeft == null) {
        break missingId;
      }

      id = R.id.pad_color_pick_cct_container_right;
      ConstraintLayout padColorPickCctContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCctContainerRight == null) {
        break missingId;
      }

      id = R.id.pad_color_pick_cct_guide_line;
      Guideline padColorPickCctGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCctGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_cct_slider_view;
      CLVerticalSliderView padColorPickCctSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickCctSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_gm_0_button;
      Button padColorPickGm0Button = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickGm0Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_gm_button;
      CLIPadThemeDoubleTitleButtonView padColorPickGmButton = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickGmButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_gm_slider_view;
      CLVerticalSliderView padColorPickGmSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickGmSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_color_pick_light_slider_view;
      CLVerticalSliderView padColorPickLightSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padColorPickLightSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new FragmentColorPickPadCctChosenViewBinding((ConstraintLayout) rootView,
          padColorPickCct3200kButton, padColorPickCct3200kGuideLine, padColorPickCct5600kButton,
          padColorPickCct5600kGuideLine, padColorPickCct6500kButton, padColorPickCct6500kGuideLine,
          padColorPickCctButton, padColorPickCctContainerLeft, padColorPickCctContainerRight,
          padColorPickCctGuideLine, padColorPickCctSliderView, padColorPickGm0Button,
          padColorPickGmButton, padColorPickGmSliderView, padColorPickLightSliderView, retryBtn);
    }
    // Converts the numeric ID to its package:id/entry name. For example, a layout without
    // retry_btn gives a name ending in id/retry_btn, because id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException carrying the resource name,
    // rather than as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
