/*
 * Binds the fragment_pad_cl_dimming_curve layout: inflate builds the tree and passes its root to
 * bind. bind finds the back image, nav bar, recycler view and title text by id and stores them
 * together with the root. The root layout field is not searched for; it is the root view itself
 * cast to ConstraintLayout. A missing child makes bind throw instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class FragmentPadClDimmingCurveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView padDimmingCurveBackImg;

  @NonNull
  public final ConstraintLayout padDimmingCurveNav;

  @NonNull
  public final RecyclerView padDimmingCurveRecyclerView;

  @NonNull
  public final ConstraintLayout padDimmingCurveRootLayout;

  @NonNull
  public final TextView padDimmingCurveTitleTxt;

  private FragmentPadClDimmingCurveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView padDimmingCurveBackImg, @NonNull ConstraintLayout padDimmingCurveNav,
      @NonNull RecyclerView padDimmingCurveRecyclerView,
      @NonNull ConstraintLayout padDimmingCurveRootLayout,
      @NonNull TextView padDimmingCurveTitleTxt) {
    this.rootView = rootView;
    this.padDimmingCurveBackImg = padDimmingCurveBackImg;
    this.padDimmingCurveNav = padDimmingCurveNav;
    this.padDimmingCurveRecyclerView = padDimmingCurveRecyclerView;
    this.padDimmingCurveRootLayout = padDimmingCurveRootLayout;
    this.padDimmingCurveTitleTxt = padDimmingCurveTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadClDimmingCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClDimmingCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater so that bind receives the layout's
    // own root. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pad_cl_dimming_curve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadClDimmingCurveBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the error path, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.pad_dimming_curve_back_img;
      ImageView padDimmingCurveBackImg = ViewBindings.findChildViewById(rootView, id);
      if (padDimmingCurveBackImg == null) {
        break missingId;
      }

      id = R.id.pad_dimming_curve_nav;
      ConstraintLayout padDimmingCurveNav = ViewBindings.findChildViewById(rootView, id);
      if (padDimmingCurveNav == null) {
        break missingId;
      }

      id = R.id.pad_dimming_curve_recycler_view;
      RecyclerView padDimmingCurveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (padDimmingCurveRecyclerView == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so padDimmingCurveRootLayout and
      // rootView are the same object. This step leaves id unchanged, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout padDimmingCurveRootLayout = (ConstraintLayout) rootView;

      // Looked up last, after the root cast. So a layout whose root is not a ConstraintLayout
      // fails with ClassCastException before a missing title can be reported.
      id = R.id.pad_dimming_curve_title_txt;
      TextView padDimmingCurveTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (padDimmingCurveTitleTxt == null) {
        break missingId;
      }

      return new FragmentPadClDimmingCurveBinding((ConstraintLayout) rootView,
          padDimmingCurveBackImg, padDimmingCurveNav, padDimmingCurveRecyclerView,
          padDimmingCurveRootLayout, padDimmingCurveTitleTxt);
    }
    // Converts the failed id to its resource name for the exception message. For example, the name
    // ends in id/pad_dimming_curve_title_txt when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
