/*
 * Binds activity_device: a LinearLayout root with a scan ImageView, a back ImageView and a device
 * ListView. inflate creates the tree and delegates to bind, which fetches the three views by id in
 * order. It throws, naming the first one not found.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView listDevice;

  private ActivityDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnScan,
      @NonNull ImageView ivBack, @NonNull ListView listDevice) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.ivBack = ivBack;
    this.listDevice = listDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added only when attachToParent is true; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order matters for the message: if both iv_back and list_device are missing, only iv_back
      // is reported.
      id = R.id.btn_scan;
      ImageView btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      // This id comes from com.pww.R while the other two come from com.selrovel.R; all are
      // searched under the same root.
      id = com.pww.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list_device;
      ListView listDevice = rootView.findViewById(id);
      if (listDevice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // pass.
      return new ActivityDeviceBinding((LinearLayout) rootView, btnScan, ivBack, listDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
