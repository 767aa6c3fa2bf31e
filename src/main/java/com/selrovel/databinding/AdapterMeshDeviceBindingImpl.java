/*
 * Copies a CLDiscoveredPeripheral's signal-strength image and name into the mesh device row. It
 * does this again when the peripheral or either of its two observable fields changes. A bitmask in
 * mDirtyFlags records what changed: setPeripheral, invalidateAll and the two field listeners set
 * bits under a lock, and requestRebind schedules a pass. executeBindings takes and clears the
 * mask, then updates only the views whose bits were set. Field listeners are registered inside
 * executeBindings, so a field reports changes only after a binding pass has read it.
 */
package com.selrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovel.R;
import com.selrovel.model.CLDiscoveredPeripheral;
import com.selrovel.utils.imageViewAdapter.CLImageViewBindingAdapter;

public class AdapterMeshDeviceBindingImpl extends AdapterMeshDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts mesh_select_img into bindings slot 3, so mapBindings keeps it even though no
        // expression refers to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mesh_select_img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterMeshDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into an array: slot 0 is the root, 1 the name text, 2 the
        // rssi icon and 3 the select image, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterMeshDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 is peripheral.rssiImg and slot 1 is
        // peripheral.name, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views; the root then receives the
        // binding's own tag through setRootTag.
        this.mboundView0.setTag(null);
        this.meshDeviceIconRssi.setTag(null);
        this.meshDeviceName.setTag(null);
        setRootTag(root);
        // Runs the first pass with flag 3 set, so every branch in executeBindings fires once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. 0x8 alone falls in both the 0xd and
                // 0xe masks, so both views get refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled. Any other id leaves state untouched and returns
        // false, so the caller knows nothing was set.
        if (1 == variableId) {
            setPeripheral((CLDiscoveredPeripheral) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPeripheral(@Nullable CLDiscoveredPeripheral Peripheral) {
        // Stored before the flag is set. executeBindings reads mPeripheral after clearing the
        // mask, so it sees this value.
        this.mPeripheral = Peripheral;
        synchronized(this) {
            // Flag 2 (0x4) lies in both 0xd and 0xe, so a new peripheral refreshes the icon and
            // the name and re-registers both field listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for rssiImg, 1 for name. An
        // unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePeripheralRssiImg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePeripheralName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePeripheralRssiImg(androidx.databinding.ObservableField<java.lang.Integer> PeripheralRssiImg, int fieldId) {
        // A fieldId of 0 is the only value counted as a change. Returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePeripheralName(androidx.databinding.ObservableField<java.lang.String> PeripheralName, int fieldId) {
        // Same rule as the rssi listener, but it sets flag 1 (0x2), so only the name text is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int peripheralRssiImgGet = 0;
        java.lang.String peripheralNameGet = null;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovel.model.CLDiscoveredPeripheral peripheral = mPeripheral;
        androidx.databinding.ObservableField<java.lang.String> peripheralName = null;
        androidx.databinding.ObservableField<java.lang.Integer> peripheralRssiImg = null;

        // 0xf covers all four flags. For example, if only the name changed the mask is 0x2: 0x2 &
        // 0xd is 0, so the icon is skipped, while 0x2 & 0xe is 2, so the name is read again.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (peripheral != null) {
                        // read peripheral.rssiImg
                        peripheralRssiImg = peripheral.getRssiImg();
                    }
                    // Runs even when peripheralRssiImg is null, so slot 0 always tracks the
                    // current peripheral's field in place of any earlier one.
                    updateRegistration(0, peripheralRssiImg);


                    if (peripheralRssiImg != null) {
                        // read peripheral.rssiImg.get()
                        peripheralRssiImgGet = ViewDataBinding.safeUnbox(peripheralRssiImg.get());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (peripheral != null) {
                        // read peripheral.name
                        peripheralName = peripheral.getName();
                    }
                    // Same as slot 0: the name listener follows the current peripheral, or none
                    // when it is null.
                    updateRegistration(1, peripheralName);


                    if (peripheralName != null) {
                        // read peripheral.name.get()
                        peripheralNameGet = peripheralName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives 0 when the peripheral, its rssiImg field or that field's value is null.
            CLImageViewBindingAdapter.setSrc(this.meshDeviceIconRssi, peripheralRssiImgGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text is set to null when there is no peripheral or no name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meshDeviceName, peripheralNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): peripheral.rssiImg
        flag 1 (0x2L): peripheral.name
        flag 2 (0x4L): peripheral
        flag 3 (0x8L): null
    flag mapping end*/
}
