/*
 * Builds typed access to the fragment_effect_tv layout, which needs only one view. inflate creates
 * the tree and hands its root to bind. bind finds tvCctView by id and wraps it with the root.
 * getRoot returns the root ConstraintLayout.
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
import com.selrovel.widget.Combination.CustomTxtArrowButtonView;

public final class FragmentEffectTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtArrowButtonView tvCctView;

  private FragmentEffectTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtArrowButtonView tvCctView) {
    this.rootView = rootView;
    this.tvCctView = tvCctView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater gets the parent only for
   * layout params, and the attach is done here.
   */
  @NonNull
  public static FragmentEffectTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, a break here always reports tv_cct_view.
    missingId: {
      id = com.pww.R.id.tv_cct_view;
      CustomTxtArrowButtonView tvCctView = ViewBindings.findChildViewById(rootView, id);
      if (tvCctView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentEffectTvBinding((ConstraintLayout) rootView, tvCctView);
    }
    // Converts the failing id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
