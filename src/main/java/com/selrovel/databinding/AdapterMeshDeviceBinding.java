/*
 * Declares the data-binding type for the adapter_mesh_device layout: three view fields plus a
 * bindable CLDiscoveredPeripheral variable. Copying peripheral data into the views is left to a
 * subclass, reached through the abstract setPeripheral. The static inflate and bind methods hand
 * the layout id to ViewDataBinding, which builds the matching implementation. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovel.R;
import com.selrovel.model.CLDiscoveredPeripheral;

public abstract class AdapterMeshDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView meshDeviceIconRssi;

  @NonNull
  public final TextView meshDeviceName;

  @NonNull
  public final ImageView meshSelectImg;

  @Bindable
  protected CLDiscoveredPeripheral mPeripheral;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
   * listeners for.
   */
  protected AdapterMeshDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView meshDeviceIconRssi, TextView meshDeviceName, ImageView meshSelectImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meshDeviceIconRssi = meshDeviceIconRssi;
    this.meshDeviceName = meshDeviceName;
    this.meshSelectImg = meshSelectImg;
  }

  /**
   * Null is accepted; an implementation stores the value and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setPeripheral(@Nullable CLDiscoveredPeripheral peripheral);

  @Nullable
  public CLDiscoveredPeripheral getPeripheral() {
    return mPeripheral;
  }

  @NonNull
  public static AdapterMeshDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeshDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_mesh_device and returns the binding attached to
    // that view tree.
    return ViewDataBinding.<AdapterMeshDeviceBinding>inflateInternal(inflater, R.layout.adapter_mesh_device, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMeshDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMeshDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is never attached to a parent.
    return ViewDataBinding.<AdapterMeshDeviceBinding>inflateInternal(inflater, R.layout.adapter_mesh_device, null, false, component);
  }

  public static AdapterMeshDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMeshDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an adapter_mesh_device layout;
    // ViewDataBinding.bind resolves the binding by that layout id.
    return (AdapterMeshDeviceBinding)bind(component, view, R.layout.adapter_mesh_device);
  }
}
