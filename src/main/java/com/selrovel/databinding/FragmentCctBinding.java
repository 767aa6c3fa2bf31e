/*
 * Holds typed references to every view in the fragment_cct layout: a scroll-view root, a
 * press-animation view, three sliders, eight buttons and a constraint layout. Both inflate
 * overloads end in bind. bind looks up each child view under the root and either builds the
 * binding or throws when any one is absent, so a returned binding never has a null field. Callers
 * read the public final fields after inflating and hand getRoot to the fragment as its content
 * view.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.Combination.CustomSliderButtonView;
import com.selrovel.widget.ScrollView.CLCustomInterceptScrollView;

/**
 * CCT 调色
 */


public final class FragmentCctBinding implements ViewBinding {
    /**
     * Exposed only through getRoot and typed as the scroll view, because bind casts the view it is
     * given to this class.
     */
    @NonNull
    private final CLCustomInterceptScrollView rootView;

    @NonNull
    public final CLCustomManuallyPressAnimationView cctPressView;

    @NonNull
    public final CustomSliderButtonView cctSlider;

    @NonNull
    public final Button firstCctButton;

    @NonNull
    public final CustomSliderButtonView gmSlider;

    @NonNull
    public final Button light0Button;

    @NonNull
    public final Button light100Button;

    @NonNull
    public final Button light25Button;

    @NonNull
    public final Button light50Button;

    @NonNull
    public final Button light75Button;

    @NonNull
    public final CustomSliderButtonView lightSlider;

    @NonNull
    public final ConstraintLayout mode;

    @NonNull
    public final Button secondCctButton;

    @NonNull
    public final Button thirdCctButton;

    /**
     * Private so instances come only from bind. By then every view has been found, so the
     * constructor only stores the references without checking them again.
     */
    private FragmentCctBinding(@NonNull CLCustomInterceptScrollView rootView,
            @NonNull CLCustomManuallyPressAnimationView cctPressView,
            @NonNull CustomSliderButtonView cctSlider, @NonNull Button firstCctButton,
            @NonNull CustomSliderButtonView gmSlider, @NonNull Button light0Button,
            @NonNull Button light100Button, @NonNull Button light25Button,
            @NonNull Button light50Button, @NonNull Button light75Button,
            @NonNull CustomSliderButtonView lightSlider, @NonNull ConstraintLayout mode,
            @NonNull Button secondCctButton, @NonNull Button thirdCctButton) {
        this.rootView = rootView;
        this.cctPressView = cctPressView;
        this.cctSlider = cctSlider;
        this.firstCctButton = firstCctButton;
        this.gmSlider = gmSlider;
        this.light0Button = light0Button;
        this.light100Button = light100Button;
        this.light25Button = light25Button;
        this.light50Button = light50Button;
        this.light75Button = light75Button;
        this.lightSlider = lightSlider;
        this.mode = mode;
        this.secondCctButton = secondCctButton;
        this.thirdCctButton = thirdCctButton;
    }

    /**
     * Returns the same view object that was passed to bind, which is the inflated layout root.
     */
    @Override
    @NonNull
    public CLCustomInterceptScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCctBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and its layout attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCctBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from that container,
        // but attaching is always false here. If inflate attached the view itself it would return
        // the parent instead of the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.fragment_cct, parent, false);
        // A true attachToParent needs a non-null parent, because with a null parent the addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCctBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before searching, so a null result breaks out of this block with id
        // still naming the absent view. For example, if cct_slider is missing, cct_press_view is
        // found, id becomes cct_slider, the lookup returns null and control jumps straight to the
        // throw. Lookups run in a fixed order, so when several views are missing only the first
        // one checked is reported.
        missingId: {
            id = com.pww.R.id.cct_press_view;
            CLCustomManuallyPressAnimationView cctPressView = ViewBindings.findChildViewById(rootView, id);
            if (cctPressView == null) {
                break missingId;
            }

            id = com.pww.R.id.cct_slider;
            CustomSliderButtonView cctSlider = ViewBindings.findChildViewById(rootView, id);
            if (cctSlider == null) {
                break missingId;
            }

            id = com.pww.R.id.first_cct_button;
            Button firstCctButton = ViewBindings.findChildViewById(rootView, id);
            if (firstCctButton == null) {
                break missingId;
            }

            id = com.pww.R.id.gm_slider;
            CustomSliderButtonView gmSlider = ViewBindings.findChildViewById(rootView, id);
            if (gmSlider == null) {
                break missingId;
            }

            id = com.pww.R.id.light_0_button;
            Button light0Button = ViewBindings.findChildViewById(rootView, id);
            if (light0Button == null) {
                break missingId;
            }

            id = com.pww.R.id.light_100_button;
            Button light100Button = ViewBindings.findChildViewById(rootView, id);
            if (light100Button == null) {
                break missingId;
            }

            id = com.pww.R.id.light_25_button;
            Button light25Button = ViewBindings.findChildViewById(rootView, id);
            if (light25Button == null) {
                break missingId;
            }

            id = com.pww.R.id.light_50_button;
            Button light50Button = ViewBindings.findChildViewById(rootView, id);
            if (light50Button == null) {
                break missingId;
            }

            id = com.pww.R.id.light_75_button;
            Button light75Button = ViewBindings.findChildViewById(rootView, id);
            if (light75Button == null) {
                break missingId;
            }

            id = com.pww.R.id.light_slider;
            CustomSliderButtonView lightSlider = ViewBindings.findChildViewById(rootView, id);
            if (lightSlider == null) {
                break missingId;
            }

            id = R.id.mode;
            ConstraintLayout mode = ViewBindings.findChildViewById(rootView, id);
            if (mode == null) {
                break missingId;
            }

            id = com.pww.R.id.second_cct_button;
            Button secondCctButton = ViewBindings.findChildViewById(rootView, id);
            if (secondCctButton == null) {
                break missingId;
            }

            id = com.pww.R.id.third_cct_button;
            Button thirdCctButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdCctButton == null) {
                break missingId;
            }

            // The root is never looked up, only cast. A layout whose top element is not this
            // scroll view therefore fails here with ClassCastException rather than with the
            // missing-view message.
            return new FragmentCctBinding((CLCustomInterceptScrollView) rootView, cctPressView,
                    cctSlider, firstCctButton, gmSlider, light0Button, light100Button, light25Button,
                    light50Button, light75Button, lightSlider, mode, secondCctButton,
                    thirdCctButton);
        }
        // getResourceName returns the full package:type/entry form, so the message ends in
        // something like id/cct_slider. It throws Resources.NotFoundException if id is not known
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
