/*
 * Binds the fragment_tab_sk layout to typed references for its RelativeLayout root and eight
 * descendant views. Among them are one MSeekBarLight and two MSeekBarSK controls. Callers use
 * inflate to build and bind in one step, or bind for a tree they already hold. bind checks each id
 * in order and either returns a fully populated binding or throws a NullPointerException naming
 * the first id not found.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;
import com.selrovel.widget.MSeekBarLight;
import com.selrovel.widget.MSeekBarSK;

public final class FragmentTabSkBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivSetLight;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final MSeekBarLight sbMain1;

  /**
   * sbSk and sbSk2 have the same type, so only their ids tell them apart. Swapping the ids in the
   * layout would swap the fields without any error.
   */
  @NonNull
  public final MSeekBarSK sbSk;

  @NonNull
  public final MSeekBarSK sbSk2;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSk;

  /**
   * Only bind constructs instances, after confirming each view exists.
   */
  private FragmentTabSkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ivSetLight, @NonNull LinearLayout llNumber,
      @NonNull MSeekBarLight sbMain1, @NonNull MSeekBarSK sbSk, @NonNull MSeekBarSK sbSk2,
      @NonNull TextView tvLight, @NonNull TextView tvNumber, @NonNull TextView tvSk) {
    this.rootView = rootView;
    this.ivSetLight = ivSetLight;
    this.llNumber = llNumber;
    this.sbMain1 = sbMain1;
    this.sbSk = sbSk;
    this.sbSk2 = sbSk2;
    this.tvLight = tvLight;
    this.tvNumber = tvNumber;
    this.tvSk = tvSk;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabSkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-specific LayoutParams and no attachment; the caller places the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root stays the inflated RelativeLayout
    // rather than the parent. The parent still informs LayoutParams creation.
    View root = inflater.inflate(R.layout.fragment_tab_sk, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_set_light;
      // Lookups search the full subtree below rootView, not only its direct children.
      LinearLayout ivSetLight = rootView.findViewById(id);
      if (ivSetLight == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.sb_main1;
      MSeekBarLight sbMain1 = rootView.findViewById(id);
      if (sbMain1 == null) {
        break missingId;
      }

      id = R.id.sb_sk;
      MSeekBarSK sbSk = rootView.findViewById(id);
      if (sbSk == null) {
        break missingId;
      }

      id = R.id.sb_sk2;
      MSeekBarSK sbSk2 = rootView.findViewById(id);
      if (sbSk2 == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sk;
      TextView tvSk = rootView.findViewById(id);
      if (tvSk == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout, even though all
      // eight views were found.
      return new FragmentTabSkBinding((RelativeLayout) rootView, ivSetLight, llNumber, sbMain1,
          sbSk, sbSk2, tvLight, tvNumber, tvSk);
    }
    // Only a break reaches this point, and id then names the first failed lookup. If sb_sk2 and
    // tv_sk are both absent, sb_sk2 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
