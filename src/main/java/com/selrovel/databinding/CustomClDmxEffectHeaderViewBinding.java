/*
 * Inflates and wraps the DMX effect header layout, exposing its four ConstraintLayout sub-views as
 * final fields. The inflate overloads build the view tree and pass its root to bind. bind resolves
 * every sub-view by id and then calls the private constructor. If any sub-view is missing, the
 * binding is never created and bind throws.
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

public final class CustomClDmxEffectHeaderViewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is the same view that bind received.
   */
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

  private CustomClDmxEffectHeaderViewBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomClDmxEffectHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClDmxEffectHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done explicitly below, so when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_cl_dmx_effect_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomClDmxEffectHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break from this labelled block jumps past the return to the throw. For example, if
    // sub-views 1 and 2 are found but sub-view 3 is absent, id is left as cl_dmx_header_sub_view_3
    // and that resource is reported.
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

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CustomClDmxEffectHeaderViewBinding((ConstraintLayout) rootView, clDmxHeaderSubView1,
          clDmxHeaderSubView2, clDmxHeaderSubView3, clDmxHeaderSubView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
