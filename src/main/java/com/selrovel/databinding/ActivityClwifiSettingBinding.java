/*
 * Binds the activity_clwifi_setting layout to five typed fields: a navigation container, a back
 * image, a TextView named as a button, a recycler list and a title. bind checks each id in
 * declaration order against the passed tree. It keeps the last id tried in a shared local so a
 * failure can be reported by name. When all five are present it wraps them in an instance whose
 * fields never change. The inflate methods only create the tree and delegate to bind.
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

public final class ActivityClwifiSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bleSettingNav;

  @NonNull
  public final ImageView wifiSettingBackImg;

  /**
   * Typed as TextView, so a view carrying this id must be a TextView or subclass. A view of
   * another type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView wifiSettingPrivateBtn;

  @NonNull
  public final RecyclerView wifiSettingRecyclerView;

  @NonNull
  public final TextView wifiSettingTitleTxt;

  private ActivityClwifiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bleSettingNav, @NonNull ImageView wifiSettingBackImg,
      @NonNull TextView wifiSettingPrivateBtn, @NonNull RecyclerView wifiSettingRecyclerView,
      @NonNull TextView wifiSettingTitleTxt) {
    this.rootView = rootView;
    this.bleSettingNav = bleSettingNav;
    this.wifiSettingBackImg = wifiSettingBackImg;
    this.wifiSettingPrivateBtn = wifiSettingPrivateBtn;
    this.wifiSettingRecyclerView = wifiSettingRecyclerView;
    this.wifiSettingTitleTxt = wifiSettingTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClwifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, and addView does the attaching. Asking to
   * attach with a null parent therefore throws NullPointerException.
   */
  @NonNull
  public static ActivityClwifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clwifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClwifiSettingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Example: a root with no children makes the first lookup return null. The message then names
    // ble_setting_nav from com.selrovel.R, and no com.pww.R id is ever tried.
    missingId: {
      // Only this id comes from com.selrovel.R. The other four come from com.pww.R and must match the
      // ids in the inflated layout.
      id = R.id.ble_setting_nav;
      ConstraintLayout bleSettingNav = ViewBindings.findChildViewById(rootView, id);
      if (bleSettingNav == null) {
        break missingId;
      }

      id = com.pww.R.id.wifi_setting_back_img;
      ImageView wifiSettingBackImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingBackImg == null) {
        break missingId;
      }

      id = com.pww.R.id.wifi_setting_private_btn;
      TextView wifiSettingPrivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingPrivateBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.wifi_setting_recycler_view;
      RecyclerView wifiSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.wifi_setting_title_txt;
      TextView wifiSettingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingTitleTxt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five views were found.
      return new ActivityClwifiSettingBinding((ConstraintLayout) rootView, bleSettingNav,
          wifiSettingBackImg, wifiSettingPrivateBtn, wifiSettingRecyclerView, wifiSettingTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
