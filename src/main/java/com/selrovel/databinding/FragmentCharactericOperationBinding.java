/*
 * Binds the fragment_characteric_operation layout, a LinearLayout root with one LinearLayout
 * child, layout_container, that must be present. Both inflate overloads end in bind, which returns
 * a binding only when that child is found and otherwise throws naming its ID.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

/**
 * 特征值操作
 */


public final class FragmentCharactericOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A container found by ID under the root. bind refuses to build a binding without it, so the
     * field is never null.
     */
    @NonNull
    public final LinearLayout layoutContainer;

    private FragmentCharactericOperationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutContainer) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCharactericOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCharactericOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation so the layout root, not parent, is what bind
        // receives. An attachToParent of true with a null parent makes the following addView
        // throw.
        View root = inflater.inflate(R.layout.fragment_characteric_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCharactericOperationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before the lookup so that, when the search returns null, the error below
        // can still name layout_container.
        missingId: {
            id = R.id.layout_container;
            LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a top element other than LinearLayout
            // throws ClassCastException here.
            return new FragmentCharactericOperationBinding((LinearLayout) rootView,
                    layoutContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
