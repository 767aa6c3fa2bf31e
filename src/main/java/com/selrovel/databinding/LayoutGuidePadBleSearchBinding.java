/*
 * Holds direct references to the six views of one inflated guide layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate without attaching, optionally add the
 * root to parent, and then call bind. bind looks up every view in field order and treats each as
 * required. It throws a NullPointerException naming the first id it cannot find, or else builds
 * the binding.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

/**
 * Has no optional views, so every public field is non-null on any instance that exists.
 */
public final class LayoutGuidePadBleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guidePadBleSearchBottomImg;

  @NonNull
  public final TextView guidePadBleSearchBottomTitleTxt;

  @NonNull
  public final ConstraintLayout guidePadBleSearchColorControlContainer;

  @NonNull
  public final ConstraintLayout guidePadBleSearchSetupContainer;

  @NonNull
  public final Button guidePadBleSearchSkipBtn;

  @NonNull
  public final TextView guidePadBleSearchTitleTxt;

  /**
   * Reachable only through bind, after every argument has passed its null check.
   */
  private LayoutGuidePadBleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guidePadBleSearchBottomImg,
      @NonNull TextView guidePadBleSearchBottomTitleTxt,
      @NonNull ConstraintLayout guidePadBleSearchColorControlContainer,
      @NonNull ConstraintLayout guidePadBleSearchSetupContainer,
      @NonNull Button guidePadBleSearchSkipBtn,
      @NonNull TextView guidePadBleSearchTitleTxt) {
    this.rootView = rootView;
    this.guidePadBleSearchBottomImg = guidePadBleSearchBottomImg;
    this.guidePadBleSearchBottomTitleTxt = guidePadBleSearchBottomTitleTxt;
    this.guidePadBleSearchColorControlContainer = guidePadBleSearchColorControlContainer;
    this.guidePadBleSearchSetupContainer = guidePadBleSearchSetupContainer;
    this.guidePadBleSearchSkipBtn = guidePadBleSearchSkipBtn;
    this.guidePadBleSearchTitleTxt = guidePadBleSearchTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePadBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is also used to build the root's
   * layout params.
   */
  @NonNull
  public static LayoutGuidePadBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.layout_guide_pad_ble_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast happens only after all six lookups succeed.
   */
  @NonNull
  public static LayoutGuidePadBleSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Example: if guide_pad_ble_search_setup_container is absent, the first three lookups
      // succeed, id is left at that container's id, and the message names it.
      id = R.id.guide_pad_ble_search_bottom_img;
      ImageView guidePadBleSearchBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (guidePadBleSearchBottomImg == null) {
        break missingId;
      }

      id = R.id.guide_pad_ble_search_bottom_title_txt;
      TextView guidePadBleSearchBottomTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guidePadBleSearchBottomTitleTxt == null) {
        break missingId;
      }

      id = R.id.guide_pad_ble_search_color_control_container;
      ConstraintLayout guidePadBleSearchColorControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (guidePadBleSearchColorControlContainer == null) {
        break missingId;
      }

      id = R.id.guide_pad_ble_search_setup_container;
      ConstraintLayout guidePadBleSearchSetupContainer = ViewBindings.findChildViewById(rootView, id);
      if (guidePadBleSearchSetupContainer == null) {
        break missingId;
      }

      id = R.id.guide_pad_ble_search_skip_btn;
      Button guidePadBleSearchSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (guidePadBleSearchSkipBtn == null) {
        break missingId;
      }

      id = R.id.guide_pad_ble_search_title_txt;
      TextView guidePadBleSearchTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (guidePadBleSearchTitleTxt == null) {
        break missingId;
      }

      return new LayoutGuidePadBleSearchBinding((ConstraintLayout) rootView, guidePadBleSearchBottomImg,
          guidePadBleSearchBottomTitleTxt, guidePadBleSearchColorControlContainer,
          guidePadBleSearchSetupContainer, guidePadBleSearchSkipBtn, guidePadBleSearchTitleTxt);
    }
    // Resolves id to its package:type/entry name for the message; an unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
