/*
 * Builds typed access to the fragment_effect_sub_gel layout. inflate creates the tree and passes
 * its root to bind, which finds six descendants by id and builds the binding through the private
 * constructor. One field, gelSubRootLayout, is not looked up at all: it is the root view itself.
 * getRoot returns the same ConstraintLayout. A missing id makes bind throw with that id's resource
 * name.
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

public final class FragmentEffectSubGelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton brandButton;

  @NonNull
  public final IconButton cctButton;

  /**
   * Holds the same object as rootView, so layout changes made through either field affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout gelSubRootLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout searchBg;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImg;

  /**
   * Private, so every instance is built by bind with non-null views.
   */
  private FragmentEffectSubGelBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton brandButton, @NonNull IconButton cctButton,
      @NonNull ConstraintLayout gelSubRootLayout, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout searchBg, @NonNull EditText searchEditText,
      @NonNull ImageView searchImg) {
    this.rootView = rootView;
    this.brandButton = brandButton;
    this.cctButton = cctButton;
    this.gelSubRootLayout = gelSubRootLayout;
    this.recyclerview = recyclerview;
    this.searchBg = searchBg;
    this.searchEditText = searchEditText;
    this.searchImg = searchImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static FragmentEffectSubGelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEffectSubGelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_sub_gel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectSubGelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first lookup that returns null exits this block, skipping construction and falling
    // through to the throw. Ids checked after it are never tried.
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

      // No id check happens here. The root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the remaining lookups
      // run.
      ConstraintLayout gelSubRootLayout = (ConstraintLayout) rootView;

      id = com.pww.R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      // The root is cast a second time for the rootView field, giving the same object as
      // gelSubRootLayout.
      return new FragmentEffectSubGelBinding((ConstraintLayout) rootView, brandButton, cctButton,
          gelSubRootLayout, recyclerview, searchBg, searchEditText, searchImg);
    }
    // Reached only after a break; getResourceName maps the failing id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
