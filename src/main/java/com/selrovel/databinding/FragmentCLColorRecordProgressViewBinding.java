/*
 * Inflates the fragment_c_l_color_record_progress_view layout, or wraps a view already inflated
 * from it, and exposes its ConstraintLayout root plus one ProgressBar and two TextViews found by
 * id. Both inflate overloads end in bind, the only caller of the private constructor, so a
 * returned binding always has all three fields set.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class FragmentCLColorRecordProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in any returned binding, since bind throws before constructing if this view is
   * absent.
   */
  @NonNull
  public final ProgressBar recordProgress;

  @NonNull
  public final TextView recordProgressMaxTxt;

  @NonNull
  public final TextView recordTimeTxt;

  private FragmentCLColorRecordProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar recordProgress, @NonNull TextView recordProgressMaxTxt,
      @NonNull TextView recordTimeTxt) {
    this.rootView = rootView;
    this.recordProgress = recordProgress;
    this.recordProgressMaxTxt = recordProgressMaxTxt;
    this.recordTimeTxt = recordTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCLColorRecordProgressViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCLColorRecordProgressViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, is what bind receives. A
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_c_l_color_record_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCLColorRecordProgressViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // All three ids come from com.pww.R, and the first that finds no view ends the block with id
      // naming it.
      id = com.pww.R.id.record_progress;
      ProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = com.pww.R.id.record_progress_max_txt;
      TextView recordProgressMaxTxt = ViewBindings.findChildViewById(rootView, id);
      if (recordProgressMaxTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.record_time_txt;
      TextView recordTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even though all three
      // children were found.
      return new FragmentCLColorRecordProgressViewBinding((ConstraintLayout) rootView,
          recordProgress, recordProgressMaxTxt, recordTimeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
