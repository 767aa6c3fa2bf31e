/*
 * Inflates and wraps the CRMX edit text layout, exposing a CLCRMXEditText and a plain View stored
 * as the cursor. The two inflate overloads pass the inflated root to bind. bind looks up both
 * children by com.pww.R ids and builds the binding through the private constructor, throwing if
 * either child is absent.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.EditText.CLCRMXEditText;

public final class CustomCrmxEditTextViewBinding implements ViewBinding {
  /**
   * The root view, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLCRMXEditText clCrmxEditText;

  /**
   * This field is typed as a plain View, so the lookup only needs that id to exist, whatever view
   * class it is.
   */
  @NonNull
  public final View clCrmxEditTextViewCursor;

  private CustomCrmxEditTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLCRMXEditText clCrmxEditText, @NonNull View clCrmxEditTextViewCursor) {
    this.rootView = rootView;
    this.clCrmxEditText = clCrmxEditText;
    this.clCrmxEditTextViewCursor = clCrmxEditTextViewCursor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCrmxEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCrmxEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView below does. A true attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.custom_crmx_edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCrmxEditTextViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A missing edit text leaves id as cl_crmx_edit_text. If only the cursor view is missing, id
    // is cl_crmx_edit_text_view_cursor.
    missingId: {
      id = com.pww.R.id.cl_crmx_edit_text;
      CLCRMXEditText clCrmxEditText = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxEditText == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_edit_text_view_cursor;
      View clCrmxEditTextViewCursor = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxEditTextViewCursor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CustomCrmxEditTextViewBinding((ConstraintLayout) rootView, clCrmxEditText,
          clCrmxEditTextViewCursor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
