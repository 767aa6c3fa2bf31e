/*
 * Binds the camera test layout to typed references for a generic view and a CameraX preview view.
 * The inflate overloads inflate the layout and defer to bind. bind checks color_btn first and
 * view_finder second, and throws on the first that is missing.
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

public final class FragmentTestCameraXBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class under this id satisfies the binding.
   */
  @NonNull
  public final View colorBtn;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentTestCameraXBinding(@NonNull ConstraintLayout rootView, @NonNull View colorBtn,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.colorBtn = colorBtn;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestCameraXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off at inflation so root stays the layout. A true flag needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_test_camera_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestCameraXBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message. If both views are absent, the error names color_btn, because
    // the second lookup never runs.
    missingId: {
      id = com.pww.R.id.color_btn;
      View colorBtn = ViewBindings.findChildViewById(rootView, com.pww.R.id.color_btn);
      if (colorBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, com.pww.R.id.view_finder);
      if (viewFinder == null) {
        break missingId;
      }

      // Unchecked root cast to ConstraintLayout.
      return new FragmentTestCameraXBinding((ConstraintLayout) rootView, colorBtn, viewFinder);
    }
    // id holds whichever lookup last ran, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
