package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

/**
 * A view binding class for the layout {@code item_source.xml}.
 */
public final class ItemSourceBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final CardView rootView;

    /**
     * The border image view.
     */
    public final ImageView borderImg;

    /**
     * The background view of the item.
     */
    public final View itemBg;

    /**
     * The image view representing the item.
     */
    public final ImageView itemImg;

    /**
     * The text view representing the item.
     */
    public final TextView itemTxt;

    /**
     * The image view indicating selection.
     */
    public final ImageView selectImg;

    /**
     * Constructs a new {@code ItemSourceBinding} with the provided views.
     *
     * @param rootView The root view of the layout.
     * @param borderImg The border image view.
     * @param itemBg The background view of the item.
     * @param itemImg The image view representing the item.
     * @param itemTxt The text view representing the item.
     * @param selectImg The image view indicating selection.
     */
    private ItemSourceBinding(CardView rootView, ImageView borderImg, View itemBg,
            ImageView itemImg, TextView itemTxt, ImageView selectImg) {
        // Fields are final and set only here; the binding always refers to the same five views and
        // the same root.
        this.rootView = rootView;
        this.borderImg = borderImg;
        this.itemBg = itemBg;
        this.itemImg = itemImg;
        this.itemTxt = itemTxt;
        this.selectImg = selectImg;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the view that was passed to bind, the same object on every call.
        return rootView;
    }

    /**
     * Inflates a new instance of the layout associated with this binding class.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return A new instance of {@code ItemSourceBinding} bound to the inflated layout.
     */
    @NonNull
    public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes produce no LayoutParams; the
        // caller that adds the card supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout associated with this binding class.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @param parent The parent view.
     * @param attachToParent A boolean value indicating whether the inflated view should be
     *                       attached to the parent view.
     * @return A new instance of {@code ItemSourceBinding} bound to the inflated layout.
     */
    @NonNull
    public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies LayoutParams; the returned root is the
        // card itself, never parent.
        View root = inflater.inflate(R.layout.item_source, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the card has already been added to parent.
        return bind(root);
    }

    /**
     * Binds the provided root view to create a new instance of {@code ItemSourceBinding}.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@code ItemSourceBinding}.
     * @throws NullPointerException If any of the required views are missing from the root view.
     */
    @NonNull
    public static ItemSourceBinding bind(@NonNull View rootView) {
        // id is reused so the exception names the first absent view; checks stop there.
        int id;
        id = R.id.border_img;
        ImageView borderImg = ViewBindings.findChildViewById(rootView, id);
        if (borderImg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // item_bg is typed as plain View, so any view class under that id passes the lookup.
        id = R.id.item_bg;
        View itemBg = ViewBindings.findChildViewById(rootView, id);
        if (itemBg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.item_img;
        ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
        if (itemImg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.item_txt;
        TextView itemTxt = ViewBindings.findChildViewById(rootView, id);
        if (itemTxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.select_img;
        ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
        if (selectImg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root must be a CardView; the cast runs after all lookups, so a missing child is
        // reported before a wrong root type.
        return new ItemSourceBinding((CardView) rootView, borderImg, itemBg, itemImg, itemTxt,
                selectImg);
    }

}
