/*
 * Wraps the item_settings_pop_select layout, holding its ConstraintLayout root, a Button and a
 * title TextView. inflate builds the tree and calls bind. bind finds the button first and the
 * title second, and only constructs the binding when both are present. Otherwise it throws, so the
 * public fields are never null.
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

public final class ItemSettingsPopSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button settingsPopSelectBtn;

  @NonNull
  public final TextView settingsPopSelectTitleTxt;

  private ItemSettingsPopSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button settingsPopSelectBtn, @NonNull TextView settingsPopSelectTitleTxt) {
    this.rootView = rootView;
    this.settingsPopSelectBtn = settingsPopSelectBtn;
    this.settingsPopSelectTitleTxt = settingsPopSelectTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsPopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsPopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item root. With true, LayoutInflater would return
    // the parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_settings_pop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsPopSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.settings_pop_select_btn;
      Button settingsPopSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsPopSelectBtn == null) {
        break missingId;
      }

      id = R.id.settings_pop_select_title_txt;
      TextView settingsPopSelectTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsPopSelectTitleTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails this cast with
      // ClassCastException after both lookups have succeeded.
      return new ItemSettingsPopSelectBinding((ConstraintLayout) rootView, settingsPopSelectBtn,
          settingsPopSelectTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
