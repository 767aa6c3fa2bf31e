/*
 * Binds the fragment_tab_gel layout to typed references for its RelativeLayout root and eight
 * descendant views, so callers skip repeated findViewById lookups. An instance comes either from
 * inflate, which builds the view tree and then hands it to bind, or from bind called directly on a
 * tree that already exists. bind resolves every view before it builds the object, so it either
 * returns a binding with all nine references set or throws.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;
import com.selrovel.widget.MSeekBarLight;

public final class FragmentTabGelBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView grid;

  @NonNull
  public final LinearLayout ivSetLight;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final MSeekBarLight sbMain1;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after each reference has been checked.
   */
  private FragmentTabGelBinding(@NonNull RelativeLayout rootView, @NonNull GridView grid,
      @NonNull LinearLayout ivSetLight, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llType, @NonNull MSeekBarLight sbMain1, @NonNull TextView tvLight,
      @NonNull TextView tvNumber, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.grid = grid;
    this.ivSetLight = ivSetLight;
    this.llNumber = llNumber;
    this.llType = llType;
    this.sbMain1 = sbMain1;
    this.tvLight = tvLight;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabGelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabGelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach but still gets the parent, so it can build
    // LayoutParams that fit that container. Attaching by hand below keeps root pointing at the
    // inflated view; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_tab_gel, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabGelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.grid;
      // findViewById searches the whole subtree, so each view may sit at any depth below the root.
      GridView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.iv_set_light;
      LinearLayout ivSetLight = rootView.findViewById(id);
      if (ivSetLight == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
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

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a RelativeLayout; a tree with another root type fails
      // here with a ClassCastException even when every id was found.
      return new FragmentTabGelBinding((RelativeLayout) rootView, grid, ivSetLight, llNumber,
          llType, sbMain1, tvLight, tvNumber, tvType);
    }
    // Reached only through a break, with id still holding the check that failed. For example, if
    // iv_set_light and tv_type are both absent, the message names iv_set_light, because the checks
    // stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
