/*
 * Binds the info_dialog_item layout, a root ConstraintLayout holding a TextView and a Button.
 * inflate inflates the layout, optionally attaches it, and passes the root to bind, which looks up
 * both children by id and returns a binding or throws, naming the absent one.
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

public final class InfoDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Textviewname;

  @NonNull
  public final Button btnDel;

  private InfoDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Textviewname,
      @NonNull Button btnDel) {
    this.rootView = rootView;
    this.Textviewname = Textviewname;
    this.btnDel = btnDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the check below, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.info_dialog_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      // Lookups run in order, so if both views are missing, only Textviewname is reported.
      id = R.id.Textviewname;
      TextView Textviewname = ViewBindings.findChildViewById(rootView, id);
      if (Textviewname == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new InfoDialogItemBinding((ConstraintLayout) rootView, Textviewname, btnDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
