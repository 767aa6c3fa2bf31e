/*
 * Binds adapter_characteristic, a LinearLayout row with three TextViews for title, type and uuid.
 * The one-argument inflate creates a detached row, and the three-argument one can also add it to a
 * parent. Both end in bind, which requires all three text views.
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

public final class AdapterCharacteristicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUuid;

  private AdapterCharacteristicBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle,
      @NonNull TextView txtType, @NonNull TextView txtUuid) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
    this.txtUuid = txtUuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters come from a parent for the root. The three-argument
    // form, given the list as parent and false, keeps them for rows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCharacteristicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked in the order title, type, uuid; when several are missing, only the first in that
      // order is reported.
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_uuid;
      TextView txtUuid = rootView.findViewById(id);
      if (txtUuid == null) {
        break missingId;
      }

      // All three views are found under the root; the root is cast to LinearLayout and fails with
      // ClassCastException if it is another type.
      return new AdapterCharacteristicBinding((LinearLayout) rootView, txtTitle, txtType, txtUuid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
