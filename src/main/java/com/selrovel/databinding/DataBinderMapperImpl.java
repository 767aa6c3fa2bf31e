package com.selrovel.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovel.R;

/**
 * The app's data-binding mapper, as the data-binding compiler would write it: the two data-binding
 * layouts to their BindingImpl classes, layout tags to layout ids, BR ids to names. The root view of
 * each layout carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.adapter_mesh_device) {
            if ("layout/adapter_mesh_device_0".equals(tag)) {
                return new AdapterMeshDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_mesh_device is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.dialog_fragment_scan_peripheral) {
            if ("layout/dialog_fragment_scan_peripheral_0".equals(tag)) {
                return new DialogFragmentScanPeripheralBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_scan_peripheral is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No merge layouts bind through data binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/adapter_mesh_device_0".equals(tag)) {
            return R.layout.adapter_mesh_device;
        }
        if ("layout/dialog_fragment_scan_peripheral_0".equals(tag)) {
            return R.layout.dialog_fragment_scan_peripheral;
        }
        return 0;
    }

    private static final SparseArray<String> BR_NAMES = new SparseArray<>();
    static {
        BR_NAMES.put(com.selrovel.BR._all, "_all");
        BR_NAMES.put(com.selrovel.BR.peripheral, "peripheral");
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }
}
