/*
 * Gives typed access to the four required views of the dialog_fragment_cl_dmx_fixture_type layout:
 * a back image, a navigation ConstraintLayout, a RecyclerView and a title TextView. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the children in a fixed order
 * and either returns a fully populated binding or throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class DialogFragmentClDmxFixtureTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clDmxFixtureTypeBackImg;

  @NonNull
  public final ConstraintLayout clDmxFixtureTypeNavigationViewGroup;

  @NonNull
  public final RecyclerView clDmxFixtureTypeRecyclerview;

  @NonNull
  public final TextView clDmxFixtureTypeTitleTxt;

  private DialogFragmentClDmxFixtureTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clDmxFixtureTypeBackImg,
      @NonNull ConstraintLayout clDmxFixtureTypeNavigationViewGroup,
      @NonNull RecyclerView clDmxFixtureTypeRecyclerview, @NonNull TextView clDmxFixtureTypeTitleTxt) {
    this.rootView = rootView;
    this.clDmxFixtureTypeBackImg = clDmxFixtureTypeBackImg;
    this.clDmxFixtureTypeNavigationViewGroup = clDmxFixtureTypeNavigationViewGroup;
    this.clDmxFixtureTypeRecyclerview = clDmxFixtureTypeRecyclerview;
    this.clDmxFixtureTypeTitleTxt = clDmxFixtureTypeTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params and the view
   * stays detached until the caller adds it.
   */
  @NonNull
  public static DialogFragmentClDmxFixtureTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClDmxFixtureTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a given parent only shapes the layout
    // params, and attaching happens through addView below only when asked.
    View root = inflater.inflate(R.layout.dialog_fragment_cl_dmx_fixture_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClDmxFixtureTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.pww.R.id.cl_dmx_fixture_type_back_img;
      // findChildViewById searches only below rootView, so an id set on the root itself is not
      // found, and a root that is not a ViewGroup fails at this first lookup.
      ImageView clDmxFixtureTypeBackImg = ViewBindings.findChildViewById(rootView, id);
      if (clDmxFixtureTypeBackImg == null) {
        break missingId;
      }

      id = R.id.cl_dmx_fixture_type_navigation_view_group;
      ConstraintLayout clDmxFixtureTypeNavigationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (clDmxFixtureTypeNavigationViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_dmx_fixture_type_recyclerview;
      RecyclerView clDmxFixtureTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (clDmxFixtureTypeRecyclerview == null) {
        break missingId;
      }

      // Like the navigation group, the title id is taken from the imported R rather than
      // com.pww.R.
      id = R.id.cl_dmx_fixture_type_title_txt;
      TextView clDmxFixtureTypeTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (clDmxFixtureTypeTitleTxt == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; if the layout's root is another type, the
      // cast throws ClassCastException instead of the NullPointerException below.
      return new DialogFragmentClDmxFixtureTypeBinding((ConstraintLayout) rootView,
          clDmxFixtureTypeBackImg, clDmxFixtureTypeNavigationViewGroup, clDmxFixtureTypeRecyclerview,
          clDmxFixtureTypeTitleTxt);
    }
    // id still holds the failed lookup's value: with the back image and navigation group present
    // but no RecyclerView, it is the cl_dmx_fixture_type_recyclerview id, and that name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
