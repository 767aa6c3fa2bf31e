/*
 * Binds the group selection dialog layout to typed fields for a background view, a close icon, a
 * swipe-capable recycler list and a title label. inflate builds the view tree and forwards its
 * root to bind. bind looks up the four children in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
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

public final class DialogJoinGroupSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View joinGroupSelectBgLayout;

  @NonNull
  public final ImageView joinGroupSelectCloseBtn;

  @NonNull
  public final SwipeRecyclerView joinGroupSelectRecyclerView;

  @NonNull
  public final TextView joinGroupSelectTitleTxt;

  private DialogJoinGroupSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View joinGroupSelectBgLayout, @NonNull ImageView joinGroupSelectCloseBtn,
      @NonNull SwipeRecyclerView joinGroupSelectRecyclerView,
      @NonNull TextView joinGroupSelectTitleTxt) {
    this.rootView = rootView;
    this.joinGroupSelectBgLayout = joinGroupSelectBgLayout;
    this.joinGroupSelectCloseBtn = joinGroupSelectCloseBtn;
    this.joinGroupSelectRecyclerView = joinGroupSelectRecyclerView;
    this.joinGroupSelectTitleTxt = joinGroupSelectTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes layout parameters only; the explicit
    // addView below is the single attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_join_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinGroupSelectBinding bind(@NonNull View rootView) {
    // The root is not one of the lookups here. It is cast to ConstraintLayout only in the
    // constructor call, after all four children are found, so a root of another type raises
    // ClassCastException only at that point.
    int id;
    missingId: {
      // The background is kept as a plain View, so a view of any type with this id satisfies the
      // lookup.
      id = com.pww.R.id.join_group_select_bg_layout;
      View joinGroupSelectBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupSelectBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.join_group_select_close_btn;
      ImageView joinGroupSelectCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupSelectCloseBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.join_group_select_recycler_view;
      SwipeRecyclerView joinGroupSelectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupSelectRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.join_group_select_title_txt;
      TextView joinGroupSelectTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupSelectTitleTxt == null) {
        break missingId;
      }

      return new DialogJoinGroupSelectBinding((ConstraintLayout) rootView,
          joinGroupSelectBgLayout, joinGroupSelectCloseBtn, joinGroupSelectRecyclerView,
          joinGroupSelectTitleTxt);
    }
    // id holds the last value assigned before the break, which is the absent one. A layout without
    // the close icon reports that icon's resource name, because the recycler and title lookups
    // were skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
