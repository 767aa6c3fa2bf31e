/*
 * Binds the item_gel layout, a CardView root with three image views and one text view, the same
 * set as the extension color item minus its icon and mask images. Callers use inflate to build the
 * tree, or bind on an existing root; bind checks the four ids in order and throws naming the first
 * one not found.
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

public final class ItemGelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView borderImg;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTxt;

  @NonNull
  public final ImageView selectImg;

  private ItemGelBinding(@NonNull CardView rootView, @NonNull ImageView borderImg,
      @NonNull ImageView itemImg, @NonNull TextView itemTxt, @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.borderImg = borderImg;
    this.itemImg = itemImg;
    this.itemTxt = itemTxt;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file have nothing to be built
    // against, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Only these four ids are required; views under the root with other ids are not looked up
      // and cannot be reached through this binding.
      id = R.id.border_img;
      ImageView borderImg = ViewBindings.findChildViewById(rootView, id);
      if (borderImg == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_txt;
      TextView itemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      return new ItemGelBinding((CardView) rootView, borderImg, itemImg, itemTxt, selectImg);
    }
    // id still holds the lookup that failed, for example R.id.item_txt if the border and image
    // were found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
