/*
 * Inflates and wraps the DMX source header layout, exposing its three ConstraintLayout sub-views.
 * The two inflate methods create the view tree and hand its root to bind, which looks up each
 * sub-view and builds the binding through the private constructor. The sub-view ids are the same
 * ones the effect header looks up, minus the fourth.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class CustomClDmxSourceHeaderViewBinding implements ViewBinding {
  /**
   * The root view, handed out by getRoot and fixed at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDmxHeaderSubView1;

  @NonNull
  public final ConstraintLayout clDmxHeaderSubView2;

  @NonNull
  public final ConstraintLayout clDmxHeaderSubView3;

  private CustomClDmxSourceHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDmxHeaderSubView1,
      @NonNull ConstraintLayout clDmxHeaderSubView2,
      @NonNull ConstraintLayout clDmxHeaderSubView3) {
    this.rootView = rootView;
    this.clDmxHeaderSubView1 = clDmxHeaderSubView1;
    this.clDmxHeaderSubView2 = clDmxHeaderSubView2;
    this.clDmxHeaderSubView3 = clDmxHeaderSubView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomClDmxSourceHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and its layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClDmxSourceHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.custom_cl_dmx_source_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomClDmxSourceHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks to the throw, with id set to that lookup. For example, a missing
    // second sub-view leaves id as cl_dmx_header_sub_view_2.
    missingId: {
      id = R.id.cl_dmx_header_sub_view_1;
      ConstraintLayout clDmxHeaderSubView1 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxHeaderSubView1 == null) {
        break missingId;
      }

      id = R.id.cl_dmx_header_sub_view_2;
      ConstraintLayout clDmxHeaderSubView2 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxHeaderSubView2 == null) {
        break missingId;
      }

      id = R.id.cl_dmx_header_sub_view_3;
      ConstraintLayout clDmxHeaderSubView3 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxHeaderSubView3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CustomClDmxSourceHeaderViewBinding((ConstraintLayout) rootView, clDmxHeaderSubView1,
          clDmxHeaderSubView2, clDmxHeaderSubView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
