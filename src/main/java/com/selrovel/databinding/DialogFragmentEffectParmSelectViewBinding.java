/*
 * Binds the dialog_fragment_effect_parm_select_view layout to typed fields. Both inflate overloads
 * end in bind, which finds four required children in order and throws a NullPointerException
 * naming the first absent one. rootLayout and the private rootView are the same object, both taken
 * from casts of the root.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class DialogFragmentEffectParmSelectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Refers to the root view itself rather than a child, so bind needs no lookup for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTxt;

  private DialogFragmentEffectParmSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeBtn, @NonNull ImageView closeImg, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.closeImg = closeImg;
    this.recyclerview = recyclerview;
    this.rootLayout = rootLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEffectParmSelectViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEffectParmSelectViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params; the manual addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_effect_parm_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws only after any addView, so on failure the root may already sit in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEffectParmSelectViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = com.pww.R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = com.pww.R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // A cast, not a search: it throws ClassCastException for a root of another type and leaves
      // id holding the recyclerview ID, which never reaches the message because no break follows.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = com.pww.R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new DialogFragmentEffectParmSelectViewBinding((ConstraintLayout) rootView, closeBtn,
          closeImg, recyclerview, rootLayout, titleTxt);
    }
    // Resolves the failing ID into its full resource name; if only the close image is absent, the
    // close button lookup has already passed and the message names the close image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
