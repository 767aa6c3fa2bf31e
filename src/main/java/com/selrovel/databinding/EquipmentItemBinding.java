/*
 * Binds equipment_item, a LinearLayout row with two TextViews, equip_mac and equip_name. inflate
 * builds the row, and bind requires both text views, throwing with the resource name of the first
 * one missing.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class EquipmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView equipMac;

  @NonNull
  public final TextView equipName;

  private EquipmentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView equipMac,
      @NonNull TextView equipName) {
    this.rootView = rootView;
    this.equipMac = equipMac;
    this.equipName = equipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached; when attachToParent is true it is added to parent, which then
    // must not be null.
    View root = inflater.inflate(R.layout.equipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // equip_mac is checked first, so a row lacking both views reports equip_mac.
      id = R.id.equip_mac;
      TextView equipMac = rootView.findViewById(id);
      if (equipMac == null) {
        break missingId;
      }

      id = R.id.equip_name;
      TextView equipName = rootView.findViewById(id);
      if (equipName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; another root type throws
      // ClassCastException here.
      return new EquipmentItemBinding((LinearLayout) rootView, equipMac, equipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
