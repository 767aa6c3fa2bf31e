/*
 * Inflates or wraps the custom_effect_sub_gel_view layout and exposes its two icon buttons,
 * position and search images, search field, search background and RecyclerView as typed fields.
 * Both inflate overloads end in bind, which looks up each required child by id in a fixed order
 * and either builds the holder or throws naming the first id not found. The root must be a
 * ConstraintLayout, and it is stored twice: as the value of getRoot and as gelSubRootLayout.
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

/**
 * Instances come only from bind, so every field holds a view found in the same tree when the
 * object was built.
 */
public final class CustomEffectSubGelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton brandButton;

  @NonNull
  public final IconButton cctButton;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout gelSubRootLayout;

  @NonNull
  public final ImageView positionImg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout searchBg;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImg;

  private CustomEffectSubGelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton brandButton, @NonNull IconButton cctButton,
      @NonNull ConstraintLayout gelSubRootLayout, @NonNull ImageView positionImg,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout searchBg,
      @NonNull EditText searchEditText, @NonNull ImageView searchImg) {
    this.rootView = rootView;
    this.brandButton = brandButton;
    this.cctButton = cctButton;
    this.gelSubRootLayout = gelSubRootLayout;
    this.positionImg = positionImg;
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

  @NonNull
  public static CustomEffectSubGelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added afterwards
   * with parent.addView; the one-argument overload passes null and false, so nothing is added.
   */
  @NonNull
  public static CustomEffectSubGelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent without attaching, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.custom_effect_sub_gel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching the root's children, and a null result breaks
   * out of the labeled block, so the code after it sees the id of the first missing view. For
   * example, if brand_button is found but cct_button is not, id holds cct_button's id and the
   * exception names that resource.
   */
  @NonNull
  public static CustomEffectSubGelViewBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout; at this point
      // only the two buttons have been checked.
      ConstraintLayout gelSubRootLayout = (ConstraintLayout) rootView;

      id = com.pww.R.id.position_img;
      ImageView positionImg = ViewBindings.findChildViewById(rootView, id);
      if (positionImg == null) {
        break missingId;
      }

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

      return new CustomEffectSubGelViewBinding((ConstraintLayout) rootView, brandButton, cctButton,
          gelSubRootLayout, positionImg, recyclerview, searchBg, searchEditText, searchImg);
    }
    // Reached only through a break; the resource name of the stored id becomes the
    // NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
