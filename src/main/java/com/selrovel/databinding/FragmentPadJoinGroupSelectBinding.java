/*
 * Binds the join group select layout: a ConstraintLayout root containing two guidelines, an inner
 * root layout, a background view, a close image, a SwipeRecyclerView list and a title text.
 * inflate creates the tree from R.layout.fragment_pad_join_group_select and passes its root to
 * bind. bind fills the eight public fields and the private root, or throws naming the first
 * missing id. Unlike the other children, joinGroupModelLayout is not looked up: bind takes it from
 * the root itself, so it and getRoot return the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentPadJoinGroupSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideLine;

  /**
   * The same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final ConstraintLayout joinGroupModelLayout;

  /**
   * A different view from joinGroupModelLayout: a descendant found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout joinGroupRootLayout;

  @NonNull
  public final View joinGroupSelectBgLayout;

  @NonNull
  public final ImageView joinGroupSelectCloseBtn;

  @NonNull
  public final SwipeRecyclerView joinGroupSelectRecyclerView;

  @NonNull
  public final TextView joinGroupSelectTitleTxt;

  @NonNull
  public final Guideline topGuideLine;

  private FragmentPadJoinGroupSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideLine, @NonNull ConstraintLayout joinGroupModelLayout,
      @NonNull ConstraintLayout joinGroupRootLayout, @NonNull View joinGroupSelectBgLayout,
      @NonNull ImageView joinGroupSelectCloseBtn,
      @NonNull SwipeRecyclerView joinGroupSelectRecyclerView,
      @NonNull TextView joinGroupSelectTitleTxt, @NonNull Guideline topGuideLine) {
    this.rootView = rootView;
    this.bottomGuideLine = bottomGuideLine;
    this.joinGroupModelLayout = joinGroupModelLayout;
    this.joinGroupRootLayout = joinGroupRootLayout;
    this.joinGroupSelectBgLayout = joinGroupSelectBgLayout;
    this.joinGroupSelectCloseBtn = joinGroupSelectCloseBtn;
    this.joinGroupSelectRecyclerView = joinGroupSelectRecyclerView;
    this.joinGroupSelectTitleTxt = joinGroupSelectTitleTxt;
    this.topGuideLine = topGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadJoinGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params from a container are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadJoinGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout's root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_pad_join_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadJoinGroupSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Guidelines are required children too: a layout lacking bottom_guide_line or top_guide_line
      // makes bind throw.
      id = R.id.bottom_guide_line;
      Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      // This field has no lookup and no break: the cast of a non-null root cannot yield null, and
      // it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout joinGroupModelLayout = (ConstraintLayout) rootView;

      id = R.id.join_group_root_layout;
      ConstraintLayout joinGroupRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupRootLayout == null) {
        break missingId;
      }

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

      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      return new FragmentPadJoinGroupSelectBinding((ConstraintLayout) rootView, bottomGuideLine,
          joinGroupModelLayout, joinGroupRootLayout, joinGroupSelectBgLayout,
          joinGroupSelectCloseBtn, joinGroupSelectRecyclerView, joinGroupSelectTitleTxt,
          topGuideLine);
    }
    // For example, if everything is present except the title text, five lookups succeed, the sixth
    // sets id to join_group_select_title_txt and breaks, and the exception names that entry;
    // top_guide_line is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
