/*
 * Binds the fragment_cl_pad_add_manually layout: a ConstraintLayout root with a step view and
 * brand, model, universe, personality and fixture-settings views. It also holds a navigation bar
 * with a title and close button, a bottom area with previous and done buttons, and two guidelines.
 * Both inflate overloads pass the inflated root to bind. bind finds fifteen of the child views by
 * ID and takes one field straight from the root, then either builds the binding or throws on the
 * first absent view. Every field of a returned binding therefore holds a view, and
 * addManuallyModelLayout and getRoot both return the root object.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Manually.AddManuallyStepView.CLAddManuallyStepView;
import com.selrovel.widget.Manually.Brand.CLAddManuallyBrandView;
import com.selrovel.widget.Manually.FixtureSettings.CLAddManuallyFixtureSettingsView;
import com.selrovel.widget.Manually.Model.CLAddManuallyModelView;
import com.selrovel.widget.Manually.Personality.CLAddManuallyPersonalityView;
import com.selrovel.widget.Manually.Universe.CLAddManuallyUniverseView;

/**
 * Pad 手动添加设备管理界面
 */


public final class FragmentClPadAddManuallyBinding implements ViewBinding {
    /**
     * Only reachable through getRoot. It is the same object stored in addManuallyModelLayout,
     * because bind fills both from the view it is given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout addManuallyBottomLayout;

    @NonNull
    public final CLAddManuallyBrandView addManuallyBrandView;

    @NonNull
    public final ImageView addManuallyCloseBtn;

    @NonNull
    public final Button addManuallyDoneBtn;

    @NonNull
    public final CLAddManuallyFixtureSettingsView addManuallyFixtureSettingsView;

    /**
     * Not looked up by ID. bind assigns the root view itself here, so changes made through this
     * field, such as to visibility or padding, apply to the whole layout.
     */
    @NonNull
    public final ConstraintLayout addManuallyModelLayout;

    @NonNull
    public final CLAddManuallyModelView addManuallyModelView;

    @NonNull
    public final ConstraintLayout addManuallyNavLayout;

    @NonNull
    public final TextView addManuallyNavTitleTxt;

    @NonNull
    public final CLAddManuallyPersonalityView addManuallyPersonalityView;

    @NonNull
    public final Button addManuallyPreviousBtn;

    @NonNull
    public final ConstraintLayout addManuallyRootLayout;

    @NonNull
    public final CLAddManuallyStepView addManuallyStepLayout;

    @NonNull
    public final CLAddManuallyUniverseView addManuallyUniverseView;

    /**
     * The guidelines are required like any other view. A layout without bottom_guide_line or
     * top_guide_line makes bind throw even though nothing else depends on them here.
     */
    @NonNull
    public final Guideline bottomGuideLine;

    @NonNull
    public final Guideline topGuideLine;

