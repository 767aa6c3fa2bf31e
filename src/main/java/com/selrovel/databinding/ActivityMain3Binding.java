/*
 * Binds activity_main3: a LinearLayout root holding a scan Button, a loading ImageView, a device
 * ListView and an androidx Toolbar. bind finds the four views in a fixed order and returns the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the first
 * missing id's resource name.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class ActivityMain3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ListView listDevice;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMain3Binding(@NonNull LinearLayout rootView, @NonNull Button btnScan,
      @NonNull ImageView imgLoading, @NonNull ListView listDevice, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.imgLoading = imgLoading;
    this.listDevice = listDevice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check applies however the layout was
    // created.
    return bind(root);
  }

  @NonNull
  public static ActivityMain3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The same R.id.btn_scan is used by ActivityDeviceBinding, where it is an ImageView. Here
      // the generic findViewById result is cast to Button, so any other view type under this id
      // throws ClassCastException.
      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.list_device;
      ListView listDevice = rootView.findViewById(id);
      if (listDevice == null) {
        break missingId;
      }

      // The field type is the androidx Toolbar, so a platform android.widget.Toolbar under this id
      // would fail the cast on assignment.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMain3Binding((LinearLayout) rootView, btnScan, imgLoading, listDevice,
          toolbar);
    }
    // Reached only through a break, with id holding the id that was not found, e.g. R.id.toolbar
    // when the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
