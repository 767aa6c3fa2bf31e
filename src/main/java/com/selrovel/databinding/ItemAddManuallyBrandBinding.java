/*
 * Binds the item_add_manually_brand layout, whose root is a CardView holding one TextView. The
 * inflate overloads inflate the layout and defer to bind, which finds the TextView by id. bind
 * then either wraps both views or throws a NullPointerException naming the missing id.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ItemAddManuallyBrandBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemBrandTitleTxt;

  private ItemAddManuallyBrandBinding(@NonNull CardView rootView,
      @NonNull TextView itemBrandTitleTxt) {
    this.rootView = rootView;
    this.itemBrandTitleTxt = itemBrandTitleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddManuallyBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddManuallyBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.item_add_manually_brand, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddManuallyBrandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.item_brand_title_txt;
      TextView itemBrandTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandTitleTxt == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException at this cast.
      return new ItemAddManuallyBrandBinding((CardView) rootView, itemBrandTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
