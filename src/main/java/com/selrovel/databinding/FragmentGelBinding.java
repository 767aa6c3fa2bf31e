/*
 * Builds typed access to the fragment_gel layout, whose root is a CLCustomInterceptScrollView
 * rather than a ConstraintLayout. inflate creates the tree and hands its root to bind. bind looks
 * up nine descendants by id in order and passes them to the private constructor. getRoot returns
 * the scroll view, and the public fields give direct access to the buttons, slider, list and
 * search views. A layout missing any required id makes bind throw, naming the first id that was
 * absent.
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

import com.phillipcalvin.iconbutton.IconButton;
import com.selrovel.R;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.Combination.CustomSliderButtonView;
import com.selrovel.widget.ScrollView.CLCustomInterceptScrollView;

public final class FragmentGelBinding implements ViewBinding {
  /**
   * Typed as the scroll view because bind casts the root to that class, and getRoot returns the
   * same narrowed type.
   */
  @NonNull
  private final CLCustomInterceptScrollView rootView;

  @NonNull
  public final IconButton brandButton;

  @NonNull
  public final IconButton cctButton;

  @NonNull
  public final CLCustomManuallyPressAnimationView gelPressView;

  @NonNull
  public final CustomSliderButtonView lightSlider;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A child container found by its own id. It is not the same object as rootView, unlike a
   * root-based field.
   */
  @NonNull
  public final ConstraintLayout rootViewGround;

  @NonNull
  public final ConstraintLayout searchBg;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImg;

  /**
   * Private, so every instance comes from bind with every view already checked for null.
   */
  private FragmentGelBinding(@NonNull CLCustomInterceptScrollView rootView,
      @NonNull IconButton brandButton, @NonNull IconButton cctButton,
      @NonNull CLCustomManuallyPressAnimationView gelPressView,
      @NonNull CustomSliderButtonView lightSlider, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout rootViewGround, @NonNull ConstraintLayout searchBg,
      @NonNull EditText searchEditText, @NonNull ImageView searchImg) {
    this.rootView = rootView;
    this.brandButton = brandButton;
    this.cctButton = cctButton;
    this.gelPressView = gelPressView;
    this.lightSlider = lightSlider;
    this.recyclerview = recyclerview;
    this.rootViewGround = rootViewGround;
    this.searchBg = searchBg;
    this.searchEditText = searchEditText;
    this.searchImg = searchImg;
  }

  @Override
  @NonNull
  public CLCustomInterceptScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static FragmentGelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent together with attachToParent true fails at parent.addView.
   */
  @NonNull
  public static FragmentGelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the returned view is the layout root and the optional attach is
    // done in the next step.
    View root = inflater.inflate(R.layout.fragment_gel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout. Once all nine ids are found, the root must be a
   * CLCustomInterceptScrollView or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentGelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, skipping construction, and id keeps the
    // value that failed. If brand_button is missing, no other id is even tried.
    missingId: {
      id = com.pww.R.id.brand_button;
      IconButton brandButton = ViewBindings.findChildViewById(rootView, id);
      if (brandButton == null) {
        break missingId;
      }

      id = com.pww.R.id.cct_button;
      IconButton cctButton = ViewBindings.findChildViewById(rootView, id);
      if (cctButton == null) {
        break missingId;
      }

      id = com.pww.R.id.gel_press_view;
      CLCustomManuallyPressAnimationView gelPressView = ViewBindings.findChildViewById(rootView, id);
      if (gelPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.light_slider;
      CustomSliderButtonView lightSlider = ViewBindings.findChildViewById(rootView, id);
      if (lightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = com.pww.R.id.root_view_ground;
      ConstraintLayout rootViewGround = ViewBindings.findChildViewById(rootView, id);
      if (rootViewGround == null) {
        break missingId;
      }

      id = com.pww.R.id.search_bg;
      ConstraintLayout searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = com.pww.R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = com.pww.R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentGelBinding((CLCustomInterceptScrollView) rootView, brandButton, cctButton,
          gelPressView, lightSlider, recyclerview, rootViewGround, searchBg, searchEditText,
          searchImg);
    }
    // Maps the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
