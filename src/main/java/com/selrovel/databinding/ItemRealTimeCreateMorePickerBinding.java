/*
 * Wraps the item_real_time_create_more_picker layout. inflate builds the view tree and passes its
 * root to bind. bind finds two ImageViews and a TextView by ID and hands them to the private
 * constructor. Because bind either sets every field or throws, a returned instance never holds a
 * missing view, and getRoot returns the same ConstraintLayout that was bound.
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

public final class ItemRealTimeCreateMorePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRealTimeCreateBlinkImg;

  @NonNull
  public final TextView itemRealTimeCreateNameTxt;

  @NonNull
  public final ImageView itemRealTimeCreateSelectedImg;

  private ItemRealTimeCreateMorePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemRealTimeCreateBlinkImg, @NonNull TextView itemRealTimeCreateNameTxt,
      @NonNull ImageView itemRealTimeCreateSelectedImg) {
    this.rootView = rootView;
    this.itemRealTimeCreateBlinkImg = itemRealTimeCreateBlinkImg;
    this.itemRealTimeCreateNameTxt = itemRealTimeCreateNameTxt;
    this.itemRealTimeCreateSelectedImg = itemRealTimeCreateSelectedImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealTimeCreateMorePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealTimeCreateMorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it, and attaching is done
    // below instead. With attachToParent true and a null parent, the call to parent.addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_real_time_create_more_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealTimeCreateMorePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_real_time_create_blink_img;
      ImageView itemRealTimeCreateBlinkImg = ViewBindings.findChildViewById(rootView, id);
      if (itemRealTimeCreateBlinkImg == null) {
        break missingId;
      }

      id = R.id.item_real_time_create_name_txt;
      TextView itemRealTimeCreateNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemRealTimeCreateNameTxt == null) {
        break missingId;
      }

      id = R.id.item_real_time_create_selected_img;
      ImageView itemRealTimeCreateSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (itemRealTimeCreateSelectedImg == null) {
        break missingId;
      }

      return new ItemRealTimeCreateMorePickerBinding((ConstraintLayout) rootView,
          itemRealTimeCreateBlinkImg, itemRealTimeCreateNameTxt, itemRealTimeCreateSelectedImg);
    }
    // This point is reached only by a break, with id left at the first lookup that failed. For
    // example, if the blink image is found but the name text is not, id is
    // item_real_time_create_name_txt, so the message names that resource and never the selected
    // image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
