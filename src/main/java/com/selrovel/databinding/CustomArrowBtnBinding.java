/*
 * Binds the custom_arrow_btn layout, whose ConstraintLayout root also serves as arrowBtnContainer,
 * to an arrow image and a label text view. Both inflate overloads end in bind. bind casts the
 * root, then finds the two children by id and throws with the id's resource name if either is
 * missing.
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

public final class CustomArrowBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout arrowBtnContainer;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView buttonTxt;

  private CustomArrowBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout arrowBtnContainer, @NonNull ImageView arrowImg,
      @NonNull TextView buttonTxt) {
    this.rootView = rootView;
    this.arrowBtnContainer = arrowBtnContainer;
    this.arrowImg = arrowImg;
    this.buttonTxt = buttonTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomArrowBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomArrowBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.custom_arrow_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomArrowBtnBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The container is the root itself, so arrowBtnContainer and rootView refer to the same
      // object. No lookup can fail here, but the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      ConstraintLayout arrowBtnContainer = (ConstraintLayout) rootView;

      // The child ids come from com.pww.R while the layout id comes from com.selrovel.R; the
      // inflated tree must contain views with these ids, or the block breaks to the throw.
      id = com.pww.R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = com.pww.R.id.button_txt;
      TextView buttonTxt = ViewBindings.findChildViewById(rootView, id);
      if (buttonTxt == null) {
        break missingId;
      }

      return new CustomArrowBtnBinding((ConstraintLayout) rootView, arrowBtnContainer, arrowImg,
          buttonTxt);
    }
    // id still holds whichever of arrow_img or button_txt failed, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
