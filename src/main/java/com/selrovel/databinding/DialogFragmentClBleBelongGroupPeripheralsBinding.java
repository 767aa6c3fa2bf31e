/*
 * Gives typed access to the views of the dialog_fragment_cl_ble_belong_group_peripherals resource:
 * a background view, a close ImageView, a SwipeRecyclerView from the yanzhenjie recyclerview
 * library, and a title TextView. Inflation leads to bind, which finds all four children by id and
 * only then calls the private constructor, so every public field is non-null once a binding
 * exists. The list is exposed as its SwipeRecyclerView subtype, so callers can use that library's
 * methods on it without casting.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class DialogFragmentClBleBelongGroupPeripheralsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for this element.
   */
  @NonNull
  public final View bleBelongGroupPeripheralsBgLayout;

  @NonNull
  public final ImageView bleBelongGroupPeripheralsCloseBtn;

  /**
   * Declared as SwipeRecyclerView, so the layout element must be that class or a subclass for the
   * lookup below to assign.
   */
  @NonNull
  public final SwipeRecyclerView bleBelongGroupPeripheralsRecyclerView;

  @NonNull
  public final TextView bleBelongGroupPeripheralsTitleTxt;

  private DialogFragmentClBleBelongGroupPeripheralsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bleBelongGroupPeripheralsBgLayout,
      @NonNull ImageView bleBelongGroupPeripheralsCloseBtn,
      @NonNull SwipeRecyclerView bleBelongGroupPeripheralsRecyclerView,
      @NonNull TextView bleBelongGroupPeripheralsTitleTxt) {
    this.rootView = rootView;
    this.bleBelongGroupPeripheralsBgLayout = bleBelongGroupPeripheralsBgLayout;
    this.bleBelongGroupPeripheralsCloseBtn = bleBelongGroupPeripheralsCloseBtn;
    this.bleBelongGroupPeripheralsRecyclerView = bleBelongGroupPeripheralsRecyclerView;
    this.bleBelongGroupPeripheralsTitleTxt = bleBelongGroupPeripheralsTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentClBleBelongGroupPeripheralsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClBleBelongGroupPeripheralsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below is the only place the root gets
    // attached.
    View root = inflater.inflate(R.layout.dialog_fragment_cl_ble_belong_group_peripherals, parent, false);
    // With the flag true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClBleBelongGroupPeripheralsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The four lookups run in field order; if, say, the recycler view is missing, id still holds
    // ble_belong_group_peripherals_recycler_view when the break lands below.
    missingId: {
      id = com.pww.R.id.ble_belong_group_peripherals_bg_layout;
      View bleBelongGroupPeripheralsBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bleBelongGroupPeripheralsBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_belong_group_peripherals_close_btn;
      ImageView bleBelongGroupPeripheralsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bleBelongGroupPeripheralsCloseBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_belong_group_peripherals_recycler_view;
      SwipeRecyclerView bleBelongGroupPeripheralsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bleBelongGroupPeripheralsRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.ble_belong_group_peripherals_title_txt;
      TextView bleBelongGroupPeripheralsTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (bleBelongGroupPeripheralsTitleTxt == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new DialogFragmentClBleBelongGroupPeripheralsBinding((ConstraintLayout) rootView,
          bleBelongGroupPeripheralsBgLayout, bleBelongGroupPeripheralsCloseBtn,
          bleBelongGroupPeripheralsRecyclerView, bleBelongGroupPeripheralsTitleTxt);
    }
    // Only reached through a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
