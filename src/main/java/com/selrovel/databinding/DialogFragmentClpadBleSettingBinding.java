/*
 * Binds the dialog_fragment_clpad_ble_setting layout to typed fields. Both inflate overloads build
 * the layout and hand its root to bind, which finds five required children in order and throws a
 * NullPointerException naming the first absent one. The root is stored twice, as the private
 * rootView and as padBleSettingRootLayout, and both come from casts of the same object in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class DialogFragmentClpadBleSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView padBleSettingBackImg;

  @NonNull
  public final ConstraintLayout padBleSettingNav;

  @NonNull
  public final TextView padBleSettingPrivateBtn;

  @NonNull
  public final RecyclerView padBleSettingRecyclerView;

  /**
   * Same object as rootView; bind takes it from the root instead of a lookup, so it cannot be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout padBleSettingRootLayout;

  @NonNull
  public final TextView padBleSettingTitleTxt;

  private DialogFragmentClpadBleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView padBleSettingBackImg, @NonNull ConstraintLayout padBleSettingNav,
      @NonNull TextView padBleSettingPrivateBtn, @NonNull RecyclerView padBleSettingRecyclerView,
      @NonNull ConstraintLayout padBleSettingRootLayout, @NonNull TextView padBleSettingTitleTxt) {
    this.rootView = rootView;
    this.padBleSettingBackImg = padBleSettingBackImg;
    this.padBleSettingNav = padBleSettingNav;
    this.padBleSettingPrivateBtn = padBleSettingPrivateBtn;
    this.padBleSettingRecyclerView = padBleSettingRecyclerView;
    this.padBleSettingRootLayout = padBleSettingRootLayout;
    this.padBleSettingTitleTxt = padBleSettingTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the same object exposed as padBleSettingRootLayout.
    return rootView;
  }

  @NonNull
  public static DialogFragmentClpadBleSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClpadBleSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, since attachment is refused; with
    // attachToParent true and a null parent, the addView call below fails.
    View root = inflater.inflate(R.layout.dialog_fragment_clpad_ble_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClpadBleSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.pad_ble_setting_back_img;
      ImageView padBleSettingBackImg = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingBackImg == null) {
        break missingId;
      }

      id = R.id.pad_ble_setting_nav;
      ConstraintLayout padBleSettingNav = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingNav == null) {
        break missingId;
      }

      id = R.id.pad_ble_setting_private_btn;
      // Declared as TextView, so any TextView subclass with this ID passes the cast.
      TextView padBleSettingPrivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingPrivateBtn == null) {
        break missingId;
      }

      id = R.id.pad_ble_setting_recycler_view;
      RecyclerView padBleSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingRecyclerView == null) {
        break missingId;
      }

      // No lookup and no change to id: a root of another type throws ClassCastException at this
      // cast, before the title lookup runs.
      ConstraintLayout padBleSettingRootLayout = (ConstraintLayout) rootView;

      id = R.id.pad_ble_setting_title_txt;
      TextView padBleSettingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (padBleSettingTitleTxt == null) {
        break missingId;
      }

      return new DialogFragmentClpadBleSettingBinding((ConstraintLayout) rootView, padBleSettingBackImg,
          padBleSettingNav, padBleSettingPrivateBtn, padBleSettingRecyclerView,
          padBleSettingRootLayout, padBleSettingTitleTxt);
    }
    // id still holds whichever lookup failed; for example, a missing title text yields the title's
    // resource name, since the root cast above never touches id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
