/*
 * Inflates and wraps the DMX detail header layout, giving typed access to its three text views and
 * its three ConstraintLayout sub-views. Both inflate methods create the layout and pass its root
 * to bind. bind is the only caller of the private constructor, and it can also wrap a view that
 * was inflated elsewhere. Each field is looked up once in bind and never reassigned, so callers
 * read the views directly without searching again. If any listed child is missing, or the root is
 * not a ConstraintLayout, bind throws instead of returning a partial binding.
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

public final class CustomClDmxDetailHeaderViewBinding implements ViewBinding {
  /**
   * The top-level view of the layout, exposed only through getRoot. bind stores the same object it
   * was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clDmxDetailHeaderDmxChannelTxt;

  @NonNull
  public final TextView clDmxDetailHeaderDmxFunctionTxt;

  @NonNull
  public final TextView clDmxDetailHeaderDmxValueTxt;

  @NonNull
  public final ConstraintLayout clDmxDetailHeaderSubView1;

  @NonNull
  public final ConstraintLayout clDmxDetailHeaderSubView2;

  @NonNull
  public final ConstraintLayout clDmxDetailHeaderSubView3;

  private CustomClDmxDetailHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clDmxDetailHeaderDmxChannelTxt,
      @NonNull TextView clDmxDetailHeaderDmxFunctionTxt,
      @NonNull TextView clDmxDetailHeaderDmxValueTxt,
      @NonNull ConstraintLayout clDmxDetailHeaderSubView1,
      @NonNull ConstraintLayout clDmxDetailHeaderSubView2,
      @NonNull ConstraintLayout clDmxDetailHeaderSubView3) {
    this.rootView = rootView;
    this.clDmxDetailHeaderDmxChannelTxt = clDmxDetailHeaderDmxChannelTxt;
    this.clDmxDetailHeaderDmxFunctionTxt = clDmxDetailHeaderDmxFunctionTxt;
    this.clDmxDetailHeaderDmxValueTxt = clDmxDetailHeaderDmxValueTxt;
    this.clDmxDetailHeaderSubView1 = clDmxDetailHeaderSubView1;
    this.clDmxDetailHeaderSubView2 = clDmxDetailHeaderSubView2;
    this.clDmxDetailHeaderSubView3 = clDmxDetailHeaderSubView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomClDmxDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters are not resolved against any container,
    // and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClDmxDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root pointing at the layout's own top
    // view, while a non-null parent still supplies layout params. If attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_cl_dmx_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomClDmxDetailHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id still
    // holding the lookup that failed. For example, if the channel text is found but the function
    // text is not, id is cl_dmx_detail_header_dmx_function_txt and that resource is named in the
    // error.
    missingId: {
      id = R.id.cl_dmx_detail_header_dmx_channel_txt;
      TextView clDmxDetailHeaderDmxChannelTxt = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailHeaderDmxChannelTxt == null) {
        break missingId;
      }

      id = R.id.cl_dmx_detail_header_dmx_function_txt;
      TextView clDmxDetailHeaderDmxFunctionTxt = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailHeaderDmxFunctionTxt == null) {
        break missingId;
      }

      id = R.id.cl_dmx_detail_header_dmx_value_txt;
      TextView clDmxDetailHeaderDmxValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailHeaderDmxValueTxt == null) {
        break missingId;
      }

      id = R.id.cl_dmx_detail_header_sub_view_1;
      ConstraintLayout clDmxDetailHeaderSubView1 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailHeaderSubView1 == null) {
        break missingId;
      }

      id = R.id.cl_dmx_detail_header_sub_view_2;
      ConstraintLayout clDmxDetailHeaderSubView2 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailHeaderSubView2 == null) {
        break missingId;
      }

      id = R.id.cl_dmx_detail_header_sub_view_3;
      ConstraintLayout clDmxDetailHeaderSubView3 = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailHeaderSubView3 == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new CustomClDmxDetailHeaderViewBinding((ConstraintLayout) rootView,
          clDmxDetailHeaderDmxChannelTxt, clDmxDetailHeaderDmxFunctionTxt,
          clDmxDetailHeaderDmxValueTxt, clDmxDetailHeaderSubView1, clDmxDetailHeaderSubView2,
          clDmxDetailHeaderSubView3);
    }
    // Turns the numeric id back into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
