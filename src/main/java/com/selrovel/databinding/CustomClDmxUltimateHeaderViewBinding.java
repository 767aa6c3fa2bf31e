/*
 * Inflates and wraps the DMX ultimate header layout, exposing one text view and four
 * ConstraintLayout sub-views. The inflate overloads create the view tree and pass its root to
 * bind, which looks up the children in a fixed order and then calls the private constructor. The
 * text view is found through cl_dmx_detail_header_dmx_function_txt, the same id the detail header
 * binding uses, so this layout must declare that id. A child missing from the layout makes bind
 * throw instead of returning a binding.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class CustomClDmxUltimateHeaderViewBinding implements ViewBinding {
  /**
   * The layout's root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field takes its name and id from the detail header's function text view, not from an
   * ultimate-specific id.
   */
  @NonNull
  public final TextView clDmxDetailHeaderDmxFunctionTxt;

  @NonNull
  public final ConstraintLayout clDmxUltimateHeaderSubView1;

  @NonNull
  public final ConstraintLayout clDmxUltimateHeaderSubView2;

  @NonNull
  public final ConstraintLayout clDmxUltimateHeaderSubView3;

  @NonNull
  public final ConstraintLayout clDmxUltimateHeaderSubView4;

  private CustomClDmxUltimateHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clDmxDetailHeaderDmxFunctionTxt,
      @NonNull ConstraintLayout clDmxUltimateHeaderSubView1,
      @NonNull ConstraintLayout clDmxUltimateHeaderSubView2,
      @NonNull ConstraintLayout clDmxUltimateHeaderSubView3,
      @NonNull ConstraintLayout clDmxUltimateHeaderSubView4) {
    this.rootView = rootView;
    this.clDmxDetailHeaderDmxFunctionTxt = clDmxDetailHeaderDmxFunctionTxt;
    this.clDmxUltimateHeaderSubView1 = clDmxUltimateHeaderSubView1;
    this.clDmxUltimateHeaderSubView2 = clDmxUltimateHeaderSubView2;
    this.clDmxUltimateHeaderSubView3 = clDmxUltimateHeaderSubView3;
    this.clDmxUltimateHeaderSubView4 = clDmxUltimateHeaderSubView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomClDmxUltimateHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the caller places the returned
    // root in a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClDmxUltimateHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView is called below instead. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_cl_dmx_ultimate_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomClDmxUltimateHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookups run in field order and stop at the first failure. For example, if the function
    // text and sub-views 1 to 3 are found but sub-view 4 is not, the break leaves id as
    // cl_dmx_ultimate_header_sub_view_4 and the error names it.
    missingId: {
      id = R.id.cl_dmx_detail_header_dmx_function_txt;
      TextView clDmxDetailHeaderDmxFunctionTxt = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailHeaderDmxFunctionTxt == null) {
        break missingId;
      }

      id = R.id.cl_dmx_ultimate_header_sub_view_1;
      ConstraintLayout clDmxUltimateHeaderSubView1 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxUltimateHeaderSubView1 == null) {
        break missingId;
      }

      id = R.id.cl_dmx_ultimate_header_sub_view_2;
      ConstraintLayout clDmxUltimateHeaderSubView2 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxUltimateHeaderSubView2 == null) {
        break missingId;
      }

      id = R.id.cl_dmx_ultimate_header_sub_view_3;
      ConstraintLayout clDmxUltimateHeaderSubView3 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxUltimateHeaderSubView3 == null) {
        break missingId;
      }

      id = R.id.cl_dmx_ultimate_header_sub_view_4;
      ConstraintLayout clDmxUltimateHeaderSubView4 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxUltimateHeaderSubView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CustomClDmxUltimateHeaderViewBinding((ConstraintLayout) rootView,
          clDmxDetailHeaderDmxFunctionTxt, clDmxUltimateHeaderSubView1, clDmxUltimateHeaderSubView2,
          clDmxUltimateHeaderSubView3, clDmxUltimateHeaderSubView4);
    }
    // Resolves id to its resource name for the message. id always holds the last lookup tried
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
