/*
 * Binds custom_drawerlayout: a DrawerLayout root, also exposed as homeDrawer, that contains a
 * TabLayout, an InterceptViewPager and two menu LinearLayouts for about and bluetooth. bind casts
 * the root, then finds the four children by id in order. It throws, naming the first id it could
 * not find.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.selrovel.R;
import com.selrovel.widget.InterceptViewPager;

public final class CustomDrawerlayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout homeDrawer;

  @NonNull
  public final TabLayout homeTab;

  @NonNull
  public final InterceptViewPager homeViewpager;

  @NonNull
  public final LinearLayout menuAbout;

  @NonNull
  public final LinearLayout menuBluetooth;

  private CustomDrawerlayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout homeDrawer, @NonNull TabLayout homeTab,
      @NonNull InterceptViewPager homeViewpager, @NonNull LinearLayout menuAbout,
      @NonNull LinearLayout menuBluetooth) {
    this.rootView = rootView;
    this.homeDrawer = homeDrawer;
    this.homeTab = homeTab;
    this.homeViewpager = homeViewpager;
    this.menuAbout = menuAbout;
    this.menuBluetooth = menuBluetooth;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only supplies layout parameters; the drawer is added
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_drawerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDrawerlayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The drawer is the root itself, not looked up, so it is never reported missing. A root of
      // another type throws ClassCastException before any lookup.
      DrawerLayout homeDrawer = (DrawerLayout) rootView;

      id = R.id.home_tab;
      TabLayout homeTab = rootView.findViewById(id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.home_viewpager;
      // The pager must be an InterceptViewPager; a plain view under this id fails the cast on
      // assignment rather than taking the missing-id path.
      InterceptViewPager homeViewpager = rootView.findViewById(id);
      if (homeViewpager == null) {
        break missingId;
      }

      // Both menu views are required. If menu_about and menu_bluetooth are both absent, the
      // message names menu_about.
      id = R.id.menu_about;
      LinearLayout menuAbout = rootView.findViewById(id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_bluetooth;
      LinearLayout menuBluetooth = rootView.findViewById(id);
      if (menuBluetooth == null) {
        break missingId;
      }

      // rootView and homeDrawer refer to the same DrawerLayout.
      return new CustomDrawerlayoutBinding((DrawerLayout) rootView, homeDrawer, homeTab,
          homeViewpager, menuAbout, menuBluetooth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
