/*
 * Binds the views of the fragment_clpad_wifi_setting layout, rooted in a ConstraintLayout, to
 * typed fields for its navigation bar, back image, guidelines, text views, child layout and list.
 * Inflation always passes through bind, which looks up eight children by id in order and stops at
 * the first one that is absent. That missing view's resource name goes into a
 * NullPointerException. The ids come from both the app's R and com.pww.R.
 * padWifiSettingModelLayout is not looked up: it is the root view itself.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class FragmentClpadWifiSettingBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found under id ble_setting_nav and held under that name.
   */
  @NonNull
  public final ConstraintLayout bleSettingNav;

  @NonNull
  public final ImageView padWifiSettingBackImg;

  @NonNull
  public final Guideline padWifiSettingBottomGuideLine;

  /**
   * This is the same object as rootView; bind assigns the cast root here instead of searching.
   */
  @NonNull
  public final ConstraintLayout padWifiSettingModelLayout;

  @NonNull
  public final TextView padWifiSettingPrivateBtn;

  @NonNull
  public final RecyclerView padWifiSettingRecyclerView;

  @NonNull
  public final ConstraintLayout padWifiSettingRootLayout;

  @NonNull
  public final TextView padWifiSettingTitleTxt;

  @NonNull
  public final Guideline padWifiSettingTopGuideLine;

  /**
   * The constructor is private, so only bind creates instances, after every lookup has found its
   * view.
   */
  private FragmentClpadWifiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bleSettingNav, @NonNull ImageView padWifiSettingBackImg,
      @NonNull Guideline padWifiSettingBottomGuideLine,
      @NonNull ConstraintLayout padWifiSettingModelLayout,
      @NonNull TextView padWifiSettingPrivateBtn,
      @NonNull RecyclerView padWifiSettingRecyclerView,
      @NonNull ConstraintLayout padWifiSettingRootLayout,
      @NonNull TextView padWifiSettingTitleTxt, @NonNull Guideline padWifiSettingTopGuideLine) {
    this.rootView = rootView;
    this.bleSettingNav = bleSettingNav;
    this.padWifiSettingBackImg = padWifiSettingBackImg;
    this.padWifiSettingBottomGuideLine = padWifiSettingBottomGuideLine;
    this.padWifiSettingModelLayout = padWifiSettingModelLayout;
    this.padWifiSettingPrivateBtn = padWifiSettingPrivateBtn;
    this.padWifiSettingRecyclerView = padWifiSettingRecyclerView;
    this.padWifiSettingRootLayout = padWifiSettingRootLayout;
    this.padWifiSettingTitleTxt = padWifiSettingTitleTxt;
    this.padWifiSettingTopGuideLine = padWifiSettingTopGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClpadWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClpadWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps root equal to the
    // layout root, so bind searches the right view.
    View root = inflater.inflate(R.layout.fragment_clpad_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClpadWifiSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id holding the missing view's id, which skips
    // the construction.
    missingId: {
      id = R.id.ble_setting_nav;
      ConstraintLayout bleSettingNav = ViewBindings.findChildViewById(rootView, id);
      if (bleSettingNav == null) {
        break missingId;
      }

      // These ids come from com.pww.R, while the others come from the app's R, but every lookup
      // searches the same root.
      id = com.pww.R.id.pad_wifi_setting_back_img;
      ImageView padWifiSettingBackImg = ViewBindings.findChildViewById(rootView, id);
      if (padWifiSettingBackImg == null) {
        break missingId;
      }

      id = R.id.pad_wifi_setting_bottom_guide_line;
      Guideline padWifiSettingBottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padWifiSettingBottomGuideLine == null) {
        break missingId;
      }

      // No lookup and no null check happen here. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast, and the later lookups never run.
      ConstraintLayout padWifiSettingModelLayout = (ConstraintLayout) rootView;

      id = com.pww.R.id.pad_wifi_setting_private_btn;
      TextView padWifiSettingPrivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (padWifiSettingPrivateBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_wifi_setting_recycler_view;
      RecyclerView padWifiSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (padWifiSettingRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_wifi_setting_root_layout;
      ConstraintLayout padWifiSettingRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (padWifiSettingRootLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_wifi_setting_title_txt;
      TextView padWifiSettingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (padWifiSettingTitleTxt == null) {
        break missingId;
      }

      id = R.id.pad_wifi_setting_top_guide_line;
      Guideline padWifiSettingTopGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padWifiSettingTopGuideLine == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The root passes through the
      // same cast as padWifiSettingModelLayout, so both refer to one view.
      return new FragmentClpadWifiSettingBinding((ConstraintLayout) rootView, bleSettingNav,
          padWifiSettingBackImg, padWifiSettingBottomGuideLine, padWifiSettingModelLayout,
          padWifiSettingPrivateBtn, padWifiSettingRecyclerView, padWifiSettingRootLayout,
          padWifiSettingTitleTxt, padWifiSettingTopGuideLine);
    }
    // The message names the first missing view. For example, if pad_wifi_setting_top_guide_line is
    // absent, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
