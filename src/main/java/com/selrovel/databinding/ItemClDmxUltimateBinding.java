/*
 * Holds direct, typed references to the views of the item_cl_dmx_ultimate layout, so callers can
 * use them without repeated id lookups. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or from bind alone on a root it already has. The constructor
 * is private, so bind is the only place instances are made. bind looks up all nineteen child views
 * in a fixed order and throws at the first one it cannot find, so a returned binding has every
 * field set. The references are final and do not change after construction.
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

public final class ItemClDmxUltimateBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed through getRoot; every field below was found
   * by searching beneath this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ConstraintLayout fields are containers found under the root by their own ids, so they
   * are separate objects from rootView.
   */
  @NonNull
  public final ConstraintLayout itemClDmxLayout1;

  @NonNull
  public final ConstraintLayout itemClDmxLayout2;

  @NonNull
  public final ConstraintLayout itemClDmxLayout3;

  @NonNull
  public final ConstraintLayout itemClDmxLayout4;

  /**
   * Each title/value pair is bound by two independent ids, and bind fails if either is absent, so
   * code may write to both without null checks.
   */
  @NonNull
  public final TextView itemClDmxUltimateBit16TitleTxt;

  @NonNull
  public final TextView itemClDmxUltimateBit16ValueTxt;

  @NonNull
  public final TextView itemClDmxUltimateBit8TitleTxt;

  @NonNull
  public final TextView itemClDmxUltimateBit8ValueTxt;

  /**
   * The bottom lines and vertical views are typed as plain View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View itemClDmxUltimateBottomLine1;

  @NonNull
  public final View itemClDmxUltimateBottomLine2;

  @NonNull
  public final View itemClDmxUltimateBottomLine3;

  @NonNull
  public final View itemClDmxUltimateBottomLine4;

  @NonNull
  public final TextView itemClDmxUltimateFunctionLinkTxt;

  @NonNull
  public final TextView itemClDmxUltimateFunctionTitleTxt;

  @NonNull
  public final TextView itemClDmxUltimateFunctionValueTxt;

  @NonNull
  public final TextView itemClDmxUltimateParamTxt;

  @NonNull
  public final View itemClDmxUltimateVerticalView1;

  @NonNull
  public final View itemClDmxUltimateVerticalView2;

  @NonNull
  public final View itemClDmxUltimateVerticalView3;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only stores each reference in its field.
   */
  private ItemClDmxUltimateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemClDmxLayout1, @NonNull ConstraintLayout itemClDmxLayout2,
      @NonNull ConstraintLayout itemClDmxLayout3, @NonNull ConstraintLayout itemClDmxLayout4,
      @NonNull TextView itemClDmxUltimateBit16TitleTxt,
      @NonNull TextView itemClDmxUltimateBit16ValueTxt,
      @NonNull TextView itemClDmxUltimateBit8TitleTxt,
      @NonNull TextView itemClDmxUltimateBit8ValueTxt,
      @NonNull View itemClDmxUltimateBottomLine1, @NonNull View itemClDmxUltimateBottomLine2,
      @NonNull View itemClDmxUltimateBottomLine3, @NonNull View itemClDmxUltimateBottomLine4,
      @NonNull TextView itemClDmxUltimateFunctionLinkTxt,
      @NonNull TextView itemClDmxUltimateFunctionTitleTxt,
      @NonNull TextView itemClDmxUltimateFunctionValueTxt,
      @NonNull TextView itemClDmxUltimateParamTxt, @NonNull View itemClDmxUltimateVerticalView1,
      @NonNull View itemClDmxUltimateVerticalView2,
      @NonNull View itemClDmxUltimateVerticalView3) {
    this.rootView = rootView;
    this.itemClDmxLayout1 = itemClDmxLayout1;
    this.itemClDmxLayout2 = itemClDmxLayout2;
    this.itemClDmxLayout3 = itemClDmxLayout3;
    this.itemClDmxLayout4 = itemClDmxLayout4;
    this.itemClDmxUltimateBit16TitleTxt = itemClDmxUltimateBit16TitleTxt;
    this.itemClDmxUltimateBit16ValueTxt = itemClDmxUltimateBit16ValueTxt;
    this.itemClDmxUltimateBit8TitleTxt = itemClDmxUltimateBit8TitleTxt;
    this.itemClDmxUltimateBit8ValueTxt = itemClDmxUltimateBit8ValueTxt;
    this.itemClDmxUltimateBottomLine1 = itemClDmxUltimateBottomLine1;
    this.itemClDmxUltimateBottomLine2 = itemClDmxUltimateBottomLine2;
    this.itemClDmxUltimateBottomLine3 = itemClDmxUltimateBottomLine3;
    this.itemClDmxUltimateBottomLine4 = itemClDmxUltimateBottomLine4;
    this.itemClDmxUltimateFunctionLinkTxt = itemClDmxUltimateFunctionLinkTxt;
    this.itemClDmxUltimateFunctionTitleTxt = itemClDmxUltimateFunctionTitleTxt;
    this.itemClDmxUltimateFunctionValueTxt = itemClDmxUltimateFunctionValueTxt;
    this.itemClDmxUltimateParamTxt = itemClDmxUltimateParamTxt;
    this.itemClDmxUltimateVerticalView1 = itemClDmxUltimateVerticalView1;
    this.itemClDmxUltimateVerticalView2 = itemClDmxUltimateVerticalView2;
    this.itemClDmxUltimateVerticalView3 = itemClDmxUltimateVerticalView3;
  }

  /**
   * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers get the
   * layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is not attached anywhere, and its layout parameters have no parent
   * to be built against; the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ItemClDmxUltimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach, so the parent still supplies
   * layout parameters. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static ItemClDmxUltimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cl_dmx_ultimate, parent, false);
    if (attachToParent) {
      // Adding after inflate keeps root as the view passed to bind; inflating with attach set to
      // true would make the inflater return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClDmxUltimateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and jumps to the error code below, with
    // id still holding the lookup that failed.
    missingId: {
      // Lookups run in this fixed order, which decides which id is reported: if layout_1 is found
      // and layout_2 is not, bind stops at layout_2 and never looks for the remaining seventeen.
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

      id = R.id.item_cl_dmx_ultimate_bit_16_title_txt;
      TextView itemClDmxUltimateBit16TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateBit16TitleTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_bit_16_value_txt;
      TextView itemClDmxUltimateBit16ValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateBit16ValueTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_bit_8_title_txt;
      TextView itemClDmxUltimateBit8TitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateBit8TitleTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_bit_8_value_txt;
      TextView itemClDmxUltimateBit8ValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateBit8ValueTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_bottom_line_1;
      View itemClDmxUltimateBottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateBottomLine1 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_bottom_line_2;
      View itemClDmxUltimateBottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateBottomLine2 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_bottom_line_3;
      View itemClDmxUltimateBottomLine3 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateBottomLine3 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_bottom_line_4;
      View itemClDmxUltimateBottomLine4 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateBottomLine4 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_function_link_txt;
      TextView itemClDmxUltimateFunctionLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateFunctionLinkTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_function_title_txt;
      TextView itemClDmxUltimateFunctionTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateFunctionTitleTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_function_value_txt;
      TextView itemClDmxUltimateFunctionValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateFunctionValueTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_param_txt;
      TextView itemClDmxUltimateParamTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateParamTxt == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_vertical_view_1;
      View itemClDmxUltimateVerticalView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateVerticalView1 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_vertical_view_2;
      View itemClDmxUltimateVerticalView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateVerticalView2 == null) {
        break missingId;
      }

      id = R.id.item_cl_dmx_ultimate_vertical_view_3;
      View itemClDmxUltimateVerticalView3 = ViewBindings.findChildViewById(rootView, id);
      if (itemClDmxUltimateVerticalView3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the root itself to be
      // a ConstraintLayout; any other root type makes this line throw ClassCastException even
      // though every child was found.
      return new ItemClDmxUltimateBinding((ConstraintLayout) rootView, itemClDmxLayout1,
          itemClDmxLayout2, itemClDmxLayout3, itemClDmxLayout4, itemClDmxUltimateBit16TitleTxt,
          itemClDmxUltimateBit16ValueTxt, itemClDmxUltimateBit8TitleTxt,
          itemClDmxUltimateBit8ValueTxt, itemClDmxUltimateBottomLine1, itemClDmxUltimateBottomLine2,
          itemClDmxUltimateBottomLine3, itemClDmxUltimateBottomLine4,
          itemClDmxUltimateFunctionLinkTxt, itemClDmxUltimateFunctionTitleTxt,
          itemClDmxUltimateFunctionValueTxt, itemClDmxUltimateParamTxt,
          itemClDmxUltimateVerticalView1, itemClDmxUltimateVerticalView2,
          itemClDmxUltimateVerticalView3);
    }
    // getResourceName turns the integer id into its package:type/entry form, ending in
    // id/item_cl_dmx_layout_2 in the example above, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; a layout lacking
    // any of these ids fails here at bind time instead of later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
