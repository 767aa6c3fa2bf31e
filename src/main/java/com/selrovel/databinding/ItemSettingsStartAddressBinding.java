/*
 * Wraps the item_settings_start_address layout, holding its ConstraintLayout root plus eight
 * views: an EditText, two Buttons and five TextViews. inflate builds the tree and passes the root
 * to bind. bind resolves the eight children one by one in field order and calls the private
 * constructor only after every lookup succeeds. Because each field is final and set once there, an
 * instance either has all eight views or is never created. A missing child stops bind at that
 * point with an exception naming it.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ItemSettingsStartAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsStartAddressItemAddressTitleTxt;

  @NonNull
  public final Button settingsStartAddressItemDiscardBtn;

  @NonNull
  public final EditText settingsStartAddressItemInputEdit;

  @NonNull
  public final TextView settingsStartAddressItemInputInvalidTipsTxt;

  @NonNull
  public final Button settingsStartAddressItemNextSlotBtn;

  @NonNull
  public final TextView settingsStartAddressItemRangeInvalidTipsTxt;

  @NonNull
  public final TextView settingsStartAddressItemRangeTitleTxt;

  @NonNull
  public final TextView settingsStartAddressItemRangeValueTxt;

  /**
   * The constructor takes the views in the same order bind finds them. Since several parameters
   * share a type, this order must stay in step with the argument list of the return in bind, or
   * views would land in the wrong fields without any compile error.
   */
  private ItemSettingsStartAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsStartAddressItemAddressTitleTxt,
      @NonNull Button settingsStartAddressItemDiscardBtn,
      @NonNull EditText settingsStartAddressItemInputEdit,
      @NonNull TextView settingsStartAddressItemInputInvalidTipsTxt,
      @NonNull Button settingsStartAddressItemNextSlotBtn,
      @NonNull TextView settingsStartAddressItemRangeInvalidTipsTxt,
      @NonNull TextView settingsStartAddressItemRangeTitleTxt,
      @NonNull TextView settingsStartAddressItemRangeValueTxt) {
    this.rootView = rootView;
    this.settingsStartAddressItemAddressTitleTxt = settingsStartAddressItemAddressTitleTxt;
    this.settingsStartAddressItemDiscardBtn = settingsStartAddressItemDiscardBtn;
    this.settingsStartAddressItemInputEdit = settingsStartAddressItemInputEdit;
    this.settingsStartAddressItemInputInvalidTipsTxt = settingsStartAddressItemInputInvalidTipsTxt;
    this.settingsStartAddressItemNextSlotBtn = settingsStartAddressItemNextSlotBtn;
    this.settingsStartAddressItemRangeInvalidTipsTxt = settingsStartAddressItemRangeInvalidTipsTxt;
    this.settingsStartAddressItemRangeTitleTxt = settingsStartAddressItemRangeTitleTxt;
    this.settingsStartAddressItemRangeValueTxt = settingsStartAddressItemRangeValueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsStartAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsStartAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item's own root. LayoutInflater given true would
    // return the parent itself, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_settings_start_address, parent, false);
    if (attachToParent) {
      // This is only reached when the caller asks to attach. A null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsStartAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.settings_start_address_item_address_title_txt;
      TextView settingsStartAddressItemAddressTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartAddressItemAddressTitleTxt == null) {
        break missingId;
      }

      id = R.id.settings_start_address_item_discard_btn;
      Button settingsStartAddressItemDiscardBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartAddressItemDiscardBtn == null) {
        break missingId;
      }

      id = R.id.settings_start_address_item_input_edit;
      // The generic lookup casts the found view by assignment. An element with this ID that is not
      // an EditText therefore raises ClassCastException rather than reaching the null check.
      EditText settingsStartAddressItemInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartAddressItemInputEdit == null) {
        break missingId;
      }

      id = R.id.settings_start_address_item_input_invalid_tips_txt;
      TextView settingsStartAddressItemInputInvalidTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartAddressItemInputInvalidTipsTxt == null) {
        break missingId;
      }

      id = R.id.settings_start_address_item_next_slot_btn;
      Button settingsStartAddressItemNextSlotBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartAddressItemNextSlotBtn == null) {
        break missingId;
      }

      id = R.id.settings_start_address_item_range_invalid_tips_txt;
      TextView settingsStartAddressItemRangeInvalidTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartAddressItemRangeInvalidTipsTxt == null) {
        break missingId;
      }

      id = R.id.settings_start_address_item_range_title_txt;
      TextView settingsStartAddressItemRangeTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartAddressItemRangeTitleTxt == null) {
        break missingId;
      }

      id = R.id.settings_start_address_item_range_value_txt;
      TextView settingsStartAddressItemRangeValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartAddressItemRangeValueTxt == null) {
        break missingId;
      }

      // The five TextViews are interchangeable to the compiler, so a swapped argument here would
      // bind one text to another's field without any error. The cast also needs the root to be a
      // ConstraintLayout.
      return new ItemSettingsStartAddressBinding((ConstraintLayout) rootView,
          settingsStartAddressItemAddressTitleTxt, settingsStartAddressItemDiscardBtn,
          settingsStartAddressItemInputEdit, settingsStartAddressItemInputInvalidTipsTxt,
          settingsStartAddressItemNextSlotBtn, settingsStartAddressItemRangeInvalidTipsTxt,
          settingsStartAddressItemRangeTitleTxt, settingsStartAddressItemRangeValueTxt);
    }
    // Lookups run in field order and stop at the first gap. For example, if the title, discard
    // button and input field exist but the input-invalid tips text does not, id holds
    // settings_start_address_item_input_invalid_tips_txt, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