    /**
     * Private so instances come only from bind after every lookup has succeeded. Arguments are
     * stored in the same order as the fields.
     */
    private FragmentClPadAddManuallyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addManuallyBottomLayout,
            @NonNull CLAddManuallyBrandView addManuallyBrandView,
            @NonNull ImageView addManuallyCloseBtn, @NonNull Button addManuallyDoneBtn,
            @NonNull CLAddManuallyFixtureSettingsView addManuallyFixtureSettingsView,
            @NonNull ConstraintLayout addManuallyModelLayout,
            @NonNull CLAddManuallyModelView addManuallyModelView,
            @NonNull ConstraintLayout addManuallyNavLayout,
            @NonNull TextView addManuallyNavTitleTxt,
            @NonNull CLAddManuallyPersonalityView addManuallyPersonalityView,
            @NonNull Button addManuallyPreviousBtn,
            @NonNull ConstraintLayout addManuallyRootLayout,
            @NonNull CLAddManuallyStepView addManuallyStepLayout,
            @NonNull CLAddManuallyUniverseView addManuallyUniverseView,
            @NonNull Guideline bottomGuideLine, @NonNull Guideline topGuideLine) {
        this.rootView = rootView;
        this.addManuallyBottomLayout = addManuallyBottomLayout;
        this.addManuallyBrandView = addManuallyBrandView;
        this.addManuallyCloseBtn = addManuallyCloseBtn;
        this.addManuallyDoneBtn = addManuallyDoneBtn;
        this.addManuallyFixtureSettingsView = addManuallyFixtureSettingsView;
        this.addManuallyModelLayout = addManuallyModelLayout;
        this.addManuallyModelView = addManuallyModelView;
        this.addManuallyNavLayout = addManuallyNavLayout;
        this.addManuallyNavTitleTxt = addManuallyNavTitleTxt;
        this.addManuallyPersonalityView = addManuallyPersonalityView;
        this.addManuallyPreviousBtn = addManuallyPreviousBtn;
        this.addManuallyRootLayout = addManuallyRootLayout;
        this.addManuallyStepLayout = addManuallyStepLayout;
        this.addManuallyUniverseView = addManuallyUniverseView;
        this.bottomGuideLine = bottomGuideLine;
        this.topGuideLine = topGuideLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, the same object as addManuallyModelLayout.
        return rootView;
    }

    @NonNull
    public static FragmentClPadAddManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and unsized by any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClPadAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation so bind receives the layout root rather than parent.
        // Attaching is done by addView below, which throws NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_cl_pad_add_manually, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClPadAddManuallyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup assigns id first, so breaking out on a null result leaves id naming the
        // absent view for the error below. Lookups run in field-name order and stop at the first
        // miss. If both add_manually_nav_title_txt and add_manually_previous_btn are absent, id
        // still holds the title ID when the break happens, so only that one is reported.
        missingId: {
            id = R.id.add_manually_bottom_layout;
            ConstraintLayout addManuallyBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (addManuallyBottomLayout == null) {
                break missingId;
            }

            id = com.pww.R.id.add_manually_brand_view;
            CLAddManuallyBrandView addManuallyBrandView = ViewBindings.findChildViewById(rootView, id);
            if (addManuallyBrandView == null) {
                break missingId;
            }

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

            // Taken from the root without a lookup, so this step can never trigger the
            // missing-view error. Any failure would come from the cast instead.
            ConstraintLayout addManuallyModelLayout = (ConstraintLayout) rootView;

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

            id = R.id.add_manually_root_layout;
            ConstraintLayout addManuallyRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (addManuallyRootLayout == null) {
                break missingId;
            }

            id = com.pww.R.id.add_manually_step_layout;
            CLAddManuallyStepView addManuallyStepLayout = ViewBindings.findChildViewById(rootView, id);
            if (addManuallyStepLayout == null) {
                break missingId;
            }

            id = com.pww.R.id.add_manually_universe_view;
            CLAddManuallyUniverseView addManuallyUniverseView = ViewBindings.findChildViewById(rootView, id);
            if (addManuallyUniverseView == null) {
                break missingId;
            }

            id = R.id.bottom_guide_line;
            Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideLine == null) {
                break missingId;
            }

            id = R.id.top_guide_line;
            Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (topGuideLine == null) {
                break missingId;
            }

            // The same cast is repeated for the root field, so a top element that is not a
            // ConstraintLayout fails with ClassCastException at the step above, before any later
            // lookup runs.
            return new FragmentClPadAddManuallyBinding((ConstraintLayout) rootView,
                    addManuallyBottomLayout, addManuallyBrandView, addManuallyCloseBtn,
                    addManuallyDoneBtn, addManuallyFixtureSettingsView, addManuallyModelLayout,
                    addManuallyModelView, addManuallyNavLayout, addManuallyNavTitleTxt,
                    addManuallyPersonalityView, addManuallyPreviousBtn, addManuallyRootLayout,
                    addManuallyStepLayout, addManuallyUniverseView, bottomGuideLine, topGuideLine);
        }
        // Resolves id to its full package:type/entry name for the message. It throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
