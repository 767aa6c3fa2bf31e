/*
 * Binds the custom_txt_arrow_button_view layout to an arrow image, an arrow title, a
 * clickable-area layout and its text. inflate builds the view tree and passes it to bind, which
 * finds the four children by ID in order. A missing child makes bind throw a NullPointerException
 * with that ID's resource name; otherwise it returns an instance with all references set.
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

public final class CustomTxtArrowButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView arrowTitleTxt;

  /**
   * Despite its name this is a ConstraintLayout, found by ID under the root and separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final TextView buttonTxt;

  private CustomTxtArrowButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImg, @NonNull TextView arrowTitleTxt,
      @NonNull ConstraintLayout button, @NonNull TextView buttonTxt) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.arrowTitleTxt = arrowTitleTxt;
    this.button = button;
    this.buttonTxt = buttonTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTxtArrowButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTxtArrowButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that only the addView below attaches the root.
    View root = inflater.inflate(R.layout.custom_txt_arrow_button_view, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTxtArrowButtonViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Lookups run arrow image, arrow title, button, button text; the first miss breaks out with id
    // set to that view's ID.
    missingId: {
      id = com.pww.R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = com.pww.R.id.arrow_title_txt;
      TextView arrowTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (arrowTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.button;
      ConstraintLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.pww.R.id.button_txt;
      TextView buttonTxt = ViewBindings.findChildViewById(rootView, id);
      if (buttonTxt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four children are found.
      return new CustomTxtArrowButtonViewBinding((ConstraintLayout) rootView, arrowImg,
          arrowTitleTxt, button, buttonTxt);
    }
    // Only the first missing ID is reported, since lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
