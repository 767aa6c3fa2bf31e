/*
 * Binds the item_guide_viewpager_content layout, a ConstraintLayout root with a scroll view, a
 * linear layout, an image and a title text, for direct use by callers. inflate builds the tree,
 * and bind resolves the four ids in a fixed order, throwing with the resource name of the first
 * one absent, so no returned field is null.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ItemGuideViewpagerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field shares its name with its type and with R.id.ScrollView, so read each use by context:
   * R.id.ScrollView is the id, and a bare ScrollView in an expression is this field or the local
   * in bind.
   */
  @NonNull
  public final ScrollView ScrollView;

  /**
   * Bound as a LinearLayout container; the binding holds only this container, and views placed
   * inside it need their own lookup.
   */
  @NonNull
  public final LinearLayout instructionsView;

  @NonNull
  public final ImageView itemGuideViewpageImg;

  @NonNull
  public final TextView itemGuideViewpageTitleTxt;

  private ItemGuideViewpagerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView ScrollView, @NonNull LinearLayout instructionsView,
      @NonNull ImageView itemGuideViewpageImg, @NonNull TextView itemGuideViewpageTitleTxt) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.instructionsView = instructionsView;
    this.itemGuideViewpageImg = itemGuideViewpageImg;
    this.itemGuideViewpageTitleTxt = itemGuideViewpageTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideViewpagerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideViewpagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_viewpager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideViewpagerContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.instructions_view;
      LinearLayout instructionsView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsView == null) {
        break missingId;
      }

      id = R.id.item_guide_viewpage_img;
      ImageView itemGuideViewpageImg = ViewBindings.findChildViewById(rootView, id);
      if (itemGuideViewpageImg == null) {
        break missingId;
      }

      id = R.id.item_guide_viewpage_title_txt;
      TextView itemGuideViewpageTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemGuideViewpageTitleTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the scroll view and the other three
      // views are found beneath it and are not the root itself.
      return new ItemGuideViewpagerContentBinding((ConstraintLayout) rootView, ScrollView,
          instructionsView, itemGuideViewpageImg, itemGuideViewpageTitleTxt);
    }
    // Reached only by a break, so id is always one of the four ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
