/*
 * Wraps the item_setting_switch layout, holding its ConstraintLayout root, a SwitchCompat and a
 * title TextView. inflate builds the tree and passes the root to bind. bind fetches the switch
 * first and the title second, and constructs the binding only when both exist; otherwise it
 * throws, naming the absent view.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ItemSettingSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat settingsSwitchSwitch;

  @NonNull
  public final TextView settingsSwitchTitleTxt;

  private ItemSettingSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat settingsSwitchSwitch, @NonNull TextView settingsSwitchTitleTxt) {
    this.rootView = rootView;
    this.settingsSwitchSwitch = settingsSwitchSwitch;
    this.settingsSwitchTitleTxt = settingsSwitchTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_switch, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater, so it is attached after inflation. A
      // null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.settings_switch_switch;
      // findChildViewById is generic, so the result is cast to SwitchCompat by the assignment. A
      // view with this ID of an unrelated type raises ClassCastException instead of reaching the
      // null check.
      SwitchCompat settingsSwitchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitchSwitch == null) {
        break missingId;
      }

      id = R.id.settings_switch_title_txt;
      TextView settingsSwitchTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitchTitleTxt == null) {
        break missingId;
      }

      return new ItemSettingSwitchBinding((ConstraintLayout) rootView, settingsSwitchSwitch,
          settingsSwitchTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
