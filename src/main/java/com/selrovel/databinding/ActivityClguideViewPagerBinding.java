/*
 * Gives typed, non-null access to the views of the activity_clguide_view_pager layout: a next
 * button, a page-control view with its ConstraintLayout container, a title TextView and a
 * ViewPager2. inflate turns the layout resource into views and passes the root to bind, and bind
 * can also be called directly on a root inflated elsewhere. bind looks each required child up by
 * ID in a fixed order and either builds the binding or throws, so no instance exists with a
 * missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrovel.R;

public final class ActivityClguideViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button guideActivityNextBtn;

  @NonNull
  public final View guideActivityPageControl0View;

  @NonNull
  public final ConstraintLayout guideActivityPageControlLayout;

  @NonNull
  public final TextView guideActivityTitleTxt;

  @NonNull
  public final ViewPager2 guideActivityViewPage;

  private ActivityClguideViewPagerBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull Button guideActivityNextBtn,
                                          @NonNull View guideActivityPageControl0View,
                                          @NonNull ConstraintLayout guideActivityPageControlLayout,
                                          @NonNull TextView guideActivityTitleTxt,
                                          @NonNull ViewPager2 guideActivityViewPage) {
    this.rootView = rootView;
    this.guideActivityNextBtn = guideActivityNextBtn;
    this.guideActivityPageControl0View = guideActivityPageControl0View;
    this.guideActivityPageControlLayout = guideActivityPageControlLayout;
    this.guideActivityTitleTxt = guideActivityTitleTxt;
    this.guideActivityViewPage = guideActivityViewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClguideViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClguideViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_clguide_view_pager, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClguideViewPagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw below.
    missingId: {
      id = com.pww.R.id.guide_activity_next_btn;
      Button guideActivityNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideActivityNextBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.guide_activity_page_control_0_view;
      View guideActivityPageControl0View = ViewBindings.findChildViewById(rootView, id);
      if (guideActivityPageControl0View == null) {
        break missingId;
      }

      id = R.id.guide_activity_page_control_layout;
      ConstraintLayout guideActivityPageControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideActivityPageControlLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.guide_activity_title_txt;
      TextView guideActivityTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideActivityTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.guide_activity_view_page;
      ViewPager2 guideActivityViewPage = ViewBindings.findChildViewById(rootView, id);
      if (guideActivityViewPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type ends in
      // ClassCastException here.
      return new ActivityClguideViewPagerBinding((ConstraintLayout) rootView, guideActivityNextBtn,
          guideActivityPageControl0View, guideActivityPageControlLayout, guideActivityTitleTxt,
          guideActivityViewPage);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
