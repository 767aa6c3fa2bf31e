/*
 * Provides typed access to the activity_clpad_wifi_setting layout: a ConstraintLayout nav bar, a
 * back ImageView, two TextViews, a RecyclerView and the root ConstraintLayout. inflate creates the
 * views from the layout resource and hands the root to bind, which checks each required child by
 * ID and passes them to the private constructor. The root is stored twice, as rootView and as
 * padWifiSettingRootLayout, and bind either returns with every field set or throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ActivityClpadWifiSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bleSettingNav;

  @NonNull
  public final ImageView padWifiSettingBackImg;

  @NonNull
  public final TextView padWifiSettingPrivateBtn;

  @NonNull
  public final RecyclerView padWifiSettingRecyclerView;

  /**
   * Filled from the root itself in bind rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout padWifiSettingRootLayout;

  @NonNull
  public final TextView padWifiSettingTitleTxt;

  private ActivityClpadWifiSettingBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout bleSettingNav,
                                          @NonNull ImageView padWifiSettingBackImg,
                                          @NonNull TextView padWifiSettingPrivateBtn,
                                          @NonNull RecyclerView padWifiSettingRecyclerView,
                                          @NonNull ConstraintLayout padWifiSettingRootLayout,
                                          @NonNull TextView padWifiSettingTitleTxt) {
    this.rootView = rootView;
    this.bleSettingNav = bleSettingNav;
    this.padWifiSettingBackImg = padWifiSettingBackImg;
    this.padWifiSettingPrivateBtn = padWifiSettingPrivateBtn;
    this.padWifiSettingRecyclerView = padWifiSettingRecyclerView;
    this.padWifiSettingRootLayout = padWifiSettingRootLayout;
    this.padWifiSettingTitleTxt = padWifiSettingTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClpadWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClpadWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root, which bind must
    // receive; attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_clpad_wifi_setting, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClpadWifiSettingBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the error path knows which ID failed.
    int id;
    // A break here means a required view is absent; control skips the constructor and reaches the
    // throw.
    missingId: {
      id = R.id.ble_setting_nav;
      ConstraintLayout bleSettingNav = ViewBindings.findChildViewById(rootView, id);
      if (bleSettingNav == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_wifi_setting_back_img;
      ImageView padWifiSettingBackImg = ViewBindings.findChildViewById(rootView, id);
      if (padWifiSettingBackImg == null) {
        break missingId;
      }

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

      // The root cannot be found with ViewBindings.findChildViewById, which only looks at
      // descendants, so it is cast directly instead.
      ConstraintLayout padWifiSettingRootLayout = (ConstraintLayout) rootView;

      id = com.pww.R.id.pad_wifi_setting_title_txt;
      TextView padWifiSettingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (padWifiSettingTitleTxt == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type causes ClassCastException.
      return new ActivityClpadWifiSettingBinding((ConstraintLayout) rootView, bleSettingNav,
          padWifiSettingBackImg, padWifiSettingPrivateBtn, padWifiSettingRecyclerView,
          padWifiSettingRootLayout, padWifiSettingTitleTxt);
    }
    // Looks up the name of the ID that failed, in package:type/entry form, and raises
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
