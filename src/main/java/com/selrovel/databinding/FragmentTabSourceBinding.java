/*
 * Binds the fragment_tab_source layout to typed references for its LinearLayout root, a ListView,
 * a LinearLayout, an MSeekBarLight and a TextView. inflate builds the tree and passes it to bind.
 * bind resolves the four views in order and returns a binding only when all are present; otherwise
 * it throws with the first absent id.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;
import com.selrovel.widget.MSeekBarLight;

public final class FragmentTabSourceBinding implements ViewBinding {
  /**
   * Private root, exposed as a LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final LinearLayout ivSetLight;

  @NonNull
  public final MSeekBarLight sbMain1;

  @NonNull
  public final TextView tvLight;

  /**
   * Private; bind passes only references it has already checked for null.
   */
  private FragmentTabSourceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView categoryList, @NonNull LinearLayout ivSetLight,
      @NonNull MSeekBarLight sbMain1, @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.ivSetLight = ivSetLight;
    this.sbMain1 = sbMain1;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, without a parent to derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is kept from attaching so that it returns the inflated root rather than the parent.
    // The parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tab_source, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSourceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.categoryList;
      // A view with this id but a type other than ListView fails at this assignment with
      // ClassCastException, not through the missing-view path.
      ListView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.iv_set_light;
      LinearLayout ivSetLight = rootView.findViewById(id);
      if (ivSetLight == null) {
        break missingId;
      }

      id = R.id.sb_main1;
      MSeekBarLight sbMain1 = rootView.findViewById(id);
      if (sbMain1 == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the tree.
      return new FragmentTabSourceBinding((LinearLayout) rootView, categoryList, ivSetLight,
          sbMain1, tvLight);
    }
    // If categoryList and tv_light are both absent, the message names categoryList, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
