/*
 * Binds the item_add_manually_model layout, a CardView root with an ImageView and a TextView. The
 * two inflate overloads funnel into bind, which checks the image first and then the title. A
 * caller therefore gets either a fully populated binding or an exception naming the first missing
 * view.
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

public final class ItemAddManuallyModelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemModelImg;

  @NonNull
  public final TextView itemModelTitleTxt;

  private ItemAddManuallyModelBinding(@NonNull CardView rootView, @NonNull ImageView itemModelImg,
      @NonNull TextView itemModelTitleTxt) {
    this.rootView = rootView;
    this.itemModelImg = itemModelImg;
    this.itemModelTitleTxt = itemModelTitleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddManuallyModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root's layout params are not generated from any
    // container and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddManuallyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_manually_model, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddManuallyModelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.item_model_img;
      ImageView itemModelImg = ViewBindings.findChildViewById(rootView, id);
      if (itemModelImg == null) {
        break missingId;
      }

      // Reached only after itemModelImg was found; if this lookup fails, the error names the title
      // view.
      id = R.id.item_model_title_txt;
      TextView itemModelTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemModelTitleTxt == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a CardView.
      return new ItemAddManuallyModelBinding((CardView) rootView, itemModelImg, itemModelTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
