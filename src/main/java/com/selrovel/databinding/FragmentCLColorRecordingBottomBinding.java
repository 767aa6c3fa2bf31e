/*
 * Inflates the fragment_c_l_color_recording_bottom layout or wraps a view from it, holding its
 * ConstraintLayout root and three ImageViews found by ids from com.pww.R. Both inflate overloads
 * route into bind, which alone constructs the binding, so all three fields of any returned binding
 * are non-null.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class FragmentCLColorRecordingBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView finishBtn;

  @NonNull
  public final ImageView resumeOrPauseBtn;

  private FragmentCLColorRecordingBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull ImageView finishBtn,
      @NonNull ImageView resumeOrPauseBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.finishBtn = finishBtn;
    this.resumeOrPauseBtn = resumeOrPauseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCLColorRecordingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCLColorRecordingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own. When attachToParent
    // is true, the manual addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_c_l_color_recording_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCLColorRecordingBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order cancel, finish, resume_or_pause. If finish_btn and
      // resume_or_pause_btn were both missing, the message would name only finish_btn.
      id = com.pww.R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.finish_btn;
      ImageView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.resume_or_pause_btn;
      ImageView resumeOrPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeOrPauseBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, and the cast fails if rootView is not a
      // ConstraintLayout.
      return new FragmentCLColorRecordingBottomBinding((ConstraintLayout) rootView, cancelBtn,
          finishBtn, resumeOrPauseBtn);
    }
    // id still holds the lookup that failed, and getResourceName converts it to a full resource
    // name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
