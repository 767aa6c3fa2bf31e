/*
 * Wraps the dialog_fragment_cl_dmx_mode layout in a binding that holds a back image, a navigation
 * layout, a RecyclerView, a title TextView and a root-layout field that is the root itself.
 * Inflation feeds bind, which checks the four children in order and reuses the root for the
 * root-layout field. The binding is constructed only when no child is missing.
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

public final class DialogFragmentClDmxModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clDmxModeBackImg;

  @NonNull
  public final ConstraintLayout clDmxModeNavigationViewGroup;

  @NonNull
  public final RecyclerView clDmxModeRecyclerview;

  /**
   * The same object as rootView, exposed as a public field; it is never looked up, so it cannot
   * cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clDmxModeRootLayout;

  @NonNull
  public final TextView clDmxModeTitleTxt;

  private DialogFragmentClDmxModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clDmxModeBackImg,
      @NonNull ConstraintLayout clDmxModeNavigationViewGroup,
      @NonNull RecyclerView clDmxModeRecyclerview, @NonNull ConstraintLayout clDmxModeRootLayout,
      @NonNull TextView clDmxModeTitleTxt) {
    this.rootView = rootView;
    this.clDmxModeBackImg = clDmxModeBackImg;
    this.clDmxModeNavigationViewGroup = clDmxModeNavigationViewGroup;
    this.clDmxModeRecyclerview = clDmxModeRecyclerview;
    this.clDmxModeRootLayout = clDmxModeRootLayout;
    this.clDmxModeTitleTxt = clDmxModeTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentClDmxModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClDmxModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false; otherwise addView on a null parent
    // throws.
    View root = inflater.inflate(R.layout.dialog_fragment_cl_dmx_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClDmxModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out here with id set to that lookup's id; the block otherwise
    // ends in return, so the code after it runs only when a view is missing.
    missingId: {
      id = com.pww.R.id.cl_dmx_mode_back_img;
      ImageView clDmxModeBackImg = ViewBindings.findChildViewById(rootView, id);
      if (clDmxModeBackImg == null) {
        break missingId;
      }

      id = R.id.cl_dmx_mode_navigation_view_group;
      ConstraintLayout clDmxModeNavigationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (clDmxModeNavigationViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_dmx_mode_recyclerview;
      RecyclerView clDmxModeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (clDmxModeRecyclerview == null) {
        break missingId;
      }

      // The cast happens before the title lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if the title is also missing.
      ConstraintLayout clDmxModeRootLayout = (ConstraintLayout) rootView;

      id = R.id.cl_dmx_mode_title_txt;
      TextView clDmxModeTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (clDmxModeTitleTxt == null) {
        break missingId;
      }

      return new DialogFragmentClDmxModeBinding((ConstraintLayout) rootView, clDmxModeBackImg,
          clDmxModeNavigationViewGroup, clDmxModeRecyclerview, clDmxModeRootLayout,
          clDmxModeTitleTxt);
    }
    // For example, if only the title view is absent, id equals the cl_dmx_mode_title_txt id, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
