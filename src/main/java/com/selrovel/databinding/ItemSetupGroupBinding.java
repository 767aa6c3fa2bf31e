package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

/**
 * A view binding class for the layout {@code item_setup_group.xml}.
 */
public final class ItemSetupGroupBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * The setup arrow button.
     */
    public final ImageView setupArrowBtn;

    /**
     * The setup blink button.
     */
    public final ImageView setupBlinkBtn;

    /**
     * The setup border image.
     */
    public final ImageView setupBorderImg;

    /**
     * The setup colors text (index 0).
     */
    public final TextView setupColors0Txt;

    /**
     * The setup colors text (index 1).
     */
    public final TextView setupColors1Txt;

    /**
     * The setup colors text (index 2).
     */
    public final TextView setupColors2Txt;

    /**
     * The setup colors text (index 3)
     */
    public final TextView setupColors3Txt;

    /**
     * The setup colors text (index 4).
     */
    public final TextView setupColors4Txt;

    /**
     * The setup colors text (index 5).
     */
    public final TextView setupColors5Txt;

    /**
     * The setup colors view container.
     */
    public final LinearLayout setupColorsViewContainer;

    /**
     * The setup DMX text.
     */
    public final TextView setupDmxTxt;

    /**
     * The setup fixtures text.
     */
    public final TextView setupFixuresTxt;

    /**
     * The setup more button.
     */
    public final ImageView setupMoreBtn;

    /**
     * The setup name text.
     */
    public final TextView setupNameTxt;

    /**
     * The setup select group image.
     */
    public final ImageView setupSelectGroupImg;

    /**
     * Private constructor to create the object.
     *
     * @param rootView                      The root view.
     * @param setupArrowBtn                 The setup arrow button.
     * @param setupBlinkBtn                 The setup blink button.
     * @param setupBorderImg                The setup border image.
     * @param setupColors0Txt               The setup colors text (index 0).
     * @param setupColors1Txt               The setup colors text (index 1).
     * @param setupColors2Txt               The setup colors text (index 2).
     * @param setupColors3Txt               The setup colors text (index 3).
     * @param setupColors4Txt               The setup colors text (index 4).
     * @param setupColors5Txt               The setup colors text (index 5).
     * @param setupColorsViewContainer      The setup colors view container.
     * @param setupDmxTxt                   The setup DMX text.
     * @param setupFixuresTxt               The setup fixtures text.
     * @param setupMoreBtn                  The setup more button.
     * @param setupNameTxt                  The setup name text.
     * @param setupSelectGroupImg           The setup select group image.
     */
    private ItemSetupGroupBinding(ConstraintLayout rootView, ImageView setupArrowBtn,
            ImageView setupBlinkBtn, ImageView setupBorderImg, TextView setupColors0Txt,
            TextView setupColors1Txt, TextView setupColors2Txt, TextView setupColors3Txt,
            TextView setupColors4Txt, TextView setupColors5Txt,
            LinearLayout setupColorsViewContainer, TextView setupDmxTxt, TextView setupFixuresTxt,
            ImageView setupMoreBtn, TextView setupNameTxt, ImageView setupSelectGroupImg) {
        // Each field is final and set only here, so the binding keeps the same sixteen views for
        // its whole life.
        this.rootView = rootView;
        this.setupArrowBtn = setupArrowBtn;
        this.setupBlinkBtn = setupBlinkBtn;
        this.setupBorderImg = setupBorderImg;
        this.setupColors0Txt = setupColors0Txt;
        this.setupColors1Txt = setupColors1Txt;
        this.setupColors2Txt = setupColors2Txt;
        this.setupColors3Txt = setupColors3Txt;
        this.setupColors4Txt = setupColors4Txt;
        this.setupColors5Txt = setupColors5Txt;
        this.setupColorsViewContainer = setupColorsViewContainer;
        this.setupDmxTxt = setupDmxTxt;
        this.setupFixuresTxt = setupFixuresTxt;
        this.setupMoreBtn = setupMoreBtn;
        this.setupNameTxt = setupNameTxt;
        this.setupSelectGroupImg = setupSelectGroupImg;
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
     * @return A new instance of {@code ItemSetupGroupBinding} bound to the inflated layout.
     */
    @NonNull
    public static ItemSetupGroupBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return A new instance of {@code ItemSetupGroupBinding} bound to the inflated layout.
     */
    @NonNull
    public static ItemSetupGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies LayoutParams; the layout's own root is
        // returned rather than parent.
        View root = inflater.inflate(R.layout.item_setup_group, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws. The
        // one-argument overload passes false, so it never reaches here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws while the inflated view stays attached
        // to parent.
        return bind(root);
    }

    /**
     * Binds the provided root view to create a new instance of {@code ItemSetupGroupBinding}.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@code ItemSetupGroupBinding}.
     * @throws NullPointerException If any of the required views are missing from the root view.
     */
    @NonNull
    public static ItemSetupGroupBinding bind(@NonNull View rootView) {
        // id is reused for every lookup so the exception message names the view that failed.
        // Checks run in field order and stop at the first absent view.
        int id;
        id = R.id.setup_arrow_btn;
        ImageView setupArrowBtn = ViewBindings.findChildViewById(rootView, id);
        if (setupArrowBtn == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_blink_btn;
        ImageView setupBlinkBtn = ViewBindings.findChildViewById(rootView, id);
        if (setupBlinkBtn == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_border_img;
        ImageView setupBorderImg = ViewBindings.findChildViewById(rootView, id);
        if (setupBorderImg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The six colour texts are separate required ids numbered 0 to 5. A layout that drops any
        // of them throws at the first absent index, even if the rest are present.
        id = R.id.setup_colors_0_txt;
        TextView setupColors0Txt = ViewBindings.findChildViewById(rootView, id);
        if (setupColors0Txt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_colors_1_txt;
        TextView setupColors1Txt = ViewBindings.findChildViewById(rootView, id);
        if (setupColors1Txt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_colors_2_txt;
        TextView setupColors2Txt = ViewBindings.findChildViewById(rootView, id);
        if (setupColors2Txt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_colors_3_txt;
        TextView setupColors3Txt = ViewBindings.findChildViewById(rootView, id);
        if (setupColors3Txt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_colors_4_txt;
        TextView setupColors4Txt = ViewBindings.findChildViewById(rootView, id);
        if (setupColors4Txt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_colors_5_txt;
        TextView setupColors5Txt = ViewBindings.findChildViewById(rootView, id);
        if (setupColors5Txt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The container is looked up from rootView like the others, not used to find the colour
        // texts, so those texts are found wherever they sit below rootView.
        id = R.id.setup_colors_view_container;
        LinearLayout setupColorsViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (setupColorsViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_dmx_txt;
        TextView setupDmxTxt = ViewBindings.findChildViewById(rootView, id);
        if (setupDmxTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_fixures_txt;
        TextView setupFixuresTxt = ViewBindings.findChildViewById(rootView, id);
        if (setupFixuresTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_more_btn;
        ImageView setupMoreBtn = ViewBindings.findChildViewById(rootView, id);
        if (setupMoreBtn == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_name_txt;
        TextView setupNameTxt = ViewBindings.findChildViewById(rootView, id);
        if (setupNameTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.setup_select_group_img;
        ImageView setupSelectGroupImg = ViewBindings.findChildViewById(rootView, id);
        if (setupSelectGroupImg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast runs only after all fifteen lookups succeed, so a different root type reports
        // missing children first and then fails with ClassCastException.
        return new ItemSetupGroupBinding((ConstraintLayout) rootView, setupArrowBtn, setupBlinkBtn,
                setupBorderImg, setupColors0Txt, setupColors1Txt, setupColors2Txt, setupColors3Txt,
                setupColors4Txt, setupColors5Txt, setupColorsViewContainer, setupDmxTxt,
                setupFixuresTxt, setupMoreBtn, setupNameTxt, setupSelectGroupImg);
    }

}
