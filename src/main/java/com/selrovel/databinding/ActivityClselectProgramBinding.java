/*
 * Exposes the views of the activity_clselect_program layout: two CLSelectProgramView widgets under
 * separate IDs, a done Button, a title TextView and a ConstraintLayout nav area. inflate builds
 * the layout from its resource and hands the root to bind. bind looks up all five children by ID
 * in a fixed order and passes them to the private constructor, or throws naming the first one it
 * cannot find, so a returned binding has every field set.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.SelectProgramView.CLSelectProgramView;

public final class ActivityClselectProgramBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its type with selectProgramActWifiView; the two are told apart only by the ID each is
   * looked up with.
   */
  @NonNull
  public final CLSelectProgramView selectProgramActBleView;

  @NonNull
  public final Button selectProgramActDoneBtn;

  @NonNull
  public final TextView selectProgramActTitleTxt;

  @NonNull
  public final CLSelectProgramView selectProgramActWifiView;

  @NonNull
  public final ConstraintLayout selectProgramNavLayout;

  private ActivityClselectProgramBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull CLSelectProgramView selectProgramActBleView,
                                         @NonNull Button selectProgramActDoneBtn,
                                         @NonNull TextView selectProgramActTitleTxt,
                                         @NonNull CLSelectProgramView selectProgramActWifiView,
                                         @NonNull ConstraintLayout selectProgramNavLayout) {
    this.rootView = rootView;
    this.selectProgramActBleView = selectProgramActBleView;
    this.selectProgramActDoneBtn = selectProgramActDoneBtn;
    this.selectProgramActTitleTxt = selectProgramActTitleTxt;
    this.selectProgramActWifiView = selectProgramActWifiView;
    this.selectProgramNavLayout = selectProgramNavLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClselectProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent: the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClselectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent;
    // bind depends on that.
    View root = inflater.inflate(R.layout.activity_clselect_program, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClselectProgramBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value is readable on the error path.
    int id;
    // Lookup order is BLE view, done button, title, Wi-Fi view, then nav layout; any failure
    // breaks out and reports that view.
    missingId: {
      id = com.pww.R.id.select_program_act_ble_view;
      // A view with this ID that is not a CLSelectProgramView causes ClassCastException at this
      // assignment.
      CLSelectProgramView selectProgramActBleView = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramActBleView == null) {
        break missingId;
      }

      id = com.pww.R.id.select_program_act_done_btn;
      Button selectProgramActDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramActDoneBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.select_program_act_title_txt;
      TextView selectProgramActTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramActTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.select_program_act_wifi_view;
      CLSelectProgramView selectProgramActWifiView = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramActWifiView == null) {
        break missingId;
      }

      id = R.id.select_program_nav_layout;
      ConstraintLayout selectProgramNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramNavLayout == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout.
      return new ActivityClselectProgramBinding((ConstraintLayout) rootView,
          selectProgramActBleView, selectProgramActDoneBtn, selectProgramActTitleTxt,
          selectProgramActWifiView, selectProgramNavLayout);
    }
    // Resolves the missing ID to its package:type/entry name, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
