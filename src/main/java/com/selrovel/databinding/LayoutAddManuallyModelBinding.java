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
 * A view binding class for the layout {@code layout_add_manually_model.xml}.
 */
public final class LayoutAddManuallyModelBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * The RecyclerView for displaying models.
     */
    public final RecyclerView addManuallyModelRecyclerView;

    /**
     * The TextView for displaying the subhead.
     */
    public final TextView addManuallyModelSubheadTxt;

    /**
     * The TextView for displaying the title.
     */
    public final TextView addManuallyModelTitleTxt;

    /**
     * Constructs a new {@code LayoutAddManuallyModelBinding} with the provided views.
     *
     * @param rootView The root view of the layout.
     * @param addManuallyModelRecyclerView The RecyclerView for displaying models.
     * @param addManuallyModelSubheadTxt The TextView for displaying the subhead.
     * @param addManuallyModelTitleTxt The TextView for displaying the title.
     */
    private LayoutAddManuallyModelBinding(ConstraintLayout rootView,
            RecyclerView addManuallyModelRecyclerView, TextView addManuallyModelSubheadTxt,
            TextView addManuallyModelTitleTxt) {
        // Fields are final and set only here, so the binding keeps the same three views and root.
        this.rootView = rootView;
        this.addManuallyModelRecyclerView = addManuallyModelRecyclerView;
        this.addManuallyModelSubheadTxt = addManuallyModelSubheadTxt;
        this.addManuallyModelTitleTxt = addManuallyModelTitleTxt;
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
     * @return A new instance of {@code LayoutAddManuallyModelBinding} bound to the inflated layout.
     */
    @NonNull
    public static LayoutAddManuallyModelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes produce no LayoutParams; the
        // caller that adds the view supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout associated with this binding class.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @param parent The parent view.
     * @param attachToParent A boolean value indicating whether the inflated view should be
     *                       attached to the parent view.
     * @return A new instance of {@code LayoutAddManuallyModelBinding} bound to the inflated layout.
     */
    @NonNull
    public static LayoutAddManuallyModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies LayoutParams; the layout's own root is
        // returned rather than parent.
        View root = inflater.inflate(R.layout.layout_add_manually_model, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the inflated view is already attached to parent.
        return bind(root);
    }

    /**
     * Binds the provided root view to create a new instance of
     * {@code LayoutAddManuallyModelBinding}.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@code LayoutAddManuallyModelBinding}.
     * @throws NullPointerException If any of the required views are missing from the root view.
     */
    @NonNull
    public static LayoutAddManuallyModelBinding bind(@NonNull View rootView) {
        // id is reused so the exception names the view that failed. The recycler view is checked
        // first, then subhead, then title, and binding stops at the first absent one.
        int id;
        id = com.pww.R.id.add_manually_model_recycler_view;
        RecyclerView addManuallyModelRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (addManuallyModelRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.add_manually_model_subhead_txt;
        TextView addManuallyModelSubheadTxt = ViewBindings.findChildViewById(rootView, id);
        if (addManuallyModelSubheadTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.add_manually_model_title_txt;
        TextView addManuallyModelTitleTxt = ViewBindings.findChildViewById(rootView, id);
        if (addManuallyModelTitleTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast runs only after all lookups succeed, so a wrong root type shows up as
        // ClassCastException only once every child is present.
        return new LayoutAddManuallyModelBinding((ConstraintLayout) rootView,
                addManuallyModelRecyclerView, addManuallyModelSubheadTxt,
                addManuallyModelTitleTxt);
    }

}
