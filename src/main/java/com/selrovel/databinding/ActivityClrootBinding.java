/*
 * Holds typed references to the activity_clroot layout: a NoScrollViewPager used as the fragment
 * container, a RadioGroup with two RadioButtons, a search ImageView and a plain View. inflate
 * creates the views from the layout resource and passes the root to bind. bind fetches the six
 * children by ID, in field order, and either builds the binding or throws naming the first one not
 * found, so a returned instance has no null fields.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.NoScrollViewPager;

public final class ActivityClrootBinding implements ViewBinding {
  /**
   * ConstraintLayout root, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoScrollViewPager rootFragmentContainer;

  @NonNull
  public final RadioButton tabColorControl;

  @NonNull
  public final View tabHalfCircle;

  @NonNull
  public final RadioGroup tabRadioGroup;

  @NonNull
  public final ImageView tabSearch;

  @NonNull
  public final RadioButton tabSetup;

  private ActivityClrootBinding(@NonNull ConstraintLayout rootView,
                                @NonNull NoScrollViewPager rootFragmentContainer,
                                @NonNull RadioButton tabColorControl, @NonNull View tabHalfCircle,
                                @NonNull RadioGroup tabRadioGroup, @NonNull ImageView tabSearch,
                                @NonNull RadioButton tabSetup) {
    this.rootView = rootView;
    this.rootFragmentContainer = rootFragmentContainer;
    this.tabColorControl = tabColorControl;
    this.tabHalfCircle = tabHalfCircle;
    this.tabRadioGroup = tabRadioGroup;
    this.tabSearch = tabSearch;
    this.tabSetup = tabSetup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClrootBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClrootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach makes it return the layout root itself, keeping the cast
    // in bind valid.
    View root = inflater.inflate(R.layout.activity_clroot, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClrootBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it identifies the missing view.
    int id;
    // Breaking from this block bypasses the return and leads straight to the throw.
    missingId: {
      id = com.pww.R.id.root_fragment_container;
      // The result is assigned as NoScrollViewPager, so a view with this ID of another class fails
      // here with ClassCastException, not as a missing view.
      NoScrollViewPager rootFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootFragmentContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.tab_color_control;
      RadioButton tabColorControl = ViewBindings.findChildViewById(rootView, id);
      if (tabColorControl == null) {
        break missingId;
      }

      id = com.pww.R.id.tab_half_circle;
      View tabHalfCircle = ViewBindings.findChildViewById(rootView, id);
      if (tabHalfCircle == null) {
        break missingId;
      }

      id = com.pww.R.id.tab_radio_group;
      RadioGroup tabRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabRadioGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.tab_search;
      ImageView tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = com.pww.R.id.tab_setup;
      RadioButton tabSetup = ViewBindings.findChildViewById(rootView, id);
      if (tabSetup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityClrootBinding((ConstraintLayout) rootView, rootFragmentContainer,
          tabColorControl, tabHalfCircle, tabRadioGroup, tabSearch, tabSetup);
    }
    // Maps the failing ID to its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
