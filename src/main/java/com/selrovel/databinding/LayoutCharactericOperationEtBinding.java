/*
 * Binds the layout_characteric_operation_et layout to typed references for its LinearLayout root,
 * a Button and an EditText. inflate builds the tree and delegates to bind. bind returns a binding
 * only when both views are found and otherwise throws with the absent id.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class LayoutCharactericOperationEtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText et;

  /**
   * Private; bind is the only caller.
   */
  private LayoutCharactericOperationEtBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText et) {
    this.rootView = rootView;
    this.btn = btn;
    this.et = et;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharactericOperationEtBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharactericOperationEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so root remains the inflated LinearLayout. The parent, if any,
    // still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_characteric_operation_et, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so a null parent with attachToParent true cannot work.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharactericOperationEtBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = com.pww.R.id.btn;
      // The result is cast to Button on assignment; a different view type with this id throws
      // ClassCastException here.
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      // Fails with ClassCastException if the tree's root is not a LinearLayout.
      return new LayoutCharactericOperationEtBinding((LinearLayout) rootView, btn, et);
    }
    // id still holds whichever lookup broke out. If both views are absent, the button's id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
