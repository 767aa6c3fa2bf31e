/*
 * Binds the custom_read_only_scroll_alert_dialog layout, giving typed access to a scroll view, a
 * background layout, cancel and commit buttons, a content text, an instructions container and a
 * title. inflate builds the view tree and passes it to bind; bind resolves seven children by ID
 * and either builds the instance or throws for the first one it cannot find. Fields are final and
 * set only by the private constructor, so the view references do not change after binding.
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

public final class CustomReadOnlyScrollAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named ScrollView, the same as its type; in expressions inside this class the name
   * refers to the field, and in type positions it still refers to android.widget.ScrollView.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final ConstraintLayout bg;

  /**
   * Cancel and commit are both plain Buttons, so callers tell them apart only by which field they
   * use.
   */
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

  private CustomReadOnlyScrollAlertDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomReadOnlyScrollAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReadOnlyScrollAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.custom_read_only_scroll_alert_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReadOnlyScrollAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Seven lookups run in declaration order; breaking out keeps id pointing at the first missing
    // view.
    missingId: {
      id = R.id.ScrollView;
      // The local variable reuses the type's name, so after this line ScrollView in an expression
      // means the found view.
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

      id = R.id.instructions_view;
      LinearLayout instructionsView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsView == null) {
        break missingId;
      }

      // The title is checked last, so it is only reported missing when all six earlier views were
      // found.
      id = com.pww.R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new CustomReadOnlyScrollAlertDialogBinding((ConstraintLayout) rootView, ScrollView, bg,
          cancelBtn, commitBtn, content, instructionsView, titleTxt);
    }
    // getResourceName turns the numeric id into its full resource name so the message can name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
