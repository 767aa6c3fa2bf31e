/*
 * Gives typed access to the views of the dialog_dmx_auto_layout resource. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up five required children by id and
 * passes them, with the root, to the private constructor. All fields are final, so one binding
 * matches exactly one inflated tree; callers use getRoot as the dialog content and reach the
 * button and texts through the public fields.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class DialogDmxAutoLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogDmxAutoBgLayout;

  @NonNull
  public final Button dialogDmxAutoConfirmBtn;

  @NonNull
  public final View dialogDmxAutoLine;

  @NonNull
  public final TextView dialogDmxAutoTipsTxt;

  @NonNull
  public final TextView dialogDmxAutoTitleTxt;

  private DialogDmxAutoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogDmxAutoBgLayout, @NonNull Button dialogDmxAutoConfirmBtn,
      @NonNull View dialogDmxAutoLine, @NonNull TextView dialogDmxAutoTipsTxt,
      @NonNull TextView dialogDmxAutoTitleTxt) {
    this.rootView = rootView;
    this.dialogDmxAutoBgLayout = dialogDmxAutoBgLayout;
    this.dialogDmxAutoConfirmBtn = dialogDmxAutoConfirmBtn;
    this.dialogDmxAutoLine = dialogDmxAutoLine;
    this.dialogDmxAutoTipsTxt = dialogDmxAutoTipsTxt;
    this.dialogDmxAutoTitleTxt = dialogDmxAutoTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDmxAutoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDmxAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; adding is done below only on request.
    View root = inflater.inflate(R.layout.dialog_dmx_auto_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDmxAutoLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Children are checked in field order; for example, if only the tips text is absent, the first
    // three finds succeed and id is left at dialog_dmx_auto_tips_txt when control leaves the
    // block.
    missingId: {
      id = com.pww.R.id.dialog_dmx_auto_bg_layout;
      ConstraintLayout dialogDmxAutoBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDmxAutoBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.dialog_dmx_auto_confirm_btn;
      Button dialogDmxAutoConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogDmxAutoConfirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_dmx_auto_line;
      View dialogDmxAutoLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogDmxAutoLine == null) {
        break missingId;
      }

      id = R.id.dialog_dmx_auto_tips_txt;
      TextView dialogDmxAutoTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogDmxAutoTipsTxt == null) {
        break missingId;
      }

      id = R.id.dialog_dmx_auto_title_txt;
      TextView dialogDmxAutoTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogDmxAutoTitleTxt == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new DialogDmxAutoLayoutBinding((ConstraintLayout) rootView, dialogDmxAutoBgLayout,
          dialogDmxAutoConfirmBtn, dialogDmxAutoLine, dialogDmxAutoTipsTxt, dialogDmxAutoTitleTxt);
    }
    // Reached only by a break; the numeric id becomes its full resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
