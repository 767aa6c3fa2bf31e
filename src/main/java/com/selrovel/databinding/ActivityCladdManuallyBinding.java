/*
 * Binds the activity_cladd_manually layout to typed fields: a root ConstraintLayout, a navigation
 * bar with a title and a close button, a step view, panels for brand, model, personality, universe
 * and fixture settings, and previous and done buttons. The inflate methods inflate the layout
 * without attaching it, add it to the parent only when asked to, and then call bind. bind looks up
 * each child by id in a fixed order and builds the binding only when every child exists. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Manually.AddManuallyStepView.CLAddManuallyStepView;
import com.selrovel.widget.Manually.Brand.CLAddManuallyBrandView;
import com.selrovel.widget.Manually.FixtureSettings.CLAddManuallyFixtureSettingsView;
import com.selrovel.widget.Manually.Model.CLAddManuallyModelView;
import com.selrovel.widget.Manually.Personality.CLAddManuallyPersonalityView;
import com.selrovel.widget.Manually.Universe.CLAddManuallyUniverseView;

public final class ActivityCladdManuallyBinding implements ViewBinding {
  /**
   * This is returned by getRoot, and bind gets it by casting the view it receives, so the root of
   * the layout must be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field holds the child that bind found and is never null, because bind returns
   * before the constructor whenever a lookup fails.
   */
  public final ConstraintLayout addManuallyBottomLayout;

  public final CLAddManuallyBrandView addManuallyBrandView;

  public final ImageView addManuallyCloseBtn;

  public final Button addManuallyDoneBtn;

  public final CLAddManuallyFixtureSettingsView addManuallyFixtureSettingsView;

  public final CLAddManuallyModelView addManuallyModelView;

  public final ConstraintLayout addManuallyNavLayout;

  public final TextView addManuallyNavTitleTxt;

  public final CLAddManuallyPersonalityView addManuallyPersonalityView;

  public final Button addManuallyPreviousBtn;

  public final CLAddManuallyStepView addManuallyStepLayout;

  public final CLAddManuallyUniverseView addManuallyUniverseView;

  /**
   * The constructor is private and is called only from bind, so every argument has already been
   * checked as non-null.
   */
  private ActivityCladdManuallyBinding(ConstraintLayout rootView,
      ConstraintLayout addManuallyBottomLayout,
      CLAddManuallyBrandView addManuallyBrandView, ImageView addManuallyCloseBtn,
      Button addManuallyDoneBtn,
      CLAddManuallyFixtureSettingsView addManuallyFixtureSettingsView,
      CLAddManuallyModelView addManuallyModelView,
      ConstraintLayout addManuallyNavLayout, TextView addManuallyNavTitleTxt,
      CLAddManuallyPersonalityView addManuallyPersonalityView,
      Button addManuallyPreviousBtn, CLAddManuallyStepView addManuallyStepLayout,
      CLAddManuallyUniverseView addManuallyUniverseView) {
    this.rootView = rootView;
    this.addManuallyBottomLayout = addManuallyBottomLayout;
    this.addManuallyBrandView = addManuallyBrandView;
    this.addManuallyCloseBtn = addManuallyCloseBtn;
    this.addManuallyDoneBtn = addManuallyDoneBtn;
    this.addManuallyFixtureSettingsView = addManuallyFixtureSettingsView;
    this.addManuallyModelView = addManuallyModelView;
    this.addManuallyNavLayout = addManuallyNavLayout;
    this.addManuallyNavTitleTxt = addManuallyNavTitleTxt;
    this.addManuallyPersonalityView = addManuallyPersonalityView;
    this.addManuallyPreviousBtn = addManuallyPreviousBtn;
    this.addManuallyStepLayout = addManuallyStepLayout;
    this.addManuallyUniverseView = addManuallyUniverseView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCladdManuallyBinding inflate(LayoutInflater inflater) {
    // With no parent and no attachment, the root is inflated without a parent to resolve its
    // layout params against.
    return inflate(inflater, null, false);
  }

  public static ActivityCladdManuallyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand, so bind receives
    // the layout root itself and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_cladd_manually, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCladdManuallyBinding bind(View rootView) {
    int id;
    // Any break in this block skips the return and falls through to the throw below, and id still
    // holds the last id that was tried, which is the missing one. For example, if the brand view
    // is absent, the exception names add_manually_brand_view.
    missingId: {
      id = R.id.add_manually_bottom_layout;
      ConstraintLayout addManuallyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyBottomLayout == null) {
        break missingId;
      }

      // Some ids come from com.pww.R and others from com.selrovel.R. Each one must exist in this layout
      // or bind throws.
      id = com.pww.R.id.add_manually_brand_view;
      CLAddManuallyBrandView addManuallyBrandView = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyBrandView == null) {
        break missingId;
      }

      // Each lookup has the same shape: set id, find the view, and break on null, so the order of
      // lookups decides which missing view gets reported first.
      id = com.pww.R.id.add_manually_close_btn;
      ImageView addManuallyCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyCloseBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.add_manually_done_btn;
      Button addManuallyDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyDoneBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.add_manually_fixture_settings_view;
      CLAddManuallyFixtureSettingsView addManuallyFixtureSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyFixtureSettingsView == null) {
        break missingId;
      }

      id = com.pww.R.id.add_manually_model_view;
      CLAddManuallyModelView addManuallyModelView = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyModelView == null) {
        break missingId;
      }

      id = R.id.add_manually_nav_layout;
      ConstraintLayout addManuallyNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyNavLayout == null) {
        break missingId;
      }

      id = R.id.add_manually_nav_title_txt;
      TextView addManuallyNavTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyNavTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.add_manually_personality_view;
      CLAddManuallyPersonalityView addManuallyPersonalityView = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyPersonalityView == null) {
        break missingId;
      }

      id = com.pww.R.id.add_manually_previous_btn;
      Button addManuallyPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyPreviousBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.add_manually_step_layout;
      CLAddManuallyStepView addManuallyStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyStepLayout == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means every required view is present.
      id = com.pww.R.id.add_manually_universe_view;
      CLAddManuallyUniverseView addManuallyUniverseView = ViewBindings.findChildViewById(rootView, id);
      if (addManuallyUniverseView == null) {
        break missingId;
      }

      // The arguments must keep the constructor's order, and this matters most where types repeat:
      // the bottom and nav layouts are both ConstraintLayout, and done and previous are both
      // Button, so swapping either pair still compiles but binds the wrong views.
      return new ActivityCladdManuallyBinding((ConstraintLayout) rootView,
          addManuallyBottomLayout, addManuallyBrandView, addManuallyCloseBtn,
          addManuallyDoneBtn, addManuallyFixtureSettingsView, addManuallyModelView,
          addManuallyNavLayout, addManuallyNavTitleTxt, addManuallyPersonalityView,
          addManuallyPreviousBtn, addManuallyStepLayout, addManuallyUniverseView);
    }
    // getResourceName gives the name in "package:type/entry" form, which shows which R class the
    // missing id came from.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only when a required child is missing, never for the cast above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
