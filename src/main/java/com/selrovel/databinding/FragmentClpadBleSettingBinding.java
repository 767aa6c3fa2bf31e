/*
 * Binds the views of the fragment_clpad_ble_setting layout, whose root is a ConstraintLayout, to
 * typed fields for its back image, two guidelines, navigation bar, text views, child layout and
 * list. Inflation goes through bind, which looks up eight children by id in order. It stops at the
 * first one that is absent and throws a NullPointerException naming it. padBleSettingModelLayout
 * is not looked up at all: it is the root itself, so it and getRoot return the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class FragmentClpadBleSettingBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView padBleSettingBackImg;

  @NonNull
  public final Guideline padBleSettingBottomGuideLine;

  /**
   * This is the same object as rootView, because bind assigns the root here rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout padBleSettingModelLayout;

  @NonNull
  public final ConstraintLayout padBleSettingNav;

  @NonNull
  public final TextView padBleSettingPrivateBtn;

  @NonNull
  public final RecyclerView padBleSettingRecyclerView;

  /**
   * This is a child found by its own id, separate from rootView and padBleSettingModelLayout.
   */
  @NonNull
  public final ConstraintLayout padBleSettingRootLayout;

  @NonNull
  public final TextView padBleSettingTitleTxt;

  @NonNull
  public final Guideline padBleSettingTopGuideLine;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after all
   * eight lookups have succeeded.
   */
  private FragmentClpadBleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView padBleSettingBackImg, @NonNull Guideline padBleSettingBottomGuideLine,
      @NonNull ConstraintLayout padBleSettingModelLayout,
      @NonNull ConstraintLayout padBleSettingNav, @NonNull TextView padBleSettingPrivateBtn,
      @NonNull RecyclerView padBleSettingRecyclerView,
      @NonNull ConstraintLayout padBleSettingRootLayout, @NonNull TextView padBleSettingTitleTxt,
      @NonNull Guideline padBleSettingTopGuideLine) {
    this.rootView = rootView;
    this.padBleSettingBackImg = padBleSettingBackImg;
    this.padBleSettingBottomGuideLine = padBleSettingBottomGuideLine;
    this.padBleSettingModelLayout = padBleSettingModelLayout;
    this.padBleSettingNav = padBleSettingNav;
    this.padBleSettingPrivateBtn = padBleSettingPrivateBtn;
    this.padBleSettingRecyclerView = padBleSettingRecyclerView;
    this.padBleSettingRootLayout = padBleSettingRootLayout;
    this.padBleSettingTitleTxt = padBleSettingTitleTxt;
    this.padBleSettingTopGuideLine = padBleSettingTopGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClpadBleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClpadBleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root equal to the layout root, which is
    // the view bind needs to search.
    View root = inflater.inflate(R.layout.fragment_clpad_ble_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClpadBleSettingBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to the missing view's
    // id, which skips the return below.
    missingId: {
      id = R.id.pad_ble_setting_back_img;
      ImageView padBleSettingBackImg = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingBackImg == null) {
        break missingId;
      }

      id = R.id.pad_ble_setting_bottom_guide_line;
      Guideline padBleSettingBottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingBottomGuideLine == null) {
        break missingId;
      }

      // No lookup and no null check happen here. The root is cast directly, so a root of another
      // type throws ClassCastException before the remaining lookups run.
      ConstraintLayout padBleSettingModelLayout = (ConstraintLayout) rootView;

      id = R.id.pad_ble_setting_nav;
      ConstraintLayout padBleSettingNav = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingNav == null) {
        break missingId;
      }

      id = R.id.pad_ble_setting_private_btn;
      TextView padBleSettingPrivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingPrivateBtn == null) {
        break missingId;
      }

      id = R.id.pad_ble_setting_recycler_view;
      RecyclerView padBleSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingRecyclerView == null) {
        break missingId;
      }

      id = R.id.pad_ble_setting_root_layout;
      ConstraintLayout padBleSettingRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingRootLayout == null) {
        break missingId;
      }

      id = R.id.pad_ble_setting_title_txt;
      TextView padBleSettingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingTitleTxt == null) {
        break missingId;
      }

      id = R.id.pad_ble_setting_top_guide_line;
      Guideline padBleSettingTopGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingTopGuideLine == null) {
        break missingId;
      }

      // This line runs only when no lookup broke out. The root cast repeats the cast above, so
      // both fields reference one view.
      return new FragmentClpadBleSettingBinding((ConstraintLayout) rootView, padBleSettingBackImg,
          padBleSettingBottomGuideLine, padBleSettingModelLayout, padBleSettingNav,
          padBleSettingPrivateBtn, padBleSettingRecyclerView, padBleSettingRootLayout,
          padBleSettingTitleTxt, padBleSettingTopGuideLine);
    }
    // The failing id is turned into its resource name for the message. For example, a missing
    // pad_ble_setting_title_txt produces a message that ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
