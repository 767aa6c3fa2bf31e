/*
 * Binds the item_cl_dmx_category layout, a ConstraintLayout root holding four TextViews, four
 * nested ConstraintLayouts and four plain Views (a bottom line and three vertical views). inflate
 * builds the tree and hands its root to bind, which resolves all twelve children by id in a fixed
 * order. bind returns a binding only when none is missing. The first failed lookup stops the walk
 * and the message names that view's resource, so dropping or renaming any id in the layout shows
 * up as a crash at bind time rather than as a null field later.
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

public final class ItemClDmxCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View itemClDmxBottomLine;

  @NonNull
  public final TextView itemClDmxCategoryChannelTxt;

  @NonNull
  public final TextView itemClDmxCategoryGelNameTxt;

  @NonNull
  public final TextView itemClDmxCategoryGelNumTxt;

  @NonNull
  public final TextView itemClDmxCategoryValueTxt;

  /**
   * The nested layouts are found anywhere below the root, so how they nest in the layout does not
   * affect bind.
   */
  @NonNull
  public final ConstraintLayout itemClDmxLayout1;

  @NonNull
  public final ConstraintLayout itemClDmxLayout2;

  @NonNull
  public final ConstraintLayout itemClDmxLayout3;

  @NonNull
  public final ConstraintLayout itemClDmxLayout4;

  @NonNull
  public final View itemClDmxVerticalView1;

  @NonNull
  public final View itemClDmxVerticalView2;

  @NonNull
  public final View itemClDmxVerticalView3;

  private ItemClDmxCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemClDmxBottomLine, @NonNull TextView itemClDmxCategoryChannelTxt,
      @NonNull TextView itemClDmxCategoryGelNameTxt, @NonNull TextView itemClDmxCategoryGelNumTxt,
      @NonNull TextView itemClDmxCategoryValueTxt, @NonNull ConstraintLayout itemClDmxLayout1,
      @NonNull ConstraintLayout itemClDmxLayout2, @NonNull ConstraintLayout itemClDmxLayout3,
      @NonNull ConstraintLayout itemClDmxLayout4, @NonNull View itemClDmxVerticalView1,
      @NonNull View itemClDmxVerticalView2, @NonNull View itemClDmxVerticalView3) {
    this.rootView = rootView;
    this.itemClDmxBottomLine = itemClDmxBottomLine;
    this.itemClDmxCategoryChannelTxt = itemClDmxCategoryChannelTxt;
    this.itemClDmxCategoryGelNameTxt = itemClDmxCategoryGelNameTxt;
    this.itemClDmxCategoryGelNumTxt = itemClDmxCategoryGelNumTxt;
    this.itemClDmxCategoryValueTxt = itemClDmxCategoryValueTxt;
    this.itemClDmxLayout1 = itemClDmxLayout1;
    this.itemClDmxLayout2 = itemClDmxLayout2;
    this.itemClDmxLayout3 = itemClDmxLayout3;
    this.itemClDmxLayout4 = itemClDmxLayout4;
    this.itemClDmxVerticalView1 = itemClDmxVerticalView1;
    this.itemClDmxVerticalView2 = itemClDmxVerticalView2;
    this.itemClDmxVerticalView3 = itemClDmxVerticalView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClDmxCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClDmxCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the check below and keeps the returned view as the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_cl_dmx_category, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClDmxCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      // Lookups follow field order: if the bottom line exists but the channel text does not, the
      // walk stops at the channel text, that is the view reported, and no later view is searched.
      id = R.id.item_cl_dmx_bottom_line;
      View itemClDmxBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxBottomLine == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_category_channel_txt;
      TextView itemClDmxCategoryChannelTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxCategoryChannelTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_category_gel_name_txt;
      TextView itemClDmxCategoryGelNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxCategoryGelNameTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_category_gel_num_txt;
      TextView itemClDmxCategoryGelNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxCategoryGelNumTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_category_value_txt;
      TextView itemClDmxCategoryValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxCategoryValueTxt == null) {
        break missingId;
      }

      // A missing nested layout, say item_cl_dmx_layout_3, is reported even when layouts 1 and 2
      // were found, since each check breaks out on its own.
      id = R.id.item_cl_dmx_layout_1;
      ConstraintLayout itemClDmxLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxLayout1 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_layout_2;
      ConstraintLayout itemClDmxLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxLayout2 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_layout_3;
      ConstraintLayout itemClDmxLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxLayout3 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_layout_4;
      ConstraintLayout itemClDmxLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxLayout4 == null) {
        break missingId;
      }

      // The three vertical views are typed as View, so any view class with these ids satisfies the
      // lookup.
      id = R.id.item_cl_dmx_vertical_view_1;
      View itemClDmxVerticalView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxVerticalView1 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_vertical_view_2;
      View itemClDmxVerticalView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxVerticalView2 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_vertical_view_3;
      View itemClDmxVerticalView3 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxVerticalView3 == null) {
        break missingId;
      }

      // All twelve children are non-null here, and the arguments must follow the constructor's
      // parameter order because many share a type; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemClDmxCategoryBinding((ConstraintLayout) rootView, itemClDmxBottomLine,
          itemClDmxCategoryChannelTxt, itemClDmxCategoryGelNameTxt, itemClDmxCategoryGelNumTxt,
          itemClDmxCategoryValueTxt, itemClDmxLayout1, itemClDmxLayout2, itemClDmxLayout3,
          itemClDmxLayout4, itemClDmxVerticalView1, itemClDmxVerticalView2, itemClDmxVerticalView3);
    }
    // The message joins the fixed prefix with the resource name, which for the case above ends in
    // item_cl_dmx_layout_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
