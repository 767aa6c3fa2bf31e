/*
 * Inflates the fragment_c_l_pad_ble_color_control layout or wraps a view from it, holding its
 * ConstraintLayout root, a TabLayout and a ConstraintLayout container found by id. Both inflate
 * overloads end in bind, the only caller of the private constructor, which throws on the first
 * missing view, so both public fields of a returned binding are non-null.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selrovel.R;

public final class FragmentCLPadBleColorControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout padColorControlTab;

  @NonNull
  public final ConstraintLayout padViewContainer;

  private FragmentCLPadBleColorControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout padColorControlTab, @NonNull ConstraintLayout padViewContainer) {
    this.rootView = rootView;
    this.padColorControlTab = padColorControlTab;
    this.padViewContainer = padViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCLPadBleColorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCLPadBleColorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the layout root. Attaching is done afterwards
    // by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_c_l_pad_ble_color_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCLPadBleColorControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The tab id comes from com.pww.R and the container id from com.selrovel.R. Each must match the
      // id in the inflated layout.
      id = com.pww.R.id.pad_color_control_tab;
      // Assigned as TabLayout, so the view with this id must be a TabLayout or bind fails with a
      // ClassCastException.
      TabLayout padColorControlTab = ViewBindings.findChildViewById(rootView, id);
      if (padColorControlTab == null) {
        break missingId;
      }

      id = R.id.pad_view_container;
      ConstraintLayout padViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (padViewContainer == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout.
      return new FragmentCLPadBleColorControlBinding((ConstraintLayout) rootView,
          padColorControlTab, padViewContainer);
    }
    // id names whichever of the two lookups failed, and if the tab is missing the container is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
