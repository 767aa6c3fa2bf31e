/*
 * Gives typed access to the views of the dialog_fragment_cl_ble_join_group_select resource: a
 * background view, a close ImageView, a SwipeRecyclerView list and a title TextView. Control runs
 * from either inflate overload through bind, which verifies each child exists before the private
 * constructor stores it, so a binding either has all four views or is never created. getRoot hands
 * back the ConstraintLayout root for use as the dialog's content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class DialogFragmentClBleJoinGroupSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bleJoinGroupSelectBgLayout;

  @NonNull
  public final ImageView bleJoinGroupSelectCloseBtn;

  @NonNull
  public final SwipeRecyclerView bleJoinGroupSelectRecyclerView;

  @NonNull
  public final TextView bleJoinGroupSelectTitleTxt;

  /**
   * Stores views that bind has already checked; it performs no lookup of its own.
   */
  private DialogFragmentClBleJoinGroupSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bleJoinGroupSelectBgLayout, @NonNull ImageView bleJoinGroupSelectCloseBtn,
      @NonNull SwipeRecyclerView bleJoinGroupSelectRecyclerView,
      @NonNull TextView bleJoinGroupSelectTitleTxt) {
    this.rootView = rootView;
    this.bleJoinGroupSelectBgLayout = bleJoinGroupSelectBgLayout;
    this.bleJoinGroupSelectCloseBtn = bleJoinGroupSelectCloseBtn;
    this.bleJoinGroupSelectRecyclerView = bleJoinGroupSelectRecyclerView;
    this.bleJoinGroupSelectTitleTxt = bleJoinGroupSelectTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentClBleJoinGroupSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClBleJoinGroupSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater does not attach the root.
    View root = inflater.inflate(R.layout.dialog_fragment_cl_ble_join_group_select, parent, false);
    // A null parent with attachToParent true makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClBleJoinGroupSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each find sets id first, so when a lookup fails the break leaves id naming that view; a
    // missing close button, for instance, stops the search before the recycler view is looked up.
    missingId: {
      id = com.pww.R.id.ble_join_group_select_bg_layout;
      View bleJoinGroupSelectBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bleJoinGroupSelectBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_join_group_select_close_btn;
      ImageView bleJoinGroupSelectCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bleJoinGroupSelectCloseBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_join_group_select_recycler_view;
      SwipeRecyclerView bleJoinGroupSelectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bleJoinGroupSelectRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_join_group_select_title_txt;
      TextView bleJoinGroupSelectTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (bleJoinGroupSelectTitleTxt == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root element is not a ConstraintLayout.
      return new DialogFragmentClBleJoinGroupSelectBinding((ConstraintLayout) rootView,
          bleJoinGroupSelectBgLayout, bleJoinGroupSelectCloseBtn, bleJoinGroupSelectRecyclerView,
          bleJoinGroupSelectTitleTxt);
    }
    // Maps the failing id to its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
