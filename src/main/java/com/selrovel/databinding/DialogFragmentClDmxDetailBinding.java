/*
 * Binds the views of the dialog_fragment_cl_dmx_detail layout to typed final fields, so callers
 * reach a back image, a close image, header and navigation layouts, a RecyclerView and a title
 * TextView without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind, and bind can also wrap a tree inflated elsewhere. bind finds each required child
 * by id and only then calls the private constructor, so every field is set once and is non-null
 * from then on.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class DialogFragmentClDmxDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns this same ConstraintLayout, which is the view the
   * caller displays.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clDmxDetailBackImg;

  @NonNull
  public final ImageView clDmxDetailCloseImg;

  @NonNull
  public final ConstraintLayout clDmxDetailHeaderLayout;

  @NonNull
  public final ConstraintLayout clDmxDetailNavigationViewGroup;

  @NonNull
  public final RecyclerView clDmxDetailRecyclerview;

  @NonNull
  public final TextView clDmxDetailTitleTxt;

  private DialogFragmentClDmxDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clDmxDetailBackImg, @NonNull ImageView clDmxDetailCloseImg,
      @NonNull ConstraintLayout clDmxDetailHeaderLayout,
      @NonNull ConstraintLayout clDmxDetailNavigationViewGroup,
      @NonNull RecyclerView clDmxDetailRecyclerview, @NonNull TextView clDmxDetailTitleTxt) {
    this.rootView = rootView;
    this.clDmxDetailBackImg = clDmxDetailBackImg;
    this.clDmxDetailCloseImg = clDmxDetailCloseImg;
    this.clDmxDetailHeaderLayout = clDmxDetailHeaderLayout;
    this.clDmxDetailNavigationViewGroup = clDmxDetailNavigationViewGroup;
    this.clDmxDetailRecyclerview = clDmxDetailRecyclerview;
    this.clDmxDetailTitleTxt = clDmxDetailTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentClDmxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout params, then attaches the root
   * itself; when attachToParent is true the parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogFragmentClDmxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_cl_dmx_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClDmxDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first id whose view was not found, and control skips the return to reach the
    // throw below.
    missingId: {
      // This id is read from com.pww.R, while the layout and the navigation group id come from the
      // imported R.
      id = com.pww.R.id.cl_dmx_detail_back_img;
      ImageView clDmxDetailBackImg = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailBackImg == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_dmx_detail_close_img;
      ImageView clDmxDetailCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailCloseImg == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_dmx_detail_header_layout;
      ConstraintLayout clDmxDetailHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailHeaderLayout == null) {
        break missingId;
      }

      id = R.id.cl_dmx_detail_navigation_view_group;
      ConstraintLayout clDmxDetailNavigationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailNavigationViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_dmx_detail_recyclerview;
      RecyclerView clDmxDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailRecyclerview == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_dmx_detail_title_txt;
      TextView clDmxDetailTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (clDmxDetailTitleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is given a view from another layout.
      return new DialogFragmentClDmxDetailBinding((ConstraintLayout) rootView, clDmxDetailBackImg,
          clDmxDetailCloseImg, clDmxDetailHeaderLayout, clDmxDetailNavigationViewGroup,
          clDmxDetailRecyclerview, clDmxDetailTitleTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so if only the title
    // is absent the message ends with the cl_dmx_detail_title_txt entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
