/*
 * Binds the fragment_tab_rgbwa layout to typed references for its ScrollView root, five MSeekBar
 * controls and five TextViews. inflate creates the tree from the layout and delegates to bind.
 * bind looks up the five seek bars first, then the text views, and builds the binding only when
 * all ten are found. Any absent id ends the lookup with a NullPointerException that carries the
 * resource name.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;
import com.selrovel.widget.MSeekBar;

public final class FragmentTabRgbwaBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five seek bars share one type and differ only by id, so the layout alone decides which
   * control lands in which field.
   */
  @NonNull
  public final MSeekBar sbMain1;

  @NonNull
  public final MSeekBar sbMain2;

  @NonNull
  public final MSeekBar sbMain3;

  @NonNull
  public final MSeekBar sbMain4;

  @NonNull
  public final MSeekBar sbMain5;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvR;

  @NonNull
  public final TextView tvW;

  /**
   * Private constructor; bind is its only caller and passes references already checked for null.
   */
  private FragmentTabRgbwaBinding(@NonNull ScrollView rootView, @NonNull MSeekBar sbMain1,
      @NonNull MSeekBar sbMain2, @NonNull MSeekBar sbMain3, @NonNull MSeekBar sbMain4,
      @NonNull MSeekBar sbMain5, @NonNull TextView tvA, @NonNull TextView tvB,
      @NonNull TextView tvG, @NonNull TextView tvR, @NonNull TextView tvW) {
    this.rootView = rootView;
    this.sbMain1 = sbMain1;
    this.sbMain2 = sbMain2;
    this.sbMain3 = sbMain3;
    this.sbMain4 = sbMain4;
    this.sbMain5 = sbMain5;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvG = tvG;
    this.tvR = tvR;
    this.tvW = tvW;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRgbwaBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller decides where the root goes and when it gets
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRgbwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated ScrollView rather than the parent,
    // which bind needs. The parent is still supplied so that matching LayoutParams are generated.
    View root = inflater.inflate(R.layout.fragment_tab_rgbwa, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabRgbwaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.sb_main1;
      // A ScrollView hosts a single direct child, so these views sit deeper in the tree.
      // findViewById still finds them because it searches all descendants.
      MSeekBar sbMain1 = rootView.findViewById(id);
      if (sbMain1 == null) {
        break missingId;
      }

      id = R.id.sb_main2;
      MSeekBar sbMain2 = rootView.findViewById(id);
      if (sbMain2 == null) {
        break missingId;
      }

      id = R.id.sb_main3;
      MSeekBar sbMain3 = rootView.findViewById(id);
      if (sbMain3 == null) {
        break missingId;
      }

      id = R.id.sb_main4;
      MSeekBar sbMain4 = rootView.findViewById(id);
      if (sbMain4 == null) {
        break missingId;
      }

      id = R.id.sb_main5;
      MSeekBar sbMain5 = rootView.findViewById(id);
      if (sbMain5 == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = rootView.findViewById(id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_g;
      TextView tvG = rootView.findViewById(id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tv_r;
      TextView tvR = rootView.findViewById(id);
      if (tvR == null) {
        break missingId;
      }

      id = R.id.tv_w;
      TextView tvW = rootView.findViewById(id);
      if (tvW == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast throws ClassCastException after every
      // lookup has passed.
      return new FragmentTabRgbwaBinding((ScrollView) rootView, sbMain1, sbMain2, sbMain3, sbMain4,
          sbMain5, tvA, tvB, tvG, tvR, tvW);
    }
    // The reported id follows the lookup order. For example, with sb_main3 and tv_r both absent,
    // the checks stop at sb_main3 and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
