/*
 * Binds the colour control fragment layout, whose root is a RelativeLayout, to typed fields for
 * two navigation icons, a title label, a Material TabLayout and a ConstraintLayout container.
 * inflate creates the view tree and passes its root to bind. bind looks up the five children in
 * order and throws a NullPointerException with the resource name of the first absent one.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selrovel.R;

public final class FragmentCLColorControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navList;

  @NonNull
  public final ImageView navSave;

  @NonNull
  public final TextView navTitleTxt;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ConstraintLayout viewContainer;

  private FragmentCLColorControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navList, @NonNull ImageView navSave, @NonNull TextView navTitleTxt,
      @NonNull TabLayout tlTab, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.navList = navList;
    this.navSave = navSave;
    this.navTitleTxt = navTitleTxt;
    this.tlTab = tlTab;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCLColorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCLColorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only supplies layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_c_l_color_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCLColorControlBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves the absent view's id behind. If
    // the tab strip is absent, the three navigation views were already found and the container
    // lookup is skipped.
    missingId: {
      id = com.pww.R.id.nav_list;
      ImageView navList = ViewBindings.findChildViewById(rootView, id);
      if (navList == null) {
        break missingId;
      }

      id = com.pww.R.id.nav_save;
      ImageView navSave = ViewBindings.findChildViewById(rootView, id);
      if (navSave == null) {
        break missingId;
      }

      id = com.pww.R.id.nav_title_txt;
      TextView navTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (navTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of another type fails
      // here with ClassCastException.
      return new FragmentCLColorControlBinding((RelativeLayout) rootView, navList, navSave,
          navTitleTxt, tlTab, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
