/*
 * Binds the activity_clapp_setting layout to typed fields: a root ConstraintLayout holding a
 * navigation bar, a back image, a title and a RecyclerView. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked to, and then calls bind. bind looks up the
 * four children in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ActivityClappSettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView appSettingBackImg;

  public final RecyclerView appSettingRecyclerView;

  public final TextView appSettingTitleTxt;

  public final ConstraintLayout bleSettingNav;

  /**
   * The constructor is private and is reached only from bind, so every field it sets is non-null.
   */
  private ActivityClappSettingBinding(ConstraintLayout rootView,
      ImageView appSettingBackImg, RecyclerView appSettingRecyclerView,
      TextView appSettingTitleTxt, ConstraintLayout bleSettingNav) {
    this.rootView = rootView;
    this.appSettingBackImg = appSettingBackImg;
    this.appSettingRecyclerView = appSettingRecyclerView;
    this.appSettingTitleTxt = appSettingTitleTxt;
    this.bleSettingNav = bleSettingNav;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityClappSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClappSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that bind receives the layout root and
    // not the parent, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clapp_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClappSettingBinding bind(View rootView) {
    int id;
    // A break jumps to the throw below with id still holding the id that failed, so only the first
    // missing view gets reported.
    missingId: {
      id = com.pww.R.id.app_setting_back_img;
      ImageView appSettingBackImg = ViewBindings.findChildViewById(rootView, id);
      if (appSettingBackImg == null) {
        break missingId;
      }

      id = com.pww.R.id.app_setting_recycler_view;
      RecyclerView appSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appSettingRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.app_setting_title_txt;
      TextView appSettingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (appSettingTitleTxt == null) {
        break missingId;
      }

      // This id comes from com.selrovel.R, while the three above come from com.pww.R.
      id = R.id.ble_setting_nav;
      ConstraintLayout bleSettingNav = ViewBindings.findChildViewById(rootView, id);
      if (bleSettingNav == null) {
        break missingId;
      }

      // rootView is cast, so the layout root must be a ConstraintLayout.
      return new ActivityClappSettingBinding((ConstraintLayout) rootView, appSettingBackImg,
          appSettingRecyclerView, appSettingTitleTxt, bleSettingNav);
    }
    // The resource name of the missing id goes into the message in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
