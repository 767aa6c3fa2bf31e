/*
 * Wraps the fragment_c_l_test layout, whose root is a FrameLayout and which has no child fields.
 * Binding therefore only checks the root and casts it. inflate always inflates the root unattached
 * and adds it to the parent itself when asked, which needs a non-null parent.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class FragmentCLTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCLTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCLTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCLTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_c_l_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCLTestBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail first, so this explicit check is the only null
    // guard. The cast below still throws if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCLTestBinding((FrameLayout) rootView);
  }
}
