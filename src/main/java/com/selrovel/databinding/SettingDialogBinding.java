/*
 * Binds the setting dialog layout, whose root is a LinearLayout, to fields for a button, a title
 * TextView, an EditText and the root itself. The inflate overloads inflate the layout and pass it
 * to bind. bind finds each child by id and throws a NullPointerException that names the first id
 * it cannot find.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class SettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSavePop;

  @NonNull
  public final LinearLayout createUserDialogView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText textName;

  private SettingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSavePop,
      @NonNull LinearLayout createUserDialogView, @NonNull TextView dialogTitle,
      @NonNull EditText textName) {
    this.rootView = rootView;
    this.btnSavePop = btnSavePop;
    this.createUserDialogView = createUserDialogView;
    this.dialogTitle = dialogTitle;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params, and the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // Ids come from both com.pww.R and com.selrovel.R, so both must define the ids this layout
      // uses.
      id = com.pww.R.id.btn_save_pop;
      Button btnSavePop = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePop == null) {
        break missingId;
      }

      // createUserDialogView is the root view itself, not a looked-up child, so it needs no null
      // check and can never trigger the missing-view exception.
      LinearLayout createUserDialogView = (LinearLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      EditText textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root and createUserDialogView are the same object, so both fields refer to one
      // LinearLayout.
      return new SettingDialogBinding((LinearLayout) rootView, btnSavePop, createUserDialogView,
          dialogTitle, textName);
    }
    // id still holds the last id that was tried, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
