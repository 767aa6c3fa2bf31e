/*
 * Binds the dialog_fragment_cl_mesh_loading layout: a CLMeshLoadingCircleView, an image, progress
 * and tips TextViews, and the root ConstraintLayout exposed a second time as
 * meshLoadingRootLayout. The inflate overloads produce the tree and delegate to bind. bind
 * resolves the four children in order and builds the binding only when all are present, otherwise
 * it throws with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.fragment.Phone.Setup.LoadingDialog.CLMeshLoadingCircleView;

public final class DialogFragmentClMeshLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMeshLoadingCircleView meshLoadingCircleView;

  @NonNull
  public final ImageView meshLoadingImg;

  @NonNull
  public final TextView meshLoadingProgressTxt;

  @NonNull
  public final ConstraintLayout meshLoadingRootLayout;

  @NonNull
  public final TextView meshLoadingTipsTxt;

  private DialogFragmentClMeshLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMeshLoadingCircleView meshLoadingCircleView, @NonNull ImageView meshLoadingImg,
      @NonNull TextView meshLoadingProgressTxt,
      @NonNull ConstraintLayout meshLoadingRootLayout, @NonNull TextView meshLoadingTipsTxt) {
    this.rootView = rootView;
    this.meshLoadingCircleView = meshLoadingCircleView;
    this.meshLoadingImg = meshLoadingImg;
    this.meshLoadingProgressTxt = meshLoadingProgressTxt;
    this.meshLoadingRootLayout = meshLoadingRootLayout;
    this.meshLoadingTipsTxt = meshLoadingTipsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds getRoot() to its own
   * container or dialog.
   */
  @NonNull
  public static DialogFragmentClMeshLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClMeshLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_cl_mesh_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClMeshLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so if both the circle view and the tips text are absent, the
      // error names mesh_loading_circle_view.
      id = com.pww.R.id.mesh_loading_circle_view;
      // The generic result is cast to CLMeshLoadingCircleView on assignment, so a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      CLMeshLoadingCircleView meshLoadingCircleView = ViewBindings.findChildViewById(rootView, id);
      if (meshLoadingCircleView == null) {
        break missingId;
      }

      id = R.id.mesh_loading_img;
      ImageView meshLoadingImg = ViewBindings.findChildViewById(rootView, id);
      if (meshLoadingImg == null) {
        break missingId;
      }

      id = com.pww.R.id.mesh_loading_progress_txt;
      TextView meshLoadingProgressTxt = ViewBindings.findChildViewById(rootView, id);
      if (meshLoadingProgressTxt == null) {
        break missingId;
      }

      // No lookup is needed: this field and rootView refer to the same view, and the cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout meshLoadingRootLayout = (ConstraintLayout) rootView;

      id = com.pww.R.id.mesh_loading_tips_txt;
      TextView meshLoadingTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (meshLoadingTipsTxt == null) {
        break missingId;
      }

      return new DialogFragmentClMeshLoadingBinding((ConstraintLayout) rootView,
          meshLoadingCircleView, meshLoadingImg, meshLoadingProgressTxt, meshLoadingRootLayout,
          meshLoadingTipsTxt);
    }
    // Builds the message from the resource name of the id that failed; getResourceName itself
    // throws Resources.NotFoundException if that id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
