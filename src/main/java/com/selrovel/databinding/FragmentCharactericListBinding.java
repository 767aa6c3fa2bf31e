/*
 * Binds the fragment_characteric_list layout, a LinearLayout root holding one ListView that must
 * be present. It hands back typed references to both through the inflate overloads or bind.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

/**
 * 特征列表
 */


public final class FragmentCharactericListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listService;

    private FragmentCharactericListBinding(@NonNull LinearLayout rootView,
            @NonNull ListView listService) {
        this.rootView = rootView;
        this.listService = listService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCharactericListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root detached, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCharactericListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is attached afterwards by addView, and
        // only when asked, which throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_characteric_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCharactericListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If list_service is absent, the break lands on the throw with id still set to that ID, so
        // the message names it.
        missingId: {
            id = R.id.list_service;
            ListView listService = ViewBindings.findChildViewById(rootView, id);
            if (listService == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout.
            return new FragmentCharactericListBinding((LinearLayout) rootView, listService);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
