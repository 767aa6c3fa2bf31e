/*
 * Binds the source-selection layout, which holds a search field with its background and icon, a
 * RecyclerView, left and right containers, two images, a vertical slider, a press-animation view
 * and a guideline. inflate builds the view tree from the layout resource and always passes the
 * result to bind, which can also be used alone on an existing view. bind resolves the eleven
 * children one at a time, and the first one it cannot find aborts with a NullPointerException
 * naming that id. Unlike the other bindings, the root is not published as a field; only getRoot
 * returns it.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

/**
 * Each field is final and set once by the private constructor, which only bind calls, after every
 * lookup has returned a non-null view.
 */
public final class FragmentPadClSourceBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the root to ConstraintLayout, so a root of another
   * type fails there before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout padSourceContainerLeft;

  @NonNull
  public final ConstraintLayout padSourceContainerRight;

  @NonNull
  public final ImageView padSourceCurrentImg;

  /**
   * A guideline draws nothing, yet it is required: if it is absent from the layout, bind throws.
   */
  @NonNull
  public final Guideline padSourceGuideLine;

  @NonNull
  public final CLVerticalSliderView padSourceLightSliderView;

  @NonNull
  public final ImageView padSourcePositionImg;

  /**
   * The declared type matters because the generic result of findChildViewById is cast on
   * assignment; a view with this id but another class throws ClassCastException in bind.
   */
  @NonNull
  public final CLCustomManuallyPressAnimationView padSourcePressView;

  @NonNull
  public final RecyclerView padSourceRecyclerview;

  @NonNull
  public final ConstraintLayout padSourceSearchBg;

  @NonNull
  public final EditText padSourceSearchEditText;

  @NonNull
  public final ImageView padSourceSearchImg;

  private FragmentPadClSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout padSourceContainerLeft,
      @NonNull ConstraintLayout padSourceContainerRight, @NonNull ImageView padSourceCurrentImg,
      @NonNull Guideline padSourceGuideLine, @NonNull CLVerticalSliderView padSourceLightSliderView,
      @NonNull ImageView padSourcePositionImg,
      @NonNull CLCustomManuallyPressAnimationView padSourcePressView,
      @NonNull RecyclerView padSourceRecyclerview, @NonNull ConstraintLayout padSourceSearchBg,
      @NonNull EditText padSourceSearchEditText, @NonNull ImageView padSourceSearchImg) {
    this.rootView = rootView;
    this.padSourceContainerLeft = padSourceContainerLeft;
    this.padSourceContainerRight = padSourceContainerRight;
    this.padSourceCurrentImg = padSourceCurrentImg;
    this.padSourceGuideLine = padSourceGuideLine;
    this.padSourceLightSliderView = padSourceLightSliderView;
    this.padSourcePositionImg = padSourcePositionImg;
    this.padSourcePressView = padSourcePressView;
    this.padSourceRecyclerview = padSourceRecyclerview;
    this.padSourceSearchBg = padSourceSearchBg;
    this.padSourceSearchEditText = padSourceSearchEditText;
    this.padSourceSearchImg = padSourceSearchImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadClSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself rather than the parent; the
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pad_cl_source, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadClSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id holding the id that failed; only when all
    // eleven lookups succeed is the return reached.
    missingId: {
      // Most ids here come from com.pww.R; only pad_source_container_right and
      // pad_source_guide_line are read from com.selrovel.R, and all are searched under rootView.
      id = com.pww.R.id.pad_source_container_left;
      ConstraintLayout padSourceContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (padSourceContainerLeft == null) {
        break missingId;
      }

      id = R.id.pad_source_container_right;
      ConstraintLayout padSourceContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (padSourceContainerRight == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_source_current_img;
      ImageView padSourceCurrentImg = ViewBindings.findChildViewById(rootView, id);
      if (padSourceCurrentImg == null) {
        break missingId;
      }

      id = R.id.pad_source_guide_line;
      Guideline padSourceGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padSourceGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_source_light_slider_view;
      CLVerticalSliderView padSourceLightSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padSourceLightSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_source_position_img;
      ImageView padSourcePositionImg = ViewBindings.findChildViewById(rootView, id);
      if (padSourcePositionImg == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_source_press_view;
      CLCustomManuallyPressAnimationView padSourcePressView = ViewBindings.findChildViewById(rootView, id);
      if (padSourcePressView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_source_recyclerview;
      RecyclerView padSourceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (padSourceRecyclerview == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_source_search_bg;
      ConstraintLayout padSourceSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (padSourceSearchBg == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_source_search_edit_text;
      EditText padSourceSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (padSourceSearchEditText == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_source_search_img;
      ImageView padSourceSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (padSourceSearchImg == null) {
        break missingId;
      }

      // The root is cast here rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new FragmentPadClSourceBinding((ConstraintLayout) rootView, padSourceContainerLeft,
          padSourceContainerRight, padSourceCurrentImg, padSourceGuideLine,
          padSourceLightSliderView, padSourcePositionImg, padSourcePressView, padSourceRecyclerview,
          padSourceSearchBg, padSourceSearchEditText, padSourceSearchImg);
    }
    // Worked case: if the search edit text is missing but the earlier nine lookups succeed, id is
    // pad_source_search_edit_text's id and its full resource name ends the message; the search
    // image is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
