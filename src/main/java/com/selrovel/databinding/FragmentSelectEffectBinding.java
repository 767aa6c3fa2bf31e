/*
 * Wraps the inflated select-effect layout so callers reach its views as typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, and callers may also pass an already
 * inflated root to bind directly. bind looks up eleven required children in a fixed order and
 * stops at the first one that is absent, then turns that id into a resource name for the exception
 * message. The root is cast to ConstraintLayout without a check, so the layout's top element must
 * be one.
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

import com.google.android.material.tabs.TabLayout;
import com.selrovel.R;

/**
 * Each instance holds references taken once at bind time, and every field is final. To stay valid
 * after the layout is replaced, the binding has to be rebuilt with bind.
 */
public final class FragmentSelectEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout effectViewContainer;

  @NonNull
  public final ConstraintLayout pauseConstraint;

  @NonNull
  public final ImageView pauseImg;

  @NonNull
  public final TextView pauseTxt;

  @NonNull
  public final ConstraintLayout playConstraint;

  @NonNull
  public final ImageView playImg;

  /**
   * Same object as rootView. bind assigns it from the cast root rather than from a child lookup,
   * which makes it the public handle on the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView startTxt;

  @NonNull
  public final ConstraintLayout stopConstraint;

  @NonNull
  public final ImageView stopImg;

  @NonNull
  public final TextView stopTxt;

  @NonNull
  public final TabLayout tab;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentSelectEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout effectViewContainer, @NonNull ConstraintLayout pauseConstraint,
      @NonNull ImageView pauseImg, @NonNull TextView pauseTxt,
      @NonNull ConstraintLayout playConstraint, @NonNull ImageView playImg,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView startTxt,
      @NonNull ConstraintLayout stopConstraint, @NonNull ImageView stopImg,
      @NonNull TextView stopTxt, @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.effectViewContainer = effectViewContainer;
    this.pauseConstraint = pauseConstraint;
    this.pauseImg = pauseImg;
    this.pauseTxt = pauseTxt;
    this.playConstraint = playConstraint;
    this.playImg = playImg;
    this.rootLayout = rootLayout;
    this.startTxt = startTxt;
    this.stopConstraint = stopConstraint;
    this.stopImg = stopImg;
    this.stopTxt = stopTxt;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attaching, so parent only supplies layout parameters
    // and the view is added below. This keeps root pointing at the inflated layout rather than at
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_select_effect, parent, false);
    // A true flag needs a non-null parent, otherwise addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectEffectBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name whichever view
    // was missing.
    int id;
    // Each break leaves this labeled block and falls through to the exception. The return inside
    // the block runs only when every lookup succeeds.
    missingId: {
      // This id comes from the app's own R class, while the later ones come from com.pww.R. Both
      // kinds are searched under the same root.
      id = R.id.effect_view_container;
      ConstraintLayout effectViewContainer = ViewBindings.findChildViewById(rootView, R.id.effect_view_container);
      if (effectViewContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.pause_constraint;
      ConstraintLayout pauseConstraint = ViewBindings.findChildViewById(rootView, com.pww.R.id.pause_constraint);
      if (pauseConstraint == null) {
        break missingId;
      }

      id = com.pww.R.id.pause_img;
      ImageView pauseImg = ViewBindings.findChildViewById(rootView, com.pww.R.id.pause_img);
      if (pauseImg == null) {
        break missingId;
      }

      id = com.pww.R.id.pause_txt;
      TextView pauseTxt = ViewBindings.findChildViewById(rootView, com.pww.R.id.pause_txt);
      if (pauseTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.play_constraint;
      ConstraintLayout playConstraint = ViewBindings.findChildViewById(rootView, com.pww.R.id.play_constraint);
      if (playConstraint == null) {
        break missingId;
      }

      id = com.pww.R.id.play_img;
      ImageView playImg = ViewBindings.findChildViewById(rootView, com.pww.R.id.play_img);
      if (playImg == null) {
        break missingId;
      }

      // The root is cast, not looked up, so no id check applies and id is not updated. A root of
      // another type fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = com.pww.R.id.start_txt;
      TextView startTxt = ViewBindings.findChildViewById(rootView, com.pww.R.id.start_txt);
      if (startTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.stop_constraint;
      ConstraintLayout stopConstraint = ViewBindings.findChildViewById(rootView, com.pww.R.id.stop_constraint);
      if (stopConstraint == null) {
        break missingId;
      }

      id = com.pww.R.id.stop_img;
      ImageView stopImg = ViewBindings.findChildViewById(rootView, com.pww.R.id.stop_img);
      if (stopImg == null) {
        break missingId;
      }

      id = com.pww.R.id.stop_txt;
      TextView stopTxt = ViewBindings.findChildViewById(rootView, com.pww.R.id.stop_txt);
      if (stopTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, com.pww.R.id.tab);
      if (tab == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The first argument and rootLayout are
      // the same view.
      return new FragmentSelectEffectBinding((ConstraintLayout) rootView, effectViewContainer,
          pauseConstraint, pauseImg, pauseTxt, playConstraint, playImg, rootLayout, startTxt,
          stopConstraint, stopImg, stopTxt, tab);
    }
    // For example, if the pause image is missing, id still holds com.pww.R.id.pause_img and the
    // message names that resource. Lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
