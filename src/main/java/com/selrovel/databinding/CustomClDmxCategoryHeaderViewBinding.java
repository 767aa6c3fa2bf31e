/*
 * Holds typed references to the custom_cl_dmx_category_header_view layout: a ConstraintLayout root
 * and four ConstraintLayout sub-views. The inflate overloads build the tree, optionally attach it,
 * and pass it to bind. bind resolves the four sub-views in numeric order and throws with the
 * resource name of the first one it cannot find, so a binding exists only when all four are
 * present.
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

public final class CustomClDmxCategoryHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDmxHeaderSubView1;

  @NonNull
  public final ConstraintLayout clDmxHeaderSubView2;

  @NonNull
  public final ConstraintLayout clDmxHeaderSubView3;

  @NonNull
  public final ConstraintLayout clDmxHeaderSubView4;

  /**
   * Private, and only reached from bind once all four sub-views were found, so each field is
   * non-null.
   */
  private CustomClDmxCategoryHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDmxHeaderSubView1,
      @NonNull ConstraintLayout clDmxHeaderSubView2,
      @NonNull ConstraintLayout clDmxHeaderSubView3,
      @NonNull ConstraintLayout clDmxHeaderSubView4) {
    this.rootView = rootView;
    this.clDmxHeaderSubView1 = clDmxHeaderSubView1;
    this.clDmxHeaderSubView2 = clDmxHeaderSubView2;
    this.clDmxHeaderSubView3 = clDmxHeaderSubView3;
    this.clDmxHeaderSubView4 = clDmxHeaderSubView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomClDmxCategoryHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClDmxCategoryHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and then added by hand; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_cl_dmx_category_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomClDmxCategoryHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks to the throw below, with id set to that sub-view's id. For
    // example, if sub-view 3 is missing, the message names cl_dmx_header_sub_view_3, and sub-view
    // 4 is never looked up.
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

      id = R.id.cl_dmx_header_sub_view_4;
      ConstraintLayout clDmxHeaderSubView4 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxHeaderSubView4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new CustomClDmxCategoryHeaderViewBinding((ConstraintLayout) rootView,
          clDmxHeaderSubView1, clDmxHeaderSubView2, clDmxHeaderSubView3, clDmxHeaderSubView4);
    }
    // getResourceName turns the failing numeric id into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
