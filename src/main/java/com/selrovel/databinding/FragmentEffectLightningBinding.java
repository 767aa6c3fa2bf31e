/*
 * Binds the lightning effect layout's six required child views to typed fields: three slider-style
 * views and three arrow-button views. inflate creates the tree from
 * R.layout.fragment_effect_lightning and passes its root to bind. bind searches for each child by
 * id in turn and calls the private constructor only after all are found. If any child is missing,
 * bind throws a NullPointerException naming the first absent id, so no partly filled binding is
 * ever returned.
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
import com.selrovel.widget.Combination.CustomTxtBtnSliderViiew;

public final class FragmentEffectLightningBinding implements ViewBinding {
  /**
   * Held only for getRoot; its type comes from the cast in bind, which throws ClassCastException
   * if the layout's top view is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTxtBtnSliderViiew lightningCctView;

  @NonNull
  public final CustomTxtBtnSliderViiew lightningGmView;

  @NonNull
  public final CustomTxtArrowButtonView lightningLongImpulseView;

  @NonNull
  public final CustomTxtArrowButtonView lightningShortImpulseNumView;

  @NonNull
  public final CustomTxtArrowButtonView lightningShortImpulseTypeView;

  @NonNull
  public final CustomTxtBtnSliderViiew lightningSyncView;

  /**
   * Stores the references as given; bind has already checked each one against null.
   */
  private FragmentEffectLightningBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTxtBtnSliderViiew lightningCctView,
      @NonNull CustomTxtBtnSliderViiew lightningGmView,
      @NonNull CustomTxtArrowButtonView lightningLongImpulseView,
      @NonNull CustomTxtArrowButtonView lightningShortImpulseNumView,
      @NonNull CustomTxtArrowButtonView lightningShortImpulseTypeView,
      @NonNull CustomTxtBtnSliderViiew lightningSyncView) {
    this.rootView = rootView;
    this.lightningCctView = lightningCctView;
    this.lightningGmView = lightningGmView;
    this.lightningLongImpulseView = lightningLongImpulseView;
    this.lightningShortImpulseNumView = lightningShortImpulseNumView;
    this.lightningShortImpulseTypeView = lightningShortImpulseTypeView;
    this.lightningSyncView = lightningSyncView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectLightningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectLightningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent; the parent, when
    // given, only informs layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_effect_lightning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectLightningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break from this block skips the return, so the code after it runs only when a lookup
    // failed.
    missingId: {
      id = com.pww.R.id.lightning_cct_view;
      CustomTxtBtnSliderViiew lightningCctView = ViewBindings.findChildViewById(rootView, id);
      if (lightningCctView == null) {
        break missingId;
      }

      id = com.pww.R.id.lightning_gm_view;
      CustomTxtBtnSliderViiew lightningGmView = ViewBindings.findChildViewById(rootView, id);
      if (lightningGmView == null) {
        break missingId;
      }

      id = com.pww.R.id.lightning_long_impulse_view;
      // The local's type adds a cast, so a view with this id but an unrelated type fails with
      // ClassCastException rather than the missing-view exception.
      CustomTxtArrowButtonView lightningLongImpulseView = ViewBindings.findChildViewById(rootView, id);
      if (lightningLongImpulseView == null) {
        break missingId;
      }

      id = com.pww.R.id.lightning_short_impulse_num_view;
      CustomTxtArrowButtonView lightningShortImpulseNumView = ViewBindings.findChildViewById(rootView, id);
      if (lightningShortImpulseNumView == null) {
        break missingId;
      }

      id = com.pww.R.id.lightning_short_impulse_type_view;
      CustomTxtArrowButtonView lightningShortImpulseTypeView = ViewBindings.findChildViewById(rootView, id);
      if (lightningShortImpulseTypeView == null) {
        break missingId;
      }

      id = com.pww.R.id.lightning_sync_view;
      CustomTxtBtnSliderViiew lightningSyncView = ViewBindings.findChildViewById(rootView, id);
      if (lightningSyncView == null) {
        break missingId;
      }

      return new FragmentEffectLightningBinding((ConstraintLayout) rootView, lightningCctView,
          lightningGmView, lightningLongImpulseView, lightningShortImpulseNumView,
          lightningShortImpulseTypeView, lightningSyncView);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
