/*
 * Gives typed access to the four views of the activity_clwifi_sacnactivity layout: a back image, a
 * navigation container, a recycler list and a title text. inflate builds the tree and passes it to
 * bind. bind finds each view by id in order and either returns a binding holding them or throws
 * naming the first missing id.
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

public final class ActivityClwifiSacnactivityBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which is cast to ConstraintLayout only after the four
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView wifiSacnBackImg;

  @NonNull
  public final ConstraintLayout wifiSacnNav;

  @NonNull
  public final RecyclerView wifiSacnRecyclerView;

  @NonNull
  public final TextView wifiSettingTitleTxt;

  private ActivityClwifiSacnactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wifiSacnBackImg, @NonNull ConstraintLayout wifiSacnNav,
      @NonNull RecyclerView wifiSacnRecyclerView, @NonNull TextView wifiSettingTitleTxt) {
    this.rootView = rootView;
    this.wifiSacnBackImg = wifiSacnBackImg;
    this.wifiSacnNav = wifiSacnNav;
    this.wifiSacnRecyclerView = wifiSacnRecyclerView;
    this.wifiSettingTitleTxt = wifiSettingTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClwifiSacnactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build layout params. The tree is attached by addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityClwifiSacnactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clwifi_sacnactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClwifiSacnactivityBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Example: if wifiSacnNav is absent, id still holds R.id.wifi_sacn_nav at the break. The
    // thrown message then names that resource, and the recycler and title lookups are skipped.
    missingId: {
      // The back image, recycler and title ids come from com.pww.R. The nav id comes from
      // com.selrovel.R.
      id = com.pww.R.id.wifi_sacn_back_img;
      ImageView wifiSacnBackImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiSacnBackImg == null) {
        break missingId;
      }

      id = R.id.wifi_sacn_nav;
      ConstraintLayout wifiSacnNav = ViewBindings.findChildViewById(rootView, id);
      if (wifiSacnNav == null) {
        break missingId;
      }

      id = com.pww.R.id.wifi_sacn_recycler_view;
      RecyclerView wifiSacnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wifiSacnRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.wifi_setting_title_txt;
      TextView wifiSettingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingTitleTxt == null) {
        break missingId;
      }

      // All four lookups returned non-null views to reach this point.
      return new ActivityClwifiSacnactivityBinding((ConstraintLayout) rootView, wifiSacnBackImg,
          wifiSacnNav, wifiSacnRecyclerView, wifiSettingTitleTxt);
    }
    // getResourceName resolves through the root's resources, giving the id's full name instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
