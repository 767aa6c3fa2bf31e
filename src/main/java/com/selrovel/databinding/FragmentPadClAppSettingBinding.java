/*
 * Binds the views of the fragment_pad_cl_app_setting layout to final fields: a back image, title
 * text, recycler list and nav container under a ConstraintLayout root. inflate builds the layout
 * and delegates to bind, which resolves the required children by ID and throws if any is absent. A
 * returned binding therefore has every field set. The root layout is exposed twice, as rootView
 * through getRoot and as the public bleSettingRootLayout.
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

public final class FragmentPadClAppSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appSettingBackImg;

  @NonNull
  public final RecyclerView appSettingRecyclerView;

  @NonNull
  public final TextView appSettingTitleTxt;

  @NonNull
  public final ConstraintLayout bleSettingNav;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout bleSettingRootLayout;

  private FragmentPadClAppSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appSettingBackImg, @NonNull RecyclerView appSettingRecyclerView,
      @NonNull TextView appSettingTitleTxt, @NonNull ConstraintLayout bleSettingNav,
      @NonNull ConstraintLayout bleSettingRootLayout) {
    this.rootView = rootView;
    this.appSettingBackImg = appSettingBackImg;
    this.appSettingRecyclerView = appSettingRecyclerView;
    this.appSettingTitleTxt = appSettingTitleTxt;
    this.bleSettingNav = bleSettingNav;
    this.bleSettingRootLayout = bleSettingRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadClAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false, and the addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pad_cl_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadClAppSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found, and the lookups after it are skipped.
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

      id = R.id.ble_setting_nav;
      ConstraintLayout bleSettingNav = ViewBindings.findChildViewById(rootView, id);
      if (bleSettingNav == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own ID would never match;
      // this field is filled by a cast instead, which throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout bleSettingRootLayout = (ConstraintLayout) rootView;

      return new FragmentPadClAppSettingBinding((ConstraintLayout) rootView, appSettingBackImg,
          appSettingRecyclerView, appSettingTitleTxt, bleSettingNav, bleSettingRootLayout);
    }
    // Only reached through a break, so id is the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
