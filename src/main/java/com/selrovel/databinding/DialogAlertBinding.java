/*
 * Gives typed access to the views of the dialog_alert layout: a background ConstraintLayout, two
 * buttons, two title and tip TextViews and two plain line views. Callers inflate it through either
 * inflate overload or call bind on a root they already have. bind resolves all seven children in a
 * fixed order and builds the holder only if every one exists. All references are final and cannot
 * be reassigned after construction.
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

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found inside the root; it is distinct from rootView, which stays
   * private and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout alertBgLayout;

  @NonNull
  public final Button alertCancelBtn;

  @NonNull
  public final Button alertConfirmBen;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View alertHorLineView;

  @NonNull
  public final TextView alertTipsTxt;

  @NonNull
  public final TextView alertTitleTxt;

  @NonNull
  public final View alertVerLineView;

  private DialogAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertBgLayout, @NonNull Button alertCancelBtn,
      @NonNull Button alertConfirmBen, @NonNull View alertHorLineView,
      @NonNull TextView alertTipsTxt, @NonNull TextView alertTitleTxt,
      @NonNull View alertVerLineView) {
    this.rootView = rootView;
    this.alertBgLayout = alertBgLayout;
    this.alertCancelBtn = alertCancelBtn;
    this.alertConfirmBen = alertConfirmBen;
    this.alertHorLineView = alertHorLineView;
    this.alertTipsTxt = alertTipsTxt;
    this.alertTitleTxt = alertTitleTxt;
    this.alertVerLineView = alertVerLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, leaving the caller to place getRoot
    // wherever it likes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent keeps the root's layout params from the XML; attaching is handled by the
    // following check rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Seven lookups run in the same order as the constructor parameters; each failure jumps past
    // the return with id set to the child that was missing.
    missingId: {
      id = com.pww.R.id.alert_bg_layout;
      ConstraintLayout alertBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.alert_cancel_btn;
      Button alertCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertCancelBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.alert_confirm_ben;
      Button alertConfirmBen = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirmBen == null) {
        break missingId;
      }

      // This id and alert_ver_line_view come from a different R class than the other lookups, but
      // they are resolved the same way.
      id = R.id.alert_hor_line_view;
      View alertHorLineView = ViewBindings.findChildViewById(rootView, id);
      if (alertHorLineView == null) {
        break missingId;
      }

      id = com.pww.R.id.alert_tips_txt;
      TextView alertTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertTipsTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.alert_title_txt;
      TextView alertTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleTxt == null) {
        break missingId;
      }

      id = R.id.alert_ver_line_view;
      View alertVerLineView = ViewBindings.findChildViewById(rootView, id);
      if (alertVerLineView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all children are confirmed,
      // so a wrong root type fails with ClassCastException.
      return new DialogAlertBinding((ConstraintLayout) rootView, alertBgLayout, alertCancelBtn,
          alertConfirmBen, alertHorLineView, alertTipsTxt, alertTitleTxt, alertVerLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view except alert_tips_txt exists, the message reports that id, even
    // though the title and vertical line views were never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
