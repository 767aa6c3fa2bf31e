/*
 * Provides typed handles to the views of the dialog_create_group layout: a background
 * ConstraintLayout, two buttons, an EditText, two TextViews and two plain line views. Either
 * inflate overload inflates that layout and passes it to bind, which resolves the eight children
 * in declaration order. If any child is absent bind throws naming it, so a constructed holder has
 * every field non-null. The private root is reachable only through getRoot.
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

public final class DialogCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root; rootView itself is private and reached through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout createGroupBgLayout;

  @NonNull
  public final Button createGroupCancelBtn;

  @NonNull
  public final Button createGroupConfirmBen;

  /**
   * The only input field in this binding; it is typed as EditText, so text can be read from it
   * without a cast.
   */
  @NonNull
  public final EditText createGroupEditTxt;

  /**
   * Plain View type: the lookup accepts whatever widget class carries this id.
   */
  @NonNull
  public final View createGroupHorLineView;

  @NonNull
  public final TextView createGroupTipsTxt;

  @NonNull
  public final TextView createGroupTitleTxt;

  /**
   * Like the horizontal line view, held as plain View, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View createGroupVerLineView;

  private DialogCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout createGroupBgLayout, @NonNull Button createGroupCancelBtn,
      @NonNull Button createGroupConfirmBen, @NonNull EditText createGroupEditTxt,
      @NonNull View createGroupHorLineView, @NonNull TextView createGroupTipsTxt,
      @NonNull TextView createGroupTitleTxt, @NonNull View createGroupVerLineView) {
    this.rootView = rootView;
    this.createGroupBgLayout = createGroupBgLayout;
    this.createGroupCancelBtn = createGroupCancelBtn;
    this.createGroupConfirmBen = createGroupConfirmBen;
    this.createGroupEditTxt = createGroupEditTxt;
    this.createGroupHorLineView = createGroupHorLineView;
    this.createGroupTipsTxt = createGroupTipsTxt;
    this.createGroupTitleTxt = createGroupTitleTxt;
    this.createGroupVerLineView = createGroupVerLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, the view to hand to a dialog or container.
    return rootView;
  }

  @NonNull
  public static DialogCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root and adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent decides separately whether addView
    // runs, and true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup here uses the same R class, and eight of them run in turn; each absent view
    // exits the block with its id stored.
    missingId: {
      id = R.id.create_group_bg_layout;
      ConstraintLayout createGroupBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (createGroupBgLayout == null) {
        break missingId;
      }

      id = R.id.create_group_cancel_btn;
      Button createGroupCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (createGroupCancelBtn == null) {
        break missingId;
      }

      id = R.id.create_group_confirm_ben;
      Button createGroupConfirmBen = ViewBindings.findChildViewById(rootView, id);
      if (createGroupConfirmBen == null) {
        break missingId;
      }

      id = R.id.create_group_edit_txt;
      // The view under this id must be an EditText or a subclass, otherwise the assignment fails
      // with ClassCastException instead of the missing-view message.
      EditText createGroupEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (createGroupEditTxt == null) {
        break missingId;
      }

      id = R.id.create_group_hor_line_view;
      View createGroupHorLineView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupHorLineView == null) {
        break missingId;
      }

      id = R.id.create_group_tips_txt;
      TextView createGroupTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTipsTxt == null) {
        break missingId;
      }

      id = R.id.create_group_title_txt;
      TextView createGroupTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTitleTxt == null) {
        break missingId;
      }

      id = R.id.create_group_ver_line_view;
      View createGroupVerLineView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupVerLineView == null) {
        break missingId;
      }

      // Constructed only after all eight checks pass; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DialogCreateGroupBinding((ConstraintLayout) rootView, createGroupBgLayout,
          createGroupCancelBtn, createGroupConfirmBen, createGroupEditTxt, createGroupHorLineView,
          createGroupTipsTxt, createGroupTitleTxt, createGroupVerLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with create_group_edit_txt absent, the first three views are found, the fourth
    // check fails, and the message carries that id's resource name while the last four are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
