/*
 * Inflates the fragment_c_l_color_record_top_tool layout or wraps a view from it, holding its
 * ConstraintLayout root and a single ImageView found by the com.pww.R id read_record_btn. inflate
 * always ends in bind, which alone constructs the binding and throws when that view is missing.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class FragmentCLColorRecordTopToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView readRecordBtn;

  private FragmentCLColorRecordTopToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView readRecordBtn) {
    this.rootView = rootView;
    this.readRecordBtn = readRecordBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCLColorRecordTopToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCLColorRecordTopToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false hands bind the layout root. Attaching is manual, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_c_l_color_record_top_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCLColorRecordTopToolBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here means id is read_record_btn's, which the exception
    // reports by resource name.
    missingId: {
      id = com.pww.R.id.read_record_btn;
      ImageView readRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (readRecordBtn == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout.
      return new FragmentCLColorRecordTopToolBinding((ConstraintLayout) rootView, readRecordBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
