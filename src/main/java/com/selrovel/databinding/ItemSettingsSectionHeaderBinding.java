/*
 * Wraps the item_settings_section_header layout, holding its ConstraintLayout root and one title
 * TextView. inflate builds the view tree and passes the root to bind. bind finds the title by ID
 * and either returns a complete binding or throws.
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

public final class ItemSettingsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsSectionHeaderTitleTxt;

  private ItemSettingsSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsSectionHeaderTitleTxt) {
    this.rootView = rootView;
    this.settingsSectionHeaderTitleTxt = settingsSectionHeaderTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSectionHeaderBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that, if the title is absent, the code after the labelled
    // block can still report which resource was expected.
    int id;
    missingId: {
      id = R.id.settings_section_header_title_txt;
      TextView settingsSectionHeaderTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsSectionHeaderTitleTxt == null) {
        break missingId;
      }

      return new ItemSettingsSectionHeaderBinding((ConstraintLayout) rootView,
          settingsSectionHeaderTitleTxt);
    }
    // Only one lookup exists, so any failure here names settings_section_header_title_txt in the
    // resource's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
