/*
 * Binds the second camera test layout to a typed reference for its CameraX preview view. Both
 * inflate overloads inflate the layout and call bind, which performs the single lookup. If the
 * preview view is absent, bind throws a NullPointerException naming its id.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class FragmentTestCameraX2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentTestCameraX2Binding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestCameraX2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestCameraX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here so root is the layout itself. The optional addView afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_camera_x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestCameraX2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one required child. Its id comes from com.pww.R.
      id = com.pww.R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, com.pww.R.id.view_finder);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check.
      return new FragmentTestCameraX2Binding((ConstraintLayout) rootView, viewFinder);
    }
    // Only reachable when the view_finder lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
