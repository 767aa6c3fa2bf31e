/*
 * Gives typed access to the views of the dialog_double_input resource: a background layout, a
 * button, and two pairs of a title TextView with an EditText. The inflate overloads build the tree
 * and defer to bind, which resolves all six children by id before any field is set, so a returned
 * binding never holds a null view. Callers read and edit the EditTexts directly through the public
 * fields.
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

public final class DialogDoubleInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final Button btnSavePop;

  @NonNull
  public final EditText firstTextName;

  @NonNull
  public final TextView firstTitleTxt;

  @NonNull
  public final EditText secondTextName;

  @NonNull
  public final TextView secondTitleTxt;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private DialogDoubleInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull Button btnSavePop,
      @NonNull EditText firstTextName, @NonNull TextView firstTitleTxt,
      @NonNull EditText secondTextName, @NonNull TextView secondTitleTxt) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.btnSavePop = btnSavePop;
    this.firstTextName = firstTextName;
    this.firstTitleTxt = firstTitleTxt;
    this.secondTextName = secondTextName;
    this.secondTitleTxt = secondTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the inflater does not add the view.
    View root = inflater.inflate(R.layout.dialog_double_input, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleInputBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first failure; if second_text_name is missing,
    // the four earlier views are found and discarded and id names second_text_name.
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

      id = com.pww.R.id.first_text_name;
      EditText firstTextName = ViewBindings.findChildViewById(rootView, id);
      if (firstTextName == null) {
        break missingId;
      }

      id = com.pww.R.id.first_title_txt;
      TextView firstTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.second_text_name;
      EditText secondTextName = ViewBindings.findChildViewById(rootView, id);
      if (secondTextName == null) {
        break missingId;
      }

      id = com.pww.R.id.second_title_txt;
      TextView secondTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogDoubleInputBinding((ConstraintLayout) rootView, bgLayout, btnSavePop,
          firstTextName, firstTitleTxt, secondTextName, secondTitleTxt);
    }
    // getResourceName turns the id saved at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
