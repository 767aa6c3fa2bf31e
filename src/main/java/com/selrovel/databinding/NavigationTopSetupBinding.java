/*
 * Binds the navigation_top_setup layout, a ConstraintLayout root with four image views and one
 * title text, to final fields. Inflation always goes through bind. bind looks up the five views in
 * the order change, crmx, menu, plus, title and throws a NullPointerException naming the first
 * that is absent, so a constructed binding never holds a null field. Nothing changes after
 * construction; callers read the public fields and getRoot directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class NavigationTopSetupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers can use
   * ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navigationChange;

  @NonNull
  public final ImageView navigationCrmx;

  @NonNull
  public final ImageView navigationMenu;

  @NonNull
  public final ImageView navigationPlus;

  @NonNull
  public final TextView navigationTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private NavigationTopSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navigationChange, @NonNull ImageView navigationCrmx,
      @NonNull ImageView navigationMenu, @NonNull ImageView navigationPlus,
      @NonNull TextView navigationTitle) {
    this.rootView = rootView;
    this.navigationChange = navigationChange;
    this.navigationCrmx = navigationCrmx;
    this.navigationMenu = navigationMenu;
    this.navigationPlus = navigationPlus;
    this.navigationTitle = navigationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationTopSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true.
   * parent is then required, because a null parent makes addView throw.
   */
  @NonNull
  public static NavigationTopSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_top_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationTopSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every id here comes from com.pww.R, not com.selrovel.R, while the layout itself is
    // R.layout.navigation_top_setup from com.selrovel.R. Renaming an id means changing it in that
    // class.
    missingId: {
      // Ids are tried in this order. When several views are absent, only the first is reported;
      // for example, navigation_change is reported before any of the rest.
      id = com.pww.R.id.navigation_change;
      ImageView navigationChange = ViewBindings.findChildViewById(rootView, id);
      if (navigationChange == null) {
        break missingId;
      }

      id = com.pww.R.id.navigation_crmx;
      ImageView navigationCrmx = ViewBindings.findChildViewById(rootView, id);
      if (navigationCrmx == null) {
        break missingId;
      }

      id = com.pww.R.id.navigation_menu;
      ImageView navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = com.pww.R.id.navigation_plus;
      ImageView navigationPlus = ViewBindings.findChildViewById(rootView, id);
      if (navigationPlus == null) {
        break missingId;
      }

      id = com.pww.R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout means a tree rooted in any other view type fails
      // with ClassCastException, even when all five children exist.
      return new NavigationTopSetupBinding((ConstraintLayout) rootView, navigationChange,
          navigationCrmx, navigationMenu, navigationPlus, navigationTitle);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name, so
    // the message shows which view was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
