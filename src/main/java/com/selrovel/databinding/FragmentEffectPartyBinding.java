/*
 * Binds the party effect layout to its single required child, a slider-style view found by id.
 * inflate builds the tree from R.layout.fragment_effect_party and passes its root to bind. bind
 * throws a NullPointerException naming the id if that child is absent; otherwise it wraps the root
 * and the child in a new binding.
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
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew;

public final class FragmentEffectPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew partySatView;

  private FragmentEffectPartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew partySatView) {
    this.rootView = rootView;
    this.partySatView = partySatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; attaching, which needs a non-null parent,
    // happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_effect_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectPartyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = com.pww.R.id.party_sat_view;
      CustomTxtBtnSliderViiew partySatView = ViewBindings.findChildViewById(rootView, id);
      if (partySatView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentEffectPartyBinding((ConstraintLayout) rootView, partySatView);
    }
    // With one lookup, id here can only be party_sat_view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
