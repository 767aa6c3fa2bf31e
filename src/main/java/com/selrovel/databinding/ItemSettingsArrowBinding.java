/*
 * Wraps the item_settings_arrow layout, holding its ConstraintLayout root, an arrow ImageView and
 * two TextViews for title and value. inflate produces the view tree and hands its root to bind.
 * bind looks up the three children in field order and builds the instance through the private
 * constructor only if all are present. Any gap ends in an exception naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ItemSettingsArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingsArrowArrowImg;

  @NonNull
  public final TextView settingsArrowTitleTxt;

  @NonNull
  public final TextView settingsArrowValueTxt;

  private ItemSettingsArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsArrowArrowImg, @NonNull TextView settingsArrowTitleTxt,
      @NonNull TextView settingsArrowValueTxt) {
    this.rootView = rootView;
    this.settingsArrowArrowImg = settingsArrowArrowImg;
    this.settingsArrowTitleTxt = settingsArrowTitleTxt;
    this.settingsArrowValueTxt = settingsArrowValueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent, so the root is left detached and
    // no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsArrowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.settings_arrow_arrow_img;
      ImageView settingsArrowArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrowArrowImg == null) {
        break missingId;
      }

      id = R.id.settings_arrow_title_txt;
      TextView settingsArrowTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrowTitleTxt == null) {
        break missingId;
      }

      id = R.id.settings_arrow_value_txt;
      TextView settingsArrowValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrowValueTxt == null) {
        break missingId;
      }

      return new ItemSettingsArrowBinding((ConstraintLayout) rootView, settingsArrowArrowImg,
          settingsArrowTitleTxt, settingsArrowValueTxt);
    }
    // getResourceName turns the integer ID into its full package:type/entry name. For example, if
    // the arrow image and title are found but the value text is not, id still holds
    // settings_arrow_value_txt and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
