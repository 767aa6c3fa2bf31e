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
 * A view binding class for the layout {@code layout_add_manually_brand.xml}.
 */
public final class LayoutAddManuallyBrandBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * The RecyclerView for displaying brands.
     */
    public final RecyclerView addManuallyBrandRecyclerView;

    /**
     * The TextView for displaying the title.
     */
    public final TextView addManuallyBrandTitleTxt;

    /**
     * The TextView for displaying the subhead.
     */
    public final TextView addManuallySubheadTxt;

    /**
     * Constructs a new {@code LayoutAddManuallyBrandBinding} with the provided views.
     *
     * @param rootView The root view of the layout.
     * @param addManuallyBrandRecyclerView The RecyclerView for displaying brands.
     * @param addManuallyBrandTitleTxt The TextView for displaying the title.
     * @param addManuallySubheadTxt The TextView for displaying the subhead.
     */
    private LayoutAddManuallyBrandBinding(ConstraintLayout rootView,
            RecyclerView addManuallyBrandRecyclerView, TextView addManuallyBrandTitleTxt,
            TextView addManuallySubheadTxt) {
        // Fields are final and set only here, so the binding keeps the same three views and root.
        this.rootView = rootView;
        this.addManuallyBrandRecyclerView = addManuallyBrandRecyclerView;
        this.addManuallyBrandTitleTxt = addManuallyBrandTitleTxt;
        this.addManuallySubheadTxt = addManuallySubheadTxt;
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
     * @return A new instance of {@code LayoutAddManuallyBrandBinding} bound to the inflated layout.
     */
    @NonNull
    public static LayoutAddManuallyBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes produce no LayoutParams; the
        // caller that adds the view later supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout associated with this binding class.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @param parent The parent view.
     * @param attachToParent A boolean value indicating whether the inflated view should be
     *                       attached to the parent view.
     * @return A new instance of {@code LayoutAddManuallyBrandBinding} bound to the inflated layout.
     */
    @NonNull
    public static LayoutAddManuallyBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies LayoutParams; the layout's own root is
        // returned rather than parent.
        View root = inflater.inflate(R.layout.layout_add_manually_brand, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws. The
        // one-argument overload passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the inflated view is already attached to parent.
        return bind(root);
    }

    /**
     * Binds the provided root view to create a new instance of
     * {@code LayoutAddManuallyBrandBinding}.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@code LayoutAddManuallyBrandBinding}.
     * @throws NullPointerException If any of the required views are missing from the root view.
     */
    @NonNull
    public static LayoutAddManuallyBrandBinding bind(@NonNull View rootView) {
        // id is reused so the exception names the view that failed. The recycler view is checked
        // first, then the title, then the subhead, and the first absent one stops binding.
        int id;
        id = com.pww.R.id.add_manually_brand_recycler_view;
        RecyclerView addManuallyBrandRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (addManuallyBrandRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.add_manually_brand_title_txt;
        TextView addManuallyBrandTitleTxt = ViewBindings.findChildViewById(rootView, id);
        if (addManuallyBrandTitleTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.add_manually_subhead_txt;
        TextView addManuallySubheadTxt = ViewBindings.findChildViewById(rootView, id);
        if (addManuallySubheadTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast runs only after all three lookups succeed, so a wrong root type surfaces as
        // ClassCastException only once every child is present.
        return new LayoutAddManuallyBrandBinding((ConstraintLayout) rootView,
                addManuallyBrandRecyclerView, addManuallyBrandTitleTxt, addManuallySubheadTxt);
    }

}
