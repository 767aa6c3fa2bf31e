/*
 * Binds the custom_select_program_view layout, whose root ConstraintLayout doubles as the
 * background layout, to two images and two texts. inflate creates the root and passes it to bind.
 * bind takes the root itself as selectProgramBgLayout and then looks up the four children by ID.
 * An instance is built only when all four are found; otherwise bind throws, naming the first
 * missing ID.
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

public final class CustomSelectProgramViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout selectProgramBgLayout;

  @NonNull
  public final ImageView selectProgramContentImg;

  @NonNull
  public final TextView selectProgramDeputyTxt;

  @NonNull
  public final TextView selectProgramMainTxt;

  @NonNull
  public final ImageView selectProgramSelectImg;

  private CustomSelectProgramViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectProgramBgLayout, @NonNull ImageView selectProgramContentImg,
      @NonNull TextView selectProgramDeputyTxt, @NonNull TextView selectProgramMainTxt,
      @NonNull ImageView selectProgramSelectImg) {
    this.rootView = rootView;
    this.selectProgramBgLayout = selectProgramBgLayout;
    this.selectProgramContentImg = selectProgramContentImg;
    this.selectProgramDeputyTxt = selectProgramDeputyTxt;
    this.selectProgramMainTxt = selectProgramMainTxt;
    this.selectProgramSelectImg = selectProgramSelectImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectProgramViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectProgramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attach is forced off and handled by addView below.
    View root = inflater.inflate(R.layout.custom_select_program_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectProgramViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      // No lookup is needed for the background layout since it is the root; this cast runs before
      // any child lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing view can be reported.
      ConstraintLayout selectProgramBgLayout = (ConstraintLayout) rootView;

      // Only four IDs are checked, so id is first assigned here and always holds one of these four
      // when the throw is reached.
      id = com.pww.R.id.select_program_content_img;
      ImageView selectProgramContentImg = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramContentImg == null) {
        break missingId;
      }

      id = com.pww.R.id.select_program_deputy_txt;
      TextView selectProgramDeputyTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramDeputyTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.select_program_main_txt;
      TextView selectProgramMainTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramMainTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.select_program_select_img;
      ImageView selectProgramSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramSelectImg == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as selectProgramBgLayout, so
      // both fields point at one view.
      return new CustomSelectProgramViewBinding((ConstraintLayout) rootView,
          selectProgramBgLayout, selectProgramContentImg, selectProgramDeputyTxt,
          selectProgramMainTxt, selectProgramSelectImg);
    }
    // Example: if the content image and deputy text are found but the main text is not, the
    // message names select_program_main_txt and the select image is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
