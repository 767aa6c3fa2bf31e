/*
 * Binds the fragment_tab_hsi layout to typed references for its LinearLayout root and ten
 * descendant views. These include a ColorPickerView from the top.defaults.colorpicker library and
 * two custom seek bars of different types. inflate builds the tree and passes it to bind, which
 * checks each id in a fixed order before building the binding. The result is a binding with all
 * eleven references non-null, or a NullPointerException naming the first absent id.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;
import com.selrovel.widget.MSeekBarCCT;
import com.selrovel.widget.MSeekBarLight;

import top.defaults.colorpicker.ColorPickerView;

public final class FragmentTabHsiBinding implements ViewBinding {
  /**
   * Private root, returned as a LinearLayout by getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colorHex;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final LinearLayout ivSetLight;

  /**
   * Typed only as View, so any kind of view carrying the pickedColor id satisfies the lookup.
   */
  @NonNull
  public final View pickedColor;

  @NonNull
  public final MSeekBarLight sbMain1;

  @NonNull
  public final MSeekBarCCT sbMain2;

  @NonNull
  public final TextView tvCct;

  @NonNull
  public final TextView tvHue;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvSat;

  /**
   * Reachable only from bind, which supplies each argument after its null check.
   */
  private FragmentTabHsiBinding(@NonNull LinearLayout rootView, @NonNull TextView colorHex,
      @NonNull ColorPickerView colorPicker, @NonNull LinearLayout ivSetLight,
      @NonNull View pickedColor, @NonNull MSeekBarLight sbMain1, @NonNull MSeekBarCCT sbMain2,
      @NonNull TextView tvCct, @NonNull TextView tvHue, @NonNull TextView tvLight,
      @NonNull TextView tvSat) {
    this.rootView = rootView;
    this.colorHex = colorHex;
    this.colorPicker = colorPicker;
    this.ivSetLight = ivSetLight;
    this.pickedColor = pickedColor;
    this.sbMain1 = sbMain1;
    this.sbMain2 = sbMain2;
    this.tvCct = tvCct;
    this.tvHue = tvHue;
    this.tvLight = tvLight;
    this.tvSat = tvSat;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHsiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the tree is built detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that LayoutParams are created for it. Attaching
    // happens afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_tab_hsi, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHsiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.colorHex;
      // The generic findViewById result is cast at this assignment, so a view with this id but an
      // unrelated type throws ClassCastException rather than taking the missing-view path.
      TextView colorHex = rootView.findViewById(id);
      if (colorHex == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      ColorPickerView colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.iv_set_light;
      LinearLayout ivSetLight = rootView.findViewById(id);
      if (ivSetLight == null) {
        break missingId;
      }

      id = R.id.pickedColor;
      View pickedColor = rootView.findViewById(id);
      if (pickedColor == null) {
        break missingId;
      }

      id = R.id.sb_main1;
      MSeekBarLight sbMain1 = rootView.findViewById(id);
      if (sbMain1 == null) {
        break missingId;
      }

      id = R.id.sb_main2;
      MSeekBarCCT sbMain2 = rootView.findViewById(id);
      if (sbMain2 == null) {
        break missingId;
      }

      id = R.id.tv_cct;
      TextView tvCct = rootView.findViewById(id);
      if (tvCct == null) {
        break missingId;
      }

      id = R.id.tv_hue;
      TextView tvHue = rootView.findViewById(id);
      if (tvHue == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_sat;
      TextView tvSat = rootView.findViewById(id);
      if (tvSat == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the tree; any other root type throws
      // here after all ten lookups succeed.
      return new FragmentTabHsiBinding((LinearLayout) rootView, colorHex, colorPicker, ivSetLight,
          pickedColor, sbMain1, sbMain2, tvCct, tvHue, tvLight, tvSat);
    }
    // id holds the first id that failed, since each break happens right after its own assignment.
    // If colorHex and tv_sat are both absent, only colorHex is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
