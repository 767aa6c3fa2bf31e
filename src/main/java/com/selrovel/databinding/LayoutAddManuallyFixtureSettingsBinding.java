package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

/**
 * A view binding class for the layout {@code layout_add_manually_fixture_settings.xml}.
 */
public final class LayoutAddManuallyFixtureSettingsBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * The RecyclerView for displaying fixture settings.
     */
    public final RecyclerView addManuallyFixtureSettingsRecyclerView;

    /**
     * The TextView for displaying the subhead.
     */
    public final TextView addManuallyFixtureSettingsSubheadTxt;

    /**
     * The TextView for displaying the title.
     */
    public final TextView addManuallyFixtureSettingsTitleTxt;

    /**
     * Constructs a new {@code LayoutAddManuallyFixtureSettingsBinding} with the provided views.
     *
     * @param rootView The root view of the layout.
     * @param addManuallyFixtureSettingsRecyclerView The RecyclerView for displaying fixture
     *                                              settings.
     * @param addManuallyFixtureSettingsSubheadTxt The TextView for displaying the subhead.
     * @param addManuallyFixtureSettingsTitleTxt The TextView for displaying the title.
     */
    private LayoutAddManuallyFixtureSettingsBinding(ConstraintLayout rootView,
            RecyclerView addManuallyFixtureSettingsRecyclerView,
            TextView addManuallyFixtureSettingsSubheadTxt,
            TextView addManuallyFixtureSettingsTitleTxt) {
        // Fields are final and set only here, so the binding keeps the same three views and root
        // for its whole life.
        this.rootView = rootView;
        this.addManuallyFixtureSettingsRecyclerView = addManuallyFixtureSettingsRecyclerView;
        this.addManuallyFixtureSettingsSubheadTxt = addManuallyFixtureSettingsSubheadTxt;
        this.addManuallyFixtureSettingsTitleTxt = addManuallyFixtureSettingsTitleTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, the same object on every call.
        return rootView;
    }

    /**
     * Inflates a new instance of the layout associated with this binding class.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return A new instance of {@code LayoutAddManuallyFixtureSettingsBinding} bound to the
     *         inflated layout.
     */
    @NonNull
    public static LayoutAddManuallyFixtureSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes produce no LayoutParams; the
        // caller that adds the view later decides its size.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout associated with this binding class.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @param parent The parent view.
     * @param attachToParent A boolean value indicating whether the inflated view should be
     *                       attached to the parent view.
     * @return A new instance of {@code LayoutAddManuallyFixtureSettingsBinding} bound to the
     *         inflated layout.
     */
    @NonNull
    public static LayoutAddManuallyFixtureSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies LayoutParams; the returned root is always
        // the layout's own root, never parent.
        View root = inflater.inflate(R.layout.layout_add_manually_fixture_settings, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws. The
        // one-argument overload passes false, so it never gets here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the inflated view already
        // attached to parent.
        return bind(root);
    }

    /**
     * Binds the provided root view to create a new instance of
     * {@code LayoutAddManuallyFixtureSettingsBinding}.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@code LayoutAddManuallyFixtureSettingsBinding}.
     * @throws NullPointerException If any of the required views are missing from the root view.
     */
    @NonNull
    public static LayoutAddManuallyFixtureSettingsBinding bind(@NonNull View rootView) {
        // id is reused so the exception message names the view that was not found. Lookups run
        // recycler view, subhead, title, and stop at the first absent one.
        int id;
        id = com.pww.R.id.add_manually_fixture_settings_recycler_view;
        RecyclerView addManuallyFixtureSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (addManuallyFixtureSettingsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.add_manually_fixture_settings_subhead_txt;
        TextView addManuallyFixtureSettingsSubheadTxt = ViewBindings.findChildViewById(rootView, id);
        if (addManuallyFixtureSettingsSubheadTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.add_manually_fixture_settings_title_txt;
        TextView addManuallyFixtureSettingsTitleTxt = ViewBindings.findChildViewById(rootView, id);
        if (addManuallyFixtureSettingsTitleTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast to ConstraintLayout runs after all three lookups, so a missing child is
        // reported before a wrong root type causes ClassCastException.
        return new LayoutAddManuallyFixtureSettingsBinding((ConstraintLayout) rootView,
                addManuallyFixtureSettingsRecyclerView, addManuallyFixtureSettingsSubheadTxt,
                addManuallyFixtureSettingsTitleTxt);
    }

}
