package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

/**
 * A view binding class for the layout {@code item_setup_fixture.xml}.
 */
public final class ItemSetupFixtureBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * The fixture blink button.
     */
    public final ImageView setupFixtureBlinkBtn;

    /**
     * The fixture border image.
     */
    public final ImageView setupFixtureBorderImg;

    /**
     * The fixture DMX text.
     */
    public final TextView setupFixtureDmxTxt;

    /**
     * The fixture error tips text.
     */
    public final TextView setupFixtureErrorTipsTxt;

    /**
     * The fixture more button.
     */
    public final ImageView setupFixtureMoreBtn;

    /**
     * The fixture name text.
     */
    public final TextView setupFixtureNameTxt;

    /**
     * The fixture number text.
     */
    public final TextView setupFixtureNumTxt;

    /**
     * The fixture group selection image.
     */
    public final ImageView setupFixtureSelectGroupImg;

    /**
     * The fixture space.
     */
    public final Space setupFixtureSpace;

    /**
     * The fixture warning button.
     */
    public final ImageView setupFixtureWarningBtn;

    /**
     * Private constructor to create the object.
     *
     * @param rootView                     The root view.
     * @param setupFixtureBlinkBtn         The fixture blink button.
     * @param setupFixtureBorderImg        The fixture border image.
     * @param setupFixtureDmxTxt           The fixture DMX text.
     * @param setupFixtureErrorTipsTxt     The fixture error tips text.
     * @param setupFixtureMoreBtn          The fixture more button.
     * @param setupFixtureNameTxt          The fixture name text.
     * @param setupFixtureNumTxt           The fixture number text.
     * @param setupFixtureSelectGroupImg   The fixture group selection image.
     * @param setupFixtureSpace            The fixture space.
     * @param setupFixtureWarningBtn       The fixture warning button.
     */
    private ItemSetupFixtureBinding(ConstraintLayout rootView, ImageView setupFixtureBlinkBtn,
            ImageView setupFixtureBorderImg, TextView setupFixtureDmxTxt,
            TextView setupFixtureErrorTipsTxt, ImageView setupFixtureMoreBtn,
            TextView setupFixtureNameTxt, TextView setupFixtureNumTxt,
            ImageView setupFixtureSelectGroupImg, Space setupFixtureSpace,
            ImageView setupFixtureWarningBtn) {
        // Each field is final and set only here, so one binding always refers to the same view
        // instances for its whole life.
        this.rootView = rootView;
        this.setupFixtureBlinkBtn = setupFixtureBlinkBtn;
        this.setupFixtureBorderImg = setupFixtureBorderImg;
        this.setupFixtureDmxTxt = setupFixtureDmxTxt;
        this.setupFixtureErrorTipsTxt = setupFixtureErrorTipsTxt;
        this.setupFixtureMoreBtn = setupFixtureMoreBtn;
        this.setupFixtureNameTxt = setupFixtureNameTxt;
        this.setupFixtureNumTxt = setupFixtureNumTxt;
        this.setupFixtureSelectGroupImg = setupFixtureSelectGroupImg;
        this.setupFixtureSpace = setupFixtureSpace;
        this.setupFixtureWarningBtn = setupFixtureWarningBtn;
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
     * @return A new instance of {@code ItemSetupFixtureBinding} bound to the inflated layout.
     */
    @NonNull
    public static ItemSetupFixtureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes produce no LayoutParams; whoever
        // adds this view later decides its size.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout associated with this binding class.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @param parent   The parent view.
     * @param attachToParent A boolean value indicating whether the inflated view should be
     *                       attached to the parent view.
     * @return A new instance of {@code ItemSetupFixtureBinding} bound to the inflated layout.
     */
    @NonNull
    public static ItemSetupFixtureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies LayoutParams for the root element; the
        // returned root is then always the layout's own root and never parent.
        View root = inflater.inflate(R.layout.item_setup_fixture, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws. The
        // one-argument overload passes false, so it never reaches here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is absent the exception is thrown with
        // the inflated view already attached to parent.
        return bind(root);
    }

    /**
     * Binds the provided root view to create a new instance of {@code ItemSetupFixtureBinding}.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@code ItemSetupFixtureBinding}.
     * @throws NullPointerException If any of the required views are missing from the root view.
     */
    @NonNull
    public static ItemSetupFixtureBinding bind(@NonNull View rootView) {
        // id is reused for every lookup so the exception message names exactly the view that was
        // not found. The checks run in field order and stop at the first absent view, so only one
        // name is ever reported.
        int id;
        id = R.id.setup_fixture_blink_btn;
        ImageView setupFixtureBlinkBtn = ViewBindings.findChildViewById(rootView, id);
        if (setupFixtureBlinkBtn == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_fixture_border_img;
        ImageView setupFixtureBorderImg = ViewBindings.findChildViewById(rootView, id);
        if (setupFixtureBorderImg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_fixture_dmx_txt;
        TextView setupFixtureDmxTxt = ViewBindings.findChildViewById(rootView, id);
        if (setupFixtureDmxTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_fixture_error_tips_txt;
        TextView setupFixtureErrorTipsTxt = ViewBindings.findChildViewById(rootView, id);
        if (setupFixtureErrorTipsTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_fixture_more_btn;
        ImageView setupFixtureMoreBtn = ViewBindings.findChildViewById(rootView, id);
        if (setupFixtureMoreBtn == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_fixture_name_txt;
        TextView setupFixtureNameTxt = ViewBindings.findChildViewById(rootView, id);
        if (setupFixtureNameTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_fixture_num_txt;
        TextView setupFixtureNumTxt = ViewBindings.findChildViewById(rootView, id);
        if (setupFixtureNumTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_fixture_select_group_img;
        ImageView setupFixtureSelectGroupImg = ViewBindings.findChildViewById(rootView, id);
        if (setupFixtureSelectGroupImg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_fixture_space;
        // The Space is required like the visible views; removing it from the layout makes every
        // bind throw.
        Space setupFixtureSpace = ViewBindings.findChildViewById(rootView, id);
        if (setupFixtureSpace == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_fixture_warning_btn;
        ImageView setupFixtureWarningBtn = ViewBindings.findChildViewById(rootView, id);
        if (setupFixtureWarningBtn == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast runs only after all ten lookups succeed, so a layout with a different root type
        // reports missing children first and only then fails with ClassCastException.
        return new ItemSetupFixtureBinding((ConstraintLayout) rootView, setupFixtureBlinkBtn,
                setupFixtureBorderImg, setupFixtureDmxTxt, setupFixtureErrorTipsTxt,
                setupFixtureMoreBtn, setupFixtureNameTxt, setupFixtureNumTxt,
                setupFixtureSelectGroupImg, setupFixtureSpace, setupFixtureWarningBtn);
    }

}
