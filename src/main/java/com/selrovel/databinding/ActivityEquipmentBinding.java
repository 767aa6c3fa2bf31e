/*
 * Binds the activity_equipment layout, whose root is a FrameLayout, to a recycler list and a
 * refresh image. bind looks up both ids from com.selrovel.R and throws naming the first one not
 * found. Otherwise it returns an instance holding the root and both views.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ActivityEquipmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView equipmentRecyclerview;

  @NonNull
  public final ImageView equipmentRefresh;

  private ActivityEquipmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView equipmentRecyclerview, @NonNull ImageView equipmentRefresh) {
    this.rootView = rootView;
    this.equipmentRecyclerview = equipmentRecyclerview;
    this.equipmentRefresh = equipmentRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and addView does the attaching, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Lookups stop at the first null. If the recycler list is missing, the refresh image is never
    // searched and the message names equipment_recyclerview.
    missingId: {
      id = R.id.equipment_recyclerview;
      RecyclerView equipmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (equipmentRecyclerview == null) {
        break missingId;
      }

      id = R.id.equipment_refresh;
      ImageView equipmentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (equipmentRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree with another root type fails here even
      // when both children exist.
      return new ActivityEquipmentBinding((FrameLayout) rootView, equipmentRecyclerview,
          equipmentRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
