/*
 * Binds activity_clble_setting: a ConstraintLayout root with a back image, a nav bar, a
 * private-button text, a recycler list and a title text. bind looks the five views up in a fixed
 * order and builds the binding only when all of them are found. Otherwise it throws, naming the
 * first one missing. The ids come from two R classes, com.selrovel.R and com.pww.R, and all are
 * searched under the same root view.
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

import com.selrovel.R;

public final class ActivityClbleSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bleSettingBackImg;

  @NonNull
  public final ConstraintLayout bleSettingNav;

  @NonNull
  public final TextView bleSettingPrivateBtn;

  @NonNull
  public final RecyclerView bleSettingRecyclerView;

  @NonNull
  public final TextView bleSettingTitleTxt;

  private ActivityClbleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bleSettingBackImg, @NonNull ConstraintLayout bleSettingNav,
      @NonNull TextView bleSettingPrivateBtn, @NonNull RecyclerView bleSettingRecyclerView,
      @NonNull TextView bleSettingTitleTxt) {
    this.rootView = rootView;
    this.bleSettingBackImg = bleSettingBackImg;
    this.bleSettingNav = bleSettingNav;
    this.bleSettingPrivateBtn = bleSettingPrivateBtn;
    this.bleSettingRecyclerView = bleSettingRecyclerView;
    this.bleSettingTitleTxt = bleSettingTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClbleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClbleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching happens below. attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_clble_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClbleSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest. For example, if only the nav and the title are absent, it names ble_setting_nav.
      id = com.pww.R.id.ble_setting_back_img;
      ImageView bleSettingBackImg = rootView.findViewById(id);
      if (bleSettingBackImg == null) {
        break missingId;
      }

      id = R.id.ble_setting_nav;
      ConstraintLayout bleSettingNav = rootView.findViewById(id);
      if (bleSettingNav == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_setting_private_btn;
      TextView bleSettingPrivateBtn = rootView.findViewById(id);
      if (bleSettingPrivateBtn == null) {
        break missingId;
      }

      // findViewById's result is cast to RecyclerView on assignment, so a view of another type
      // under this id throws ClassCastException instead of the missing-view error.
      id = com.pww.R.id.ble_setting_recycler_view;
      RecyclerView bleSettingRecyclerView = rootView.findViewById(id);
      if (bleSettingRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_setting_title_txt;
      TextView bleSettingTitleTxt = rootView.findViewById(id);
      if (bleSettingTitleTxt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here, after all five lookups have succeeded.
      return new ActivityClbleSettingBinding((ConstraintLayout) rootView, bleSettingBackImg,
          bleSettingNav, bleSettingPrivateBtn, bleSettingRecyclerView, bleSettingTitleTxt);
    }
    // id holds the value set just before the break that was taken, so the message names exactly
    // the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
