/*
 * Binds the save dialog layout to typed fields for its root ConstraintLayout, an inner
 * ConstraintLayout, a button, an EditText and a title TextView. Both inflate overloads end in
 * bind, which looks up each required child by id and throws if one is missing. The ids are read
 * from two R classes, com.pww.R and com.selrovel.R, so each id must resolve to a view inside this
 * layout.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class SaveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final Button btnSavePop;

  @NonNull
  public final EditText textName;

  @NonNull
  public final TextView titleTxt;

  private SaveDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgLayout,
      @NonNull Button btnSavePop, @NonNull EditText textName, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.btnSavePop = btnSavePop;
    this.textName = textName;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // leaving the attach step to the explicit addView below.
    View root = inflater.inflate(R.layout.save_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first view that was
    // not found.
    missingId: {
      id = com.pww.R.id.bg_layout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.btn_save_pop;
      Button btnSavePop = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePop == null) {
        break missingId;
      }

      id = R.id.text_name;
      EditText textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = com.pww.R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new SaveDialogBinding((ConstraintLayout) rootView, bgLayout, btnSavePop, textName,
          titleTxt);
    }
    // If the btn_save_pop lookup returns null, id still holds that id, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
