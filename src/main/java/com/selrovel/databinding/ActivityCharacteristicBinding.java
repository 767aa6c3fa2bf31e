/*
 * Binds the activity_characteristic layout: a LinearLayout root holding one ListView,
 * lstv_showChar. inflate builds the tree and optionally adds it to a parent. bind then looks the
 * list up by id and fails with that id's resource name if it is absent.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class ActivityCharacteristicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lstvShowChar;

  private ActivityCharacteristicBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lstvShowChar) {
    this.rootView = rootView;
    this.lstvShowChar = lstvShowChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; the view is added separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharacteristicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // break missingId skips the return and falls through to the error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.lstv_showChar;
      ListView lstvShowChar = rootView.findViewById(id);
      if (lstvShowChar != null) {
        return new ActivityCharacteristicBinding((LinearLayout) rootView, lstvShowChar);
      }
      break missingId;
    }
    // getResourceName turns the integer id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
