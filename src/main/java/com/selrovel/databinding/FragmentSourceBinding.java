/*
 * Binds the source layout, whose root is a custom intercepting scroll view, to typed references
 * for a slider, a list, a search field with its background and icon, a press-animation view and an
 * inner ConstraintLayout. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up seven children in a fixed order and throws on the first missing one, naming it by
 * resource name. Callers reach the scroll container only through getRoot.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.Combination.CustomSliderButtonView;
import com.selrovel.widget.ScrollView.CLCustomInterceptScrollView;

public final class FragmentSourceBinding implements ViewBinding {
  /**
   * Kept private. Its type is the custom scroll view, which getRoot returns as is so callers need
   * no cast.
   */
  @NonNull
  private final CLCustomInterceptScrollView rootView;

  @NonNull
  public final CustomSliderButtonView lightSlider;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Unlike rootView, this is a child found by its own id. It is the inner group beneath the scroll
   * view, not the root itself.
   */
  @NonNull
  public final ConstraintLayout rootViewGroup;

  @NonNull
  public final ConstraintLayout searchBg;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImg;

  /**
   * Custom view type. A view of another class under this id fails at the assignment in bind.
   */
  @NonNull
  public final CLCustomManuallyPressAnimationView sourcePressView;

  private FragmentSourceBinding(@NonNull CLCustomInterceptScrollView rootView,
      @NonNull CustomSliderButtonView lightSlider, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout rootViewGroup, @NonNull ConstraintLayout searchBg,
      @NonNull EditText searchEditText, @NonNull ImageView searchImg,
      @NonNull CLCustomManuallyPressAnimationView sourcePressView) {
    this.rootView = rootView;
    this.lightSlider = lightSlider;
    this.recyclerview = recyclerview;
    this.rootViewGroup = rootViewGroup;
    this.searchBg = searchBg;
    this.searchEditText = searchEditText;
    this.searchImg = searchImg;
    this.sourcePressView = sourcePressView;
  }

  @Override
  @NonNull
  public CLCustomInterceptScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so root stays the scroll view itself. The addView below
    // attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still naming it, and later ids
    // are never checked.
    missingId: {
      // These ids come from com.pww.R, while the layout itself is taken from the app's R class.
      id = com.pww.R.id.light_slider;
      CustomSliderButtonView lightSlider = ViewBindings.findChildViewById(rootView, com.pww.R.id.light_slider);
      if (lightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, com.pww.R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      // Found as a descendant of the scroll view. It never matches the root, even if the root
      // carried the same id.
      id = com.pww.R.id.root_view_group;
      ConstraintLayout rootViewGroup = ViewBindings.findChildViewById(rootView, com.pww.R.id.root_view_group);
      if (rootViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.search_bg;
      ConstraintLayout searchBg = ViewBindings.findChildViewById(rootView, com.pww.R.id.search_bg);
      if (searchBg == null) {
        break missingId;
      }

      // The search field, its background and its icon are checked separately. For example, a
      // layout lacking only search_img fails here with that name, after the edit text has already
      // been found.
      id = com.pww.R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, com.pww.R.id.search_edit_text);
      if (searchEditText == null) {
        break missingId;
      }

      id = com.pww.R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, com.pww.R.id.search_img);
      if (searchImg == null) {
        break missingId;
      }

      id = com.pww.R.id.source_press_view;
      CLCustomManuallyPressAnimationView sourcePressView = ViewBindings.findChildViewById(rootView, com.pww.R.id.source_press_view);
      if (sourcePressView == null) {
        break missingId;
      }

      // The root cast is unchecked. A layout whose top element is not the custom scroll view
      // throws ClassCastException after all lookups pass.
      return new FragmentSourceBinding((CLCustomInterceptScrollView) rootView, lightSlider,
          recyclerview, rootViewGroup, searchBg, searchEditText, searchImg, sourcePressView);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
