/*
 * Wraps the activity_clpad_wifi_root layout in a holder with typed references to its root, two
 * ConstraintLayout containers, five ImageView nav icons and a title TextView. inflate builds the
 * view tree from the layout resource and always finishes in bind. bind resolves every child by ID
 * in a fixed order and either calls the private constructor with all of them or throws naming the
 * first one absent. The root ConstraintLayout appears twice, as the private rootView and as the
 * public padWifiRootLayout.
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

public final class ActivityClpadWifiRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout padWifiRootColorControlContainer;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout padWifiRootLayout;

  @NonNull
  public final ImageView padWifiRootNavChange;

  @NonNull
  public final ImageView padWifiRootNavCrmx;

  @NonNull
  public final ImageView padWifiRootNavList;

  @NonNull
  public final ImageView padWifiRootNavMenu;

  @NonNull
  public final ImageView padWifiRootNavSave;

  @NonNull
  public final ConstraintLayout padWifiRootSetupContainer;

  @NonNull
  public final TextView padWifiRootTitleTxt;

  private ActivityClpadWifiRootBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout padWifiRootColorControlContainer,
                                       @NonNull ConstraintLayout padWifiRootLayout,
                                       @NonNull ImageView padWifiRootNavChange,
                                       @NonNull ImageView padWifiRootNavCrmx,
                                       @NonNull ImageView padWifiRootNavList,
                                       @NonNull ImageView padWifiRootNavMenu,
                                       @NonNull ImageView padWifiRootNavSave,
                                       @NonNull ConstraintLayout padWifiRootSetupContainer,
                                       @NonNull TextView padWifiRootTitleTxt) {
    this.rootView = rootView;
    this.padWifiRootColorControlContainer = padWifiRootColorControlContainer;
    this.padWifiRootLayout = padWifiRootLayout;
    this.padWifiRootNavChange = padWifiRootNavChange;
    this.padWifiRootNavCrmx = padWifiRootNavCrmx;
    this.padWifiRootNavList = padWifiRootNavList;
    this.padWifiRootNavMenu = padWifiRootNavMenu;
    this.padWifiRootNavSave = padWifiRootNavSave;
    this.padWifiRootSetupContainer = padWifiRootSetupContainer;
    this.padWifiRootTitleTxt = padWifiRootTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClpadWifiRootBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is involved, so the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClpadWifiRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater yields this layout's root, not the parent; any
    // parent passed only contributes layout params.
    View root = inflater.inflate(R.layout.activity_clpad_wifi_root, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClpadWifiRootBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the throw below can read which lookup failed.
    int id;
    // Every break leaves this block early, skips the constructor and lands on the throw; reaching
    // the return means all seven lookups succeeded.
    missingId: {
      id = R.id.pad_wifi_root_color_control_container;
      ConstraintLayout padWifiRootColorControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (padWifiRootColorControlContainer == null) {
        break missingId;
      }

      // Taken by casting the root instead of a lookup, because ViewBindings.findChildViewById
      // searches only the root's descendants and never matches the root itself.
      ConstraintLayout padWifiRootLayout = (ConstraintLayout) rootView;

      id = com.pww.R.id.pad_wifi_root_nav_change;
      // findChildViewById returns a generic type, so a view with this ID but another class fails
      // with ClassCastException at this assignment rather than returning null.
      ImageView padWifiRootNavChange = ViewBindings.findChildViewById(rootView, id);
      if (padWifiRootNavChange == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_wifi_root_nav_crmx;
      ImageView padWifiRootNavCrmx = ViewBindings.findChildViewById(rootView, id);
      if (padWifiRootNavCrmx == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_wifi_root_nav_list;
      ImageView padWifiRootNavList = ViewBindings.findChildViewById(rootView, id);
      if (padWifiRootNavList == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_wifi_root_nav_menu;
      ImageView padWifiRootNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (padWifiRootNavMenu == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_wifi_root_nav_save;
      ImageView padWifiRootNavSave = ViewBindings.findChildViewById(rootView, id);
      if (padWifiRootNavSave == null) {
        break missingId;
      }

      id = R.id.pad_wifi_root_setup_container;
      ConstraintLayout padWifiRootSetupContainer = ViewBindings.findChildViewById(rootView, id);
      if (padWifiRootSetupContainer == null) {
        break missingId;
      }

      id = R.id.pad_wifi_root_title_txt;
      TextView padWifiRootTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (padWifiRootTitleTxt == null) {
        break missingId;
      }

      // The root is cast again here for rootView; both casts need the inflated root to be a
      // ConstraintLayout.
      return new ActivityClpadWifiRootBinding((ConstraintLayout) rootView,
          padWifiRootColorControlContainer, padWifiRootLayout, padWifiRootNavChange,
          padWifiRootNavCrmx, padWifiRootNavList, padWifiRootNavMenu, padWifiRootNavSave,
          padWifiRootSetupContainer, padWifiRootTitleTxt);
    }
    // Converts the ID left by the failing step into its package:type/entry name; an ID unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
