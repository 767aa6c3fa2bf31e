/*
 * Binds the fragment_cl_pad_belong_group_fixture_list layout: a ConstraintLayout root with a
 * background view, close button, title text, a swipe-enabled recycler list, an inner root layout
 * and two guidelines. Both inflate overloads pass the inflated root to bind. bind finds seven
 * children by ID and reuses the root itself for padBelongGroupFixtureListModelLayout, throwing on
 * the first child that is absent. A returned binding therefore has every field set, and the
 * model-layout field is the same object getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Pad 这个灯组下的所有设备
 */


public final class FragmentClPadBelongGroupFixtureListBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object held in padBelongGroupFixtureListModelLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any kind of view carrying this ID satisfies bind.
     */
    @NonNull
    public final View belongGroupFixtureListBgLayout;

    @NonNull
    public final ImageView belongGroupFixtureListCloseBtn;

    @NonNull
    public final SwipeRecyclerView belongGroupFixtureListRecyclerView;

    @NonNull
    public final TextView belongGroupFixtureListTitleTxt;

    @NonNull
    public final Guideline bottomGuideLine;

    /**
     * Filled from the root view rather than by ID lookup, so it always equals getRoot.
     */
    @NonNull
    public final ConstraintLayout padBelongGroupFixtureListModelLayout;

    @NonNull
    public final ConstraintLayout padBelongGroupFixtureListRootLayout;

    @NonNull
    public final Guideline topGuideLine;

    /**
     * Private so instances come only from bind after every required view has been found.
     */
    private FragmentClPadBelongGroupFixtureListBinding(@NonNull ConstraintLayout rootView,
            @NonNull View belongGroupFixtureListBgLayout,
            @NonNull ImageView belongGroupFixtureListCloseBtn,
            @NonNull SwipeRecyclerView belongGroupFixtureListRecyclerView,
            @NonNull TextView belongGroupFixtureListTitleTxt, @NonNull Guideline bottomGuideLine,
            @NonNull ConstraintLayout padBelongGroupFixtureListModelLayout,
            @NonNull ConstraintLayout padBelongGroupFixtureListRootLayout,
            @NonNull Guideline topGuideLine) {
        this.rootView = rootView;
        this.belongGroupFixtureListBgLayout = belongGroupFixtureListBgLayout;
        this.belongGroupFixtureListCloseBtn = belongGroupFixtureListCloseBtn;
        this.belongGroupFixtureListRecyclerView = belongGroupFixtureListRecyclerView;
        this.belongGroupFixtureListTitleTxt = belongGroupFixtureListTitleTxt;
        this.bottomGuideLine = bottomGuideLine;
        this.padBelongGroupFixtureListModelLayout = padBelongGroupFixtureListModelLayout;
        this.padBelongGroupFixtureListRootLayout = padBelongGroupFixtureListRootLayout;
        this.topGuideLine = topGuideLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClPadBelongGroupFixtureListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClPadBelongGroupFixtureListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation. Attaching happens below by addView,
        // so an attachToParent of true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_cl_pad_belong_group_fixture_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClPadBelongGroupFixtureListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a null result breaks out with id naming the absent
        // view. For example, if the recycler view's ID is missing, the background and close button
        // are found, id becomes belong_group_fixture_list_recycler_view, and the throw reports
        // that name.
        missingId: {
            id = com.pww.R.id.belong_group_fixture_list_bg_layout;
            View belongGroupFixtureListBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (belongGroupFixtureListBgLayout == null) {
                break missingId;
            }

            id = com.pww.R.id.belong_group_fixture_list_close_btn;
            ImageView belongGroupFixtureListCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (belongGroupFixtureListCloseBtn == null) {
                break missingId;
            }

            id = com.pww.R.id.belong_group_fixture_list_recycler_view;
            SwipeRecyclerView belongGroupFixtureListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (belongGroupFixtureListRecyclerView == null) {
                break missingId;
            }

            id = com.pww.R.id.belong_group_fixture_list_title_txt;
            TextView belongGroupFixtureListTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (belongGroupFixtureListTitleTxt == null) {
                break missingId;
            }

            id = R.id.bottom_guide_line;
            Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideLine == null) {
                break missingId;
            }

            // Cast from the root instead of looked up, so this field never causes the missing-view
            // error. A top element other than ConstraintLayout throws ClassCastException here.
            ConstraintLayout padBelongGroupFixtureListModelLayout = (ConstraintLayout) rootView;

            // This inner root layout is looked up by ID among the root's children, so it is a
            // different view from the top-level root.
            id = R.id.pad_belong_group_fixture_list_root_layout;
            ConstraintLayout padBelongGroupFixtureListRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (padBelongGroupFixtureListRootLayout == null) {
                break missingId;
            }

            id = R.id.top_guide_line;
            Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (topGuideLine == null) {
                break missingId;
            }

            return new FragmentClPadBelongGroupFixtureListBinding((ConstraintLayout) rootView,
                    belongGroupFixtureListBgLayout, belongGroupFixtureListCloseBtn,
                    belongGroupFixtureListRecyclerView, belongGroupFixtureListTitleTxt,
                    bottomGuideLine, padBelongGroupFixtureListModelLayout,
                    padBelongGroupFixtureListRootLayout, topGuideLine);
        }
        // getResourceName gives the full package:type/entry name used in the message, and throws
        // Resources.NotFoundException if id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
