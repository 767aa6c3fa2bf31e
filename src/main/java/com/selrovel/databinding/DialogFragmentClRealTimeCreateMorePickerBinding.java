/*
 * Binds the views of the dialog_fragment_cl_real_time_create_more_picker layout to typed fields so
 * callers can use them without repeated lookups. Both inflate overloads build the layout and end
 * in bind; callers holding an already inflated root can call bind directly. bind finds nine
 * required children of the root in a fixed order and stops at the first absent one, reporting its
 * resource name in a NullPointerException. The private constructor runs only when all nine are
 * present, so a returned binding never holds a null view.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Button.CLCustomArrowBtn;

/**
 * Holds the root and nine child views in final fields set once by the constructor, so one instance
 * stays tied to the single view tree it was bound from.
 */
public final class DialogFragmentClRealTimeCreateMorePickerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed root to ConstraintLayout,
   * so a layout whose top view is another type fails with a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View dialogRealTimeCreatePickerBgLayout;

  @NonNull
  public final Button dialogRealTimeCreatePickerCancelBtn;

  @NonNull
  public final Button dialogRealTimeCreatePickerConfirmBtn;

  @NonNull
  public final RecyclerView dialogRealTimeCreatePickerRecyclerView;

  /**
   * The typed assignment in bind casts the found view to this custom button class, so a view of
   * another class under this ID throws ClassCastException instead of leaving the field null.
   */
  @NonNull
  public final CLCustomArrowBtn dialogRealTimeCreatePickerSelectSizeAreaOptionView;

  @NonNull
  public final ConstraintLayout dialogRealTimeCreatePickerSelectSizeLayout;

  @NonNull
  public final TextView dialogRealTimeCreatePickerSelectSizeTitleTxt;

  @NonNull
  public final TextView dialogRealTimeCreatePickerTipsTxt;

  @NonNull
  public final TextView dialogRealTimeCreatePickerTitleTxt;

  /**
   * Private so that bind is the only way to build an instance; it receives values bind has already
   * checked for null and stores them unchanged.
   */
  private DialogFragmentClRealTimeCreateMorePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogRealTimeCreatePickerBgLayout, @NonNull Button dialogRealTimeCreatePickerCancelBtn,
      @NonNull Button dialogRealTimeCreatePickerConfirmBtn,
      @NonNull RecyclerView dialogRealTimeCreatePickerRecyclerView,
      @NonNull CLCustomArrowBtn dialogRealTimeCreatePickerSelectSizeAreaOptionView,
      @NonNull ConstraintLayout dialogRealTimeCreatePickerSelectSizeLayout,
      @NonNull TextView dialogRealTimeCreatePickerSelectSizeTitleTxt,
      @NonNull TextView dialogRealTimeCreatePickerTipsTxt,
      @NonNull TextView dialogRealTimeCreatePickerTitleTxt) {
    this.rootView = rootView;
    this.dialogRealTimeCreatePickerBgLayout = dialogRealTimeCreatePickerBgLayout;
    this.dialogRealTimeCreatePickerCancelBtn = dialogRealTimeCreatePickerCancelBtn;
    this.dialogRealTimeCreatePickerConfirmBtn = dialogRealTimeCreatePickerConfirmBtn;
    this.dialogRealTimeCreatePickerRecyclerView = dialogRealTimeCreatePickerRecyclerView;
    this.dialogRealTimeCreatePickerSelectSizeAreaOptionView = dialogRealTimeCreatePickerSelectSizeAreaOptionView;
    this.dialogRealTimeCreatePickerSelectSizeLayout = dialogRealTimeCreatePickerSelectSizeLayout;
    this.dialogRealTimeCreatePickerSelectSizeTitleTxt = dialogRealTimeCreatePickerSelectSizeTitleTxt;
    this.dialogRealTimeCreatePickerTipsTxt = dialogRealTimeCreatePickerTipsTxt;
    this.dialogRealTimeCreatePickerTitleTxt = dialogRealTimeCreatePickerTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentClRealTimeCreateMorePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClRealTimeCreateMorePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment is refused, so the inflater still builds layout params
    // suited to that parent type; attaching is done by hand below. When attachToParent is true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_fragment_cl_real_time_create_more_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClRealTimeCreateMorePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its ID.
    int id;
    // Every failed lookup jumps out of this labeled block to the shared error code below with id
    // still holding the failing ID; reaching the return skips that code.
    missingId: {
      // The first absent view wins: if the background layout is found but the cancel button is
      // not, id holds the cancel button's ID when control breaks out and the seven later lookups
      // never run.
      id = com.pww.R.id.dialog_real_time_create_picker_bg_layout;
      // findChildViewById searches the root's descendants; its result type follows the declared
      // variable, so a view with this ID but of another class fails the implicit cast.
      View dialogRealTimeCreatePickerBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogRealTimeCreatePickerBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.dialog_real_time_create_picker_cancel_btn;
      Button dialogRealTimeCreatePickerCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRealTimeCreatePickerCancelBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.dialog_real_time_create_picker_confirm_btn;
      Button dialogRealTimeCreatePickerConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRealTimeCreatePickerConfirmBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.dialog_real_time_create_picker_recycler_view;
      RecyclerView dialogRealTimeCreatePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRealTimeCreatePickerRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.dialog_real_time_create_picker_select_size_area_option_view;
      CLCustomArrowBtn dialogRealTimeCreatePickerSelectSizeAreaOptionView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRealTimeCreatePickerSelectSizeAreaOptionView == null) {
        break missingId;
      }

      id = R.id.dialog_real_time_create_picker_select_size_layout;
      ConstraintLayout dialogRealTimeCreatePickerSelectSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogRealTimeCreatePickerSelectSizeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_real_time_create_picker_select_size_title_txt;
      TextView dialogRealTimeCreatePickerSelectSizeTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogRealTimeCreatePickerSelectSizeTitleTxt == null) {
        break missingId;
      }

      id = R.id.dialog_real_time_create_picker_tips_txt;
      TextView dialogRealTimeCreatePickerTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogRealTimeCreatePickerTipsTxt == null) {
        break missingId;
      }

      id = R.id.dialog_real_time_create_picker_title_txt;
      TextView dialogRealTimeCreatePickerTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogRealTimeCreatePickerTitleTxt == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine lookups pass, so an unsuitable root
      // surfaces only for layouts in which every child exists.
      return new DialogFragmentClRealTimeCreateMorePickerBinding((ConstraintLayout) rootView,
          dialogRealTimeCreatePickerBgLayout, dialogRealTimeCreatePickerCancelBtn,
          dialogRealTimeCreatePickerConfirmBtn, dialogRealTimeCreatePickerRecyclerView,
          dialogRealTimeCreatePickerSelectSizeAreaOptionView, dialogRealTimeCreatePickerSelectSizeLayout,
          dialogRealTimeCreatePickerSelectSizeTitleTxt, dialogRealTimeCreatePickerTipsTxt,
          dialogRealTimeCreatePickerTitleTxt);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, because bind is declared to return a non-null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
