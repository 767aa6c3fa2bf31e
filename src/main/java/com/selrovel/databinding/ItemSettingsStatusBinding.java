/*
 * Wraps the item_settings_status layout, holding its ConstraintLayout root and two TextViews, one
 * for a title and one for a value. inflate builds the tree and calls bind. bind resolves both
 * children by ID and constructs the binding only when both exist; otherwise it throws with the
 * name of the missing ID.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ItemSettingsStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsStatusTitleTxt;

  @NonNull
  public final TextView settingsStatusValueTxt;

  private ItemSettingsStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsStatusTitleTxt, @NonNull TextView settingsStatusValueTxt) {
    this.rootView = rootView;
    this.settingsStatusTitleTxt = settingsStatusTitleTxt;
    this.settingsStatusValueTxt = settingsStatusValueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View return type that ViewBinding
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemSettingsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.settings_status_title_txt;
      TextView settingsStatusTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsStatusTitleTxt == null) {
        break missingId;
      }

      id = R.id.settings_status_value_txt;
      TextView settingsStatusValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsStatusValueTxt == null) {
        break missingId;
      }

      // Title and value are both TextViews, so the compiler cannot catch them being passed in
      // swapped order. The constructor's parameter order must match these arguments.
      return new ItemSettingsStatusBinding((ConstraintLayout) rootView, settingsStatusTitleTxt,
          settingsStatusValueTxt);
    }
    // The message names the first missing child. If the title is found but the value is not, it
    // names settings_status_value_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
