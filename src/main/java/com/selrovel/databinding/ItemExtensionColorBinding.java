/*
 * Binds the item_extension_color layout, a CardView root with five image views and one text view,
 * and holds them in final fields for direct use. inflate creates the tree and delegates to bind,
 * which looks up each id under the root in a fixed order and throws for the first one that is
 * absent, so a returned binding never holds a null view. Instances come only from bind, because
 * the constructor is private.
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

public final class ItemExtensionColorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView borderImg;

  @NonNull
  public final ImageView itemIconImg;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView itemMaskImg;

  /**
   * The item_txt and border_img ids are also looked up by other bindings here; findChildViewById
   * limits each search to this root, so the same id in another item does not interfere.
   */
  @NonNull
  public final TextView itemTxt;

  @NonNull
  public final ImageView selectImg;

  private ItemExtensionColorBinding(@NonNull CardView rootView, @NonNull ImageView borderImg,
      @NonNull ImageView itemIconImg, @NonNull ImageView itemImg, @NonNull ImageView itemMaskImg,
      @NonNull TextView itemTxt, @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.borderImg = borderImg;
    this.itemIconImg = itemIconImg;
    this.itemImg = itemImg;
    this.itemMaskImg = itemMaskImg;
    this.itemTxt = itemTxt;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtensionColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtensionColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_extension_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtensionColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The order border, icon, image, mask, text, select fixes which id the error names: a tree
      // missing both item_img and select_img reports item_img.
      id = R.id.border_img;
      ImageView borderImg = ViewBindings.findChildViewById(rootView, id);
      if (borderImg == null) {
        break missingId;
      }

      id = R.id.item_icon_img;
      ImageView itemIconImg = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImg == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_mask_img;
      ImageView itemMaskImg = ViewBindings.findChildViewById(rootView, id);
      if (itemMaskImg == null) {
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

      // Reached only after all six lookups return non-null; the CardView cast is the last check,
      // and it is on the root's type.
      return new ItemExtensionColorBinding((CardView) rootView, borderImg, itemIconImg, itemImg,
          itemMaskImg, itemTxt, selectImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
