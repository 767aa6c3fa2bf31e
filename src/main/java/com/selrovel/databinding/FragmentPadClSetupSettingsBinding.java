/*
 * Binds the settings layout, which holds a title, a back image, confirm and cancel buttons, a
 * RecyclerView, two guidelines and several ConstraintLayout containers, and checks that each one
 * is present before handing it out. inflate creates the layout from its resource and delegates to
 * bind; bind can also be called directly on an existing view. The lookups run in a fixed order,
 * and the first missing id ends the search and is reported in a NullPointerException. When all of
 * them are found, one immutable instance holds them, with the root doubling as
 * setupSettingModelLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

/**
 * bind is the only path to the private constructor and checks each reference first, so every
 * public field is non-null for the lifetime of the binding.
 */
public final class FragmentPadClSetupSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also publishes the same object as setupSettingModelLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other child, so a layout lacking either guideline makes bind
   * throw, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final ConstraintLayout padWifiSettingRootLayout;

  @NonNull
  public final ImageView settingsActivityBackImg;

  @NonNull
  public final ConstraintLayout settingsActivityBottomContainerViewGroup;

  @NonNull
  public final Button settingsActivityCancelBtn;

  @NonNull
  public final Button settingsActivityConfirmBtn;

  @NonNull
  public final ConstraintLayout settingsActivityNavigationViewGroup;

  @NonNull
  public final RecyclerView settingsActivityRecyclerView;

  @NonNull
  public final TextView settingsActivityTitleTxt;

  /**
   * Filled with the root view itself, not with a child found by id.
   */
  @NonNull
  public final ConstraintLayout setupSettingModelLayout;

  @NonNull
  public final Guideline topGuideLine;

  private FragmentPadClSetupSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideLine, @NonNull ConstraintLayout padWifiSettingRootLayout,
      @NonNull ImageView settingsActivityBackImg,
      @NonNull ConstraintLayout settingsActivityBottomContainerViewGroup,
      @NonNull Button settingsActivityCancelBtn, @NonNull Button settingsActivityConfirmBtn,
      @NonNull ConstraintLayout settingsActivityNavigationViewGroup,
      @NonNull RecyclerView settingsActivityRecyclerView,
      @NonNull TextView settingsActivityTitleTxt,
      @NonNull ConstraintLayout setupSettingModelLayout, @NonNull Guideline topGuideLine) {
    this.rootView = rootView;
    this.bottomGuideLine = bottomGuideLine;
    this.padWifiSettingRootLayout = padWifiSettingRootLayout;
    this.settingsActivityBackImg = settingsActivityBackImg;
    this.settingsActivityBottomContainerViewGroup = settingsActivityBottomContainerViewGroup;
    this.settingsActivityCancelBtn = settingsActivityCancelBtn;
    this.settingsActivityConfirmBtn = settingsActivityConfirmBtn;
    this.settingsActivityNavigationViewGroup = settingsActivityNavigationViewGroup;
    this.settingsActivityRecyclerView = settingsActivityRecyclerView;
    this.settingsActivityTitleTxt = settingsActivityTitleTxt;
    this.setupSettingModelLayout = setupSettingModelLayout;
    this.topGuideLine = topGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadClSetupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClSetupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated root rather than the parent;
    // the parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_pad_cl_setup_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadClSetupSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If any lookup below returns null, control jumps past this block with id still set to that
    // lookup's id; reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.bottom_guide_line;
      Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      // Several ids, this one included, are read from com.pww.R rather than com.selrovel.R; the
      // search still runs only under rootView.
      id = com.pww.R.id.pad_wifi_setting_root_layout;
      ConstraintLayout padWifiSettingRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (padWifiSettingRootLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.settings_activity_back_img;
      ImageView settingsActivityBackImg = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityBackImg == null) {
        break missingId;
      }

      id = R.id.settings_activity_bottom_container_view_group;
      ConstraintLayout settingsActivityBottomContainerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityBottomContainerViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.settings_activity_cancel_Btn;
      Button settingsActivityCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityCancelBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.settings_activity_confirm_Btn;
      Button settingsActivityConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityConfirmBtn == null) {
        break missingId;
      }

      id = R.id.settings_activity_navigation_view_group;
      ConstraintLayout settingsActivityNavigationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityNavigationViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.settings_activity_recycler_view;
      RecyclerView settingsActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.settings_activity_title_txt;
      TextView settingsActivityTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityTitleTxt == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only below the
      // root; a non-ConstraintLayout root throws ClassCastException here, and id is left unchanged
      // by this step.
      ConstraintLayout setupSettingModelLayout = (ConstraintLayout) rootView;

      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      return new FragmentPadClSetupSettingsBinding((ConstraintLayout) rootView, bottomGuideLine,
          padWifiSettingRootLayout, settingsActivityBackImg,
          settingsActivityBottomContainerViewGroup, settingsActivityCancelBtn,
          settingsActivityConfirmBtn, settingsActivityNavigationViewGroup,
          settingsActivityRecyclerView, settingsActivityTitleTxt, setupSettingModelLayout,
          topGuideLine);
    }
    // Worked case: if every view down to the title exists but top_guide_line does not, id is
    // R.id.top_guide_line, and the message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
