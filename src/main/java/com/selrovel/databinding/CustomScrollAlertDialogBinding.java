/*
 * Maps the custom_scroll_alert_dialog layout onto seven typed fields: a scroll view, a background
 * ConstraintLayout, cancel and commit buttons, content and title texts, and an instructions
 * LinearLayout. Callers get an instance through inflate, which creates and optionally attaches the
 * root before calling bind, or through bind on an existing root. bind checks every child in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find, so a returned
 * instance has all seven references set.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class CustomScrollAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly like its type; the field name takes precedence wherever ScrollView appears as an
   * expression in this class.
   */
  @NonNull
  public final ScrollView ScrollView;

  /**
   * A ConstraintLayout found by ID under the root, separate from the rootView field.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout instructionsView;

  @NonNull
  public final TextView titleTxt;

  private CustomScrollAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView ScrollView, @NonNull ConstraintLayout bg, @NonNull Button cancelBtn,
      @NonNull Button commitBtn, @NonNull TextView content, @NonNull LinearLayout instructionsView,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.bg = bg;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.content = content;
    this.instructionsView = instructionsView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomScrollAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomScrollAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the explicit addView below is the only place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.custom_scroll_alert_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomScrollAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // A single labeled block replaces seven separate throws: any null lookup breaks to the shared
    // error path with id set to that view's ID.
    missingId: {
      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = com.pww.R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.commit_btn;
      Button commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // If instructions_view is absent the method reports it even when the title would also be
      // missing, because the title is looked up afterwards.
      id = R.id.instructions_view;
      LinearLayout instructionsView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsView == null) {
        break missingId;
      }

      id = com.pww.R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found and throws
      // ClassCastException for any other root type.
      return new CustomScrollAlertDialogBinding((ConstraintLayout) rootView, ScrollView, bg,
          cancelBtn, commitBtn, content, instructionsView, titleTxt);
    }
    // Only a break reaches this point; the thrown message names the one ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
