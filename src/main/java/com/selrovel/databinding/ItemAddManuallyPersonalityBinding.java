/*
 * Binds the item_add_manually_personality layout, a CardView root holding one ImageView and four
 * TextViews. inflate inflates the layout, attaches it to parent only on request, and passes the
 * root to bind. bind resolves the five children in a fixed order (description, image, name, slots,
 * ultimate mode) and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first absent view.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ItemAddManuallyPersonalityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemPersonalityDescriptionTxt;

  @NonNull
  public final ImageView itemPersonalityImg;

  @NonNull
  public final TextView itemPersonalityNameTxt;

  @NonNull
  public final TextView itemPersonalitySlotsTxt;

  @NonNull
  public final TextView itemPersonalityUltimateModeTxt;

  private ItemAddManuallyPersonalityBinding(@NonNull CardView rootView,
      @NonNull TextView itemPersonalityDescriptionTxt, @NonNull ImageView itemPersonalityImg,
      @NonNull TextView itemPersonalityNameTxt, @NonNull TextView itemPersonalitySlotsTxt,
      @NonNull TextView itemPersonalityUltimateModeTxt) {
    this.rootView = rootView;
    this.itemPersonalityDescriptionTxt = itemPersonalityDescriptionTxt;
    this.itemPersonalityImg = itemPersonalityImg;
    this.itemPersonalityNameTxt = itemPersonalityNameTxt;
    this.itemPersonalitySlotsTxt = itemPersonalitySlotsTxt;
    this.itemPersonalityUltimateModeTxt = itemPersonalityUltimateModeTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddManuallyPersonalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddManuallyPersonalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned view is the card itself.
    View root = inflater.inflate(R.layout.item_add_manually_personality, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddManuallyPersonalityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      // Only the first missing view is reported: if both name and slots are absent, the lookups
      // stop at name, and the message names item_personality_name_txt.
      id = R.id.item_personality_description_txt;
      TextView itemPersonalityDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalityDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.item_personality_img;
      ImageView itemPersonalityImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalityImg == null) {
        break missingId;
      }

      id = R.id.item_personality_name_txt;
      TextView itemPersonalityNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalityNameTxt == null) {
        break missingId;
      }

      id = R.id.item_personality_slots_txt;
      TextView itemPersonalitySlotsTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalitySlotsTxt == null) {
        break missingId;
      }

      id = R.id.item_personality_ultimate_mode_txt;
      TextView itemPersonalityUltimateModeTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalityUltimateModeTxt == null) {
        break missingId;
      }

      // The views are passed in the constructor's parameter order, which matters because four of
      // them share the TextView type and a swap would still compile.
      return new ItemAddManuallyPersonalityBinding((CardView) rootView,
          itemPersonalityDescriptionTxt, itemPersonalityImg, itemPersonalityNameTxt,
          itemPersonalitySlotsTxt, itemPersonalityUltimateModeTxt);
    }
    // getResourceName turns the int id held at the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
