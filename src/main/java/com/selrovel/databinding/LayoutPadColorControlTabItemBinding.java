/*
 * Binds layout_pad_color_control_tab_item, whose ConstraintLayout root holds an image and a text.
 * inflate creates the tree, and bind requires pad_item_img and then pad_item_text, failing with a
 * NullPointerException that names the first absent id; otherwise it stores both views together
 * with the root.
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

public final class LayoutPadColorControlTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView padItemImg;

  @NonNull
  public final TextView padItemText;

  /**
   * Not a separate child: bind assigns the root here, so padItemView and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout padItemView;

  private LayoutPadColorControlTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView padItemImg, @NonNull TextView padItemText,
      @NonNull ConstraintLayout padItemView) {
    this.rootView = rootView;
    this.padItemImg = padItemImg;
    this.padItemText = padItemText;
    this.padItemView = padItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPadColorControlTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and attached afterwards only on request. A true
   * flag with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutPadColorControlTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pad_color_control_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPadColorControlTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with pad_item_img present and pad_item_text absent, the second check breaks out
    // with id equal to R.id.pad_item_text. The return is skipped, and the message ends with that
    // id's full resource name.
    missingId: {
      id = R.id.pad_item_img;
      ImageView padItemImg = ViewBindings.findChildViewById(rootView, id);
      if (padItemImg == null) {
        break missingId;
      }

      id = R.id.pad_item_text;
      TextView padItemText = ViewBindings.findChildViewById(rootView, id);
      if (padItemText == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, before the
      // constructor runs.
      ConstraintLayout padItemView = (ConstraintLayout) rootView;

      return new LayoutPadColorControlTabItemBinding((ConstraintLayout) rootView, padItemImg,
          padItemText, padItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
