/*
 * Binds the adapter_ble_device row layout, a ConstraintLayout root holding a connect button, three
 * icons, a name text and a nested ConstraintLayout named as the name's container. inflate builds
 * the row from R.layout.adapter_ble_device and passes it to bind. bind resolves the six children
 * in field order and throws at the first absent one, naming its resource id. A returned binding
 * therefore always has all six views, and callers can use the fields without null checks.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class AdapterBleDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bleDeviceBtnConnect;

  @NonNull
  public final ImageView bleDeviceIconConnect;

  @NonNull
  public final ImageView bleDeviceIconModify;

  @NonNull
  public final ImageView bleDeviceIconRssi;

  @NonNull
  public final TextView bleDeviceName;

  /**
   * A ConstraintLayout nested inside the root; it is found by id like the other children, not
   * taken from the root.
   */
  @NonNull
  public final ConstraintLayout bleDeviceNameContainer;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private AdapterBleDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bleDeviceBtnConnect, @NonNull ImageView bleDeviceIconConnect,
      @NonNull ImageView bleDeviceIconModify, @NonNull ImageView bleDeviceIconRssi,
      @NonNull TextView bleDeviceName, @NonNull ConstraintLayout bleDeviceNameContainer) {
    this.rootView = rootView;
    this.bleDeviceBtnConnect = bleDeviceBtnConnect;
    this.bleDeviceIconConnect = bleDeviceIconConnect;
    this.bleDeviceIconModify = bleDeviceIconModify;
    this.bleDeviceIconRssi = bleDeviceIconRssi;
    this.bleDeviceName = bleDeviceName;
    this.bleDeviceNameContainer = bleDeviceNameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row the parent's layout params while leaving it
    // detached. With attachToParent false, the caller's code decides when the row joins the
    // parent.
    View root = inflater.inflate(R.layout.adapter_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBleDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The lookups run button, connect icon, modify icon, RSSI icon, name, then container; if both
    // the button and the name are missing, only ble_device_btn_connect is reported.
    missingId: {
      id = R.id.ble_device_btn_connect;
      Button bleDeviceBtnConnect = ViewBindings.findChildViewById(rootView, id);
      if (bleDeviceBtnConnect == null) {
        break missingId;
      }

      id = R.id.ble_device_icon_connect;
      ImageView bleDeviceIconConnect = ViewBindings.findChildViewById(rootView, id);
      if (bleDeviceIconConnect == null) {
        break missingId;
      }

      id = R.id.ble_device_icon_modify;
      ImageView bleDeviceIconModify = ViewBindings.findChildViewById(rootView, id);
      if (bleDeviceIconModify == null) {
        break missingId;
      }

      id = R.id.ble_device_icon_rssi;
      // The three icon lookups are independent; each needs its own id in the layout, and a missing
      // ble_device_icon_rssi fails bind even when the others exist.
      ImageView bleDeviceIconRssi = ViewBindings.findChildViewById(rootView, id);
      if (bleDeviceIconRssi == null) {
        break missingId;
      }

      id = R.id.ble_device_name;
      TextView bleDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (bleDeviceName == null) {
        break missingId;
      }

      id = R.id.ble_device_name_container;
      ConstraintLayout bleDeviceNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (bleDeviceNameContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The argument
      // order matches the constructor, where the three ImageViews sit side by side and are told
      // apart only by position.
      return new AdapterBleDeviceBinding((ConstraintLayout) rootView, bleDeviceBtnConnect,
          bleDeviceIconConnect, bleDeviceIconModify, bleDeviceIconRssi, bleDeviceName,
          bleDeviceNameContainer);
    }
    // getResourceName turns the int id left by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
