/*
 * Gives typed access to the views of the dialog_fragment_cl_ble_setup_settings resource: a back
 * ImageView, a title TextView, a RecyclerView, a confirm Button and two ConstraintLayout groups.
 * Both inflate overloads end in bind, which finds the six children in field order and stops at the
 * first absent one with a NullPointerException naming it. When all six exist, the private
 * constructor stores them in final fields, so they refer to the same views for the binding's whole
 * life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class DialogFragmentClBleSetupSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bleSetupSettingBackImg;

  @NonNull
  public final ConstraintLayout bleSetupSettingBottomContainerViewGroup;

  @NonNull
  public final Button bleSetupSettingConfirmBtn;

  @NonNull
  public final ConstraintLayout bleSetupSettingNavigationViewGroup;

  /**
   * A plain androidx RecyclerView, unlike the SwipeRecyclerView used by the group bindings in this
   * package.
   */
  @NonNull
  public final RecyclerView bleSetupSettingRecyclerView;

  @NonNull
  public final TextView bleSetupSettingTitleTxt;

  /**
   * Called only from bind, once each argument has been confirmed non-null.
   */
  private DialogFragmentClBleSetupSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bleSetupSettingBackImg,
      @NonNull ConstraintLayout bleSetupSettingBottomContainerViewGroup,
      @NonNull Button bleSetupSettingConfirmBtn,
      @NonNull ConstraintLayout bleSetupSettingNavigationViewGroup,
      @NonNull RecyclerView bleSetupSettingRecyclerView,
      @NonNull TextView bleSetupSettingTitleTxt) {
    this.rootView = rootView;
    this.bleSetupSettingBackImg = bleSetupSettingBackImg;
    this.bleSetupSettingBottomContainerViewGroup = bleSetupSettingBottomContainerViewGroup;
    this.bleSetupSettingConfirmBtn = bleSetupSettingConfirmBtn;
    this.bleSetupSettingNavigationViewGroup = bleSetupSettingNavigationViewGroup;
    this.bleSetupSettingRecyclerView = bleSetupSettingRecyclerView;
    this.bleSetupSettingTitleTxt = bleSetupSettingTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentClBleSetupSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClBleSetupSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching is decided by the flag below rather than by the
    // inflater.
    View root = inflater.inflate(R.layout.dialog_fragment_cl_ble_setup_settings, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClBleSetupSettingsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Six lookups run in field order; if the navigation group is absent, the back image, bottom
    // group and confirm button have already been found and id ends on
    // ble_setup_setting_navigation_view_group.
    missingId: {
      id = com.pww.R.id.ble_setup_setting_back_img;
      ImageView bleSetupSettingBackImg = ViewBindings.findChildViewById(rootView, id);
      if (bleSetupSettingBackImg == null) {
        break missingId;
      }

      id = R.id.ble_setup_setting_bottom_container_view_group;
      ConstraintLayout bleSetupSettingBottomContainerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (bleSetupSettingBottomContainerViewGroup == null) {
        break missingId;
      }

      // The id entry is ble_setup_setting_confirm_Btn with a capital B; resource names are
      // case-sensitive, so a rename in the layout must be matched here.
      id = com.pww.R.id.ble_setup_setting_confirm_Btn;
      Button bleSetupSettingConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (bleSetupSettingConfirmBtn == null) {
        break missingId;
      }

      id = R.id.ble_setup_setting_navigation_view_group;
      ConstraintLayout bleSetupSettingNavigationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (bleSetupSettingNavigationViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_setup_setting_recycler_view;
      RecyclerView bleSetupSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bleSetupSettingRecyclerView == null) {
        break missingId;
      }

      id = R.id.ble_setup_setting_title_txt;
      TextView bleSetupSettingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (bleSetupSettingTitleTxt == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new DialogFragmentClBleSetupSettingsBinding((ConstraintLayout) rootView,
          bleSetupSettingBackImg, bleSetupSettingBottomContainerViewGroup,
          bleSetupSettingConfirmBtn, bleSetupSettingNavigationViewGroup, bleSetupSettingRecyclerView,
          bleSetupSettingTitleTxt);
    }
    // Runs only after a break; the resource name of the unmatched id becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
