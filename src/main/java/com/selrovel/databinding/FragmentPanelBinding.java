/*
 * Binds R.layout.fragment_panel to typed references for 46 of its views: six button TextViews and
 * a bottom layout, five letter groups (a, b, g, r, w), a ratio ImageView, and paired cob and drv
 * views. Each letter group has a row layout, a pwm TextView, a SeekBar, decrease and increase
 * ImageViews and a DecimalEditText. Both inflate overloads hand the inflated root to bind, which
 * finds every view by id in the same order as the constructor's parameters. bind builds the
 * binding only if all of them exist; the first missing id ends the lookups and is reported in a
 * NullPointerException.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;
import com.selrovel.widget.DecimalEditText;

public final class FragmentPanelBinding implements ViewBinding {
  /**
   * Handed out through getRoot. bind casts the view it receives to RelativeLayout, so the layout's
   * root element must be a RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * The six button* TextViews are checked in bind right after bottom_layout, in alphabetical
   * order, so when several are absent the message names the earliest, e.g. button_add_to_list
   * before button_send.
   */
  @NonNull
  public final TextView buttonAddToList;

  @NonNull
  public final TextView buttonGetCob;

  @NonNull
  public final TextView buttonGetFile;

  @NonNull
  public final TextView buttonGetLed;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final TextView buttonSequence;

  /**
   * lineA to lineW are one RelativeLayout per letter. bind finds each letter's other views from
   * rootView, not from its line layout, so those views need not be nested inside the matching
   * line.
   */
  @NonNull
  public final RelativeLayout lineA;

  @NonNull
  public final RelativeLayout lineB;

  @NonNull
  public final RelativeLayout lineG;

  @NonNull
  public final RelativeLayout lineR;

  @NonNull
  public final RelativeLayout lineW;

  @NonNull
  public final TextView pwmA;

  @NonNull
  public final TextView pwmB;

  @NonNull
  public final TextView pwmG;

  @NonNull
  public final TextView pwmR;

  @NonNull
  public final TextView pwmW;

  /**
   * Typed as ImageView, so the element under ratio_auto_send must be an ImageView or a subclass,
   * and only ImageView methods are reachable through this field.
   */
  @NonNull
  public final ImageView ratioAutoSend;

  /**
   * seekbarA and the three fields after it form the A group. The same four-field pattern of
   * SeekBar, decrease, edit, increase repeats for B, G, R and W, and bind checks each group in
   * that order.
   */
  @NonNull
  public final SeekBar seekbarA;

  @NonNull
  public final ImageView seekbarADecrease;

  /**
   * The edit views must be com.selrovel.widget.DecimalEditText in the layout. A plain EditText under
   * this id fails the cast in bind.
   */
  @NonNull
  public final DecimalEditText seekbarAEdit;

  @NonNull
  public final ImageView seekbarAIncrease;

  @NonNull
  public final SeekBar seekbarB;

  @NonNull
  public final ImageView seekbarBDecrease;

  @NonNull
  public final DecimalEditText seekbarBEdit;

  @NonNull
  public final ImageView seekbarBIncrease;

  @NonNull
  public final SeekBar seekbarG;

  @NonNull
  public final ImageView seekbarGDecrease;

  @NonNull
  public final DecimalEditText seekbarGEdit;

  @NonNull
  public final ImageView seekbarGIncrease;

  @NonNull
  public final SeekBar seekbarR;

  @NonNull
  public final ImageView seekbarRDecrease;

  @NonNull
  public final DecimalEditText seekbarREdit;

  @NonNull
  public final ImageView seekbarRIncrease;

  @NonNull
  public final SeekBar seekbarW;

  @NonNull
  public final ImageView seekbarWDecrease;

  @NonNull
  public final DecimalEditText seekbarWEdit;

  @NonNull
  public final ImageView seekbarWIncrease;

  /**
   * temCob and temDrv each lead a parallel set of title, unit and value TextViews; the cob and drv
   * sets match field for field in type.
   */
  @NonNull
  public final RelativeLayout temCob;

  @NonNull
  public final RelativeLayout temDrv;

  @NonNull
  public final TextView titleCob;

  @NonNull
  public final TextView titleDrv;

  @NonNull
  public final TextView unitCob;

  @NonNull
  public final TextView unitDrv;

  @NonNull
  public final TextView valueCob;

  @NonNull
  public final TextView valueDrv;

  /**
   * Private, so an instance exists only after bind has found every view. Many adjacent parameters
   * share a type, so a swapped argument in the call from bind would still compile while wiring the
   * wrong view to a field; the order here and there must stay in step.
   */
  private FragmentPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView buttonAddToList,
      @NonNull TextView buttonGetCob, @NonNull TextView buttonGetFile,
      @NonNull TextView buttonGetLed, @NonNull TextView buttonSend,
      @NonNull TextView buttonSequence, @NonNull RelativeLayout lineA,
      @NonNull RelativeLayout lineB, @NonNull RelativeLayout lineG, @NonNull RelativeLayout lineR,
      @NonNull RelativeLayout lineW, @NonNull TextView pwmA, @NonNull TextView pwmB,
      @NonNull TextView pwmG, @NonNull TextView pwmR, @NonNull TextView pwmW,
      @NonNull ImageView ratioAutoSend, @NonNull SeekBar seekbarA,
      @NonNull ImageView seekbarADecrease, @NonNull DecimalEditText seekbarAEdit,
      @NonNull ImageView seekbarAIncrease, @NonNull SeekBar seekbarB,
      @NonNull ImageView seekbarBDecrease, @NonNull DecimalEditText seekbarBEdit,
      @NonNull ImageView seekbarBIncrease, @NonNull SeekBar seekbarG,
      @NonNull ImageView seekbarGDecrease, @NonNull DecimalEditText seekbarGEdit,
      @NonNull ImageView seekbarGIncrease, @NonNull SeekBar seekbarR,
      @NonNull ImageView seekbarRDecrease, @NonNull DecimalEditText seekbarREdit,
      @NonNull ImageView seekbarRIncrease, @NonNull SeekBar seekbarW,
      @NonNull ImageView seekbarWDecrease, @NonNull DecimalEditText seekbarWEdit,
      @NonNull ImageView seekbarWIncrease, @NonNull RelativeLayout temCob,
      @NonNull RelativeLayout temDrv, @NonNull TextView titleCob, @NonNull TextView titleDrv,
      @NonNull TextView unitCob, @NonNull TextView unitDrv, @NonNull TextView valueCob,
      @NonNull TextView valueDrv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonAddToList = buttonAddToList;
    this.buttonGetCob = buttonGetCob;
    this.buttonGetFile = buttonGetFile;
    this.buttonGetLed = buttonGetLed;
    this.buttonSend = buttonSend;
    this.buttonSequence = buttonSequence;
    this.lineA = lineA;
    this.lineB = lineB;
    this.lineG = lineG;
    this.lineR = lineR;
    this.lineW = lineW;
    this.pwmA = pwmA;
    this.pwmB = pwmB;
    this.pwmG = pwmG;
    this.pwmR = pwmR;
    this.pwmW = pwmW;
    this.ratioAutoSend = ratioAutoSend;
    this.seekbarA = seekbarA;
    this.seekbarADecrease = seekbarADecrease;
    this.seekbarAEdit = seekbarAEdit;
    this.seekbarAIncrease = seekbarAIncrease;
    this.seekbarB = seekbarB;
    this.seekbarBDecrease = seekbarBDecrease;
    this.seekbarBEdit = seekbarBEdit;
    this.seekbarBIncrease = seekbarBIncrease;
    this.seekbarG = seekbarG;
    this.seekbarGDecrease = seekbarGDecrease;
    this.seekbarGEdit = seekbarGEdit;
    this.seekbarGIncrease = seekbarGIncrease;
    this.seekbarR = seekbarR;
    this.seekbarRDecrease = seekbarRDecrease;
    this.seekbarREdit = seekbarREdit;
    this.seekbarRIncrease = seekbarRIncrease;
    this.seekbarW = seekbarW;
    this.seekbarWDecrease = seekbarWDecrease;
    this.seekbarWEdit = seekbarWEdit;
    this.seekbarWIncrease = seekbarWIncrease;
    this.temCob = temCob;
    this.temDrv = temDrv;
    this.titleCob = titleCob;
    this.titleDrv = titleDrv;
    this.unitCob = unitCob;
    this.unitDrv = unitDrv;
    this.valueCob = valueCob;
    this.valueDrv = valueDrv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same reference bind received, after its single cast, not a copy, so changes made
    // through it act on the inflated panel itself.
    return rootView;
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so the root element's
    // layout_* attributes take effect only once the caller places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // instead of the layout's root and bind would search from the wrong view. A non-null parent
    // still lets the inflater build the root's layout params, and attaching is left to addView
    // below; attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPanelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Labeled block: every failed lookup jumps past the return to the error code below, with id
    // left at the lookup that failed; the block cannot finish normally because it ends in a
    // return.
    missingId: {
      // bottom_layout is searched first, so if the wrong layout was passed in and none of these
      // ids exist, the message names bottom_layout.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_add_to_list;
      TextView buttonAddToList = rootView.findViewById(id);
      if (buttonAddToList == null) {
        break missingId;
      }

      id = R.id.button_get_cob;
      TextView buttonGetCob = rootView.findViewById(id);
      if (buttonGetCob == null) {
        break missingId;
      }

      id = R.id.button_get_file;
      TextView buttonGetFile = rootView.findViewById(id);
      if (buttonGetFile == null) {
        break missingId;
      }

      id = R.id.button_get_led;
      TextView buttonGetLed = rootView.findViewById(id);
      if (buttonGetLed == null) {
        break missingId;
      }

      id = R.id.button_send;
      TextView buttonSend = rootView.findViewById(id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.button_sequence;
      TextView buttonSequence = rootView.findViewById(id);
      if (buttonSequence == null) {
        break missingId;
      }

      // The line_* layouts are checked only after every button, so a layout lacking both
      // button_send and line_r reports button_send.
      id = R.id.line_a;
      RelativeLayout lineA = rootView.findViewById(id);
      if (lineA == null) {
        break missingId;
      }

      id = R.id.line_b;
      RelativeLayout lineB = rootView.findViewById(id);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.line_g;
      RelativeLayout lineG = rootView.findViewById(id);
      if (lineG == null) {
        break missingId;
      }

      id = R.id.line_r;
      RelativeLayout lineR = rootView.findViewById(id);
      if (lineR == null) {
        break missingId;
      }

      id = R.id.line_w;
      RelativeLayout lineW = rootView.findViewById(id);
      if (lineW == null) {
        break missingId;
      }

      id = R.id.pwm_a;
      TextView pwmA = rootView.findViewById(id);
      if (pwmA == null) {
        break missingId;
      }

      id = R.id.pwm_b;
      TextView pwmB = rootView.findViewById(id);
      if (pwmB == null) {
        break missingId;
      }

      id = R.id.pwm_g;
      TextView pwmG = rootView.findViewById(id);
      if (pwmG == null) {
        break missingId;
      }

      id = R.id.pwm_r;
      TextView pwmR = rootView.findViewById(id);
      if (pwmR == null) {
        break missingId;
      }

      id = R.id.pwm_w;
      TextView pwmW = rootView.findViewById(id);
      if (pwmW == null) {
        break missingId;
      }

      id = R.id.ratio_auto_send;
      ImageView ratioAutoSend = rootView.findViewById(id);
      if (ratioAutoSend == null) {
        break missingId;
      }

      // The letter groups are checked a, b, g, r, w, each as SeekBar, decrease, edit, increase. A
      // layout missing seekbar_b and seekbar_w_edit therefore reports seekbar_b, whatever the
      // later views are.
      id = R.id.seekbar_a;
      SeekBar seekbarA = rootView.findViewById(id);
      if (seekbarA == null) {
        break missingId;
      }

      id = R.id.seekbar_a_decrease;
      ImageView seekbarADecrease = rootView.findViewById(id);
      if (seekbarADecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_a_edit;
      DecimalEditText seekbarAEdit = rootView.findViewById(id);
      if (seekbarAEdit == null) {
        break missingId;
      }

      id = R.id.seekbar_a_increase;
      ImageView seekbarAIncrease = rootView.findViewById(id);
      if (seekbarAIncrease == null) {
        break missingId;
      }

      id = R.id.seekbar_b;
      SeekBar seekbarB = rootView.findViewById(id);
      if (seekbarB == null) {
        break missingId;
      }

      id = R.id.seekbar_b_decrease;
      ImageView seekbarBDecrease = rootView.findViewById(id);
      if (seekbarBDecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_b_edit;
      DecimalEditText seekbarBEdit = rootView.findViewById(id);
      if (seekbarBEdit == null) {
        break missingId;
      }

      id = R.id.seekbar_b_increase;
      ImageView seekbarBIncrease = rootView.findViewById(id);
      if (seekbarBIncrease == null) {
        break missingId;
      }

      id = R.id.seekbar_g;
      SeekBar seekbarG = rootView.findViewById(id);
      if (seekbarG == null) {
        break missingId;
      }

      id = R.id.seekbar_g_decrease;
      ImageView seekbarGDecrease = rootView.findViewById(id);
      if (seekbarGDecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_g_edit;
      DecimalEditText seekbarGEdit = rootView.findViewById(id);
      if (seekbarGEdit == null) {
        break missingId;
      }

      id = R.id.seekbar_g_increase;
      ImageView seekbarGIncrease = rootView.findViewById(id);
      if (seekbarGIncrease == null) {
        break missingId;
      }

      id = R.id.seekbar_r;
      SeekBar seekbarR = rootView.findViewById(id);
      if (seekbarR == null) {
        break missingId;
      }

      id = R.id.seekbar_r_decrease;
      ImageView seekbarRDecrease = rootView.findViewById(id);
      if (seekbarRDecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_r_edit;
      DecimalEditText seekbarREdit = rootView.findViewById(id);
      if (seekbarREdit == null) {
        break missingId;
      }

      id = R.id.seekbar_r_increase;
      ImageView seekbarRIncrease = rootView.findViewById(id);
      if (seekbarRIncrease == null) {
        break missingId;
      }

      id = R.id.seekbar_w;
      SeekBar seekbarW = rootView.findViewById(id);
      if (seekbarW == null) {
        break missingId;
      }

      id = R.id.seekbar_w_decrease;
      ImageView seekbarWDecrease = rootView.findViewById(id);
      if (seekbarWDecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_w_edit;
      DecimalEditText seekbarWEdit = rootView.findViewById(id);
      if (seekbarWEdit == null) {
        break missingId;
      }

      id = R.id.seekbar_w_increase;
      ImageView seekbarWIncrease = rootView.findViewById(id);
      if (seekbarWIncrease == null) {
        break missingId;
      }

      // The cob and drv lookups alternate by kind (tem, title, unit, value) instead of finishing
      // one side first, so a layout without any drv views reports tem_drv.
      id = R.id.tem_cob;
      RelativeLayout temCob = rootView.findViewById(id);
      if (temCob == null) {
        break missingId;
      }

      id = R.id.tem_drv;
      RelativeLayout temDrv = rootView.findViewById(id);
      if (temDrv == null) {
        break missingId;
      }

      id = R.id.title_cob;
      TextView titleCob = rootView.findViewById(id);
      if (titleCob == null) {
        break missingId;
      }

      id = R.id.title_drv;
      TextView titleDrv = rootView.findViewById(id);
      if (titleDrv == null) {
        break missingId;
      }

      id = R.id.unit_cob;
      TextView unitCob = rootView.findViewById(id);
      if (unitCob == null) {
        break missingId;
      }

      id = R.id.unit_drv;
      TextView unitDrv = rootView.findViewById(id);
      if (unitDrv == null) {
        break missingId;
      }

      id = R.id.value_cob;
      TextView valueCob = rootView.findViewById(id);
      if (valueCob == null) {
        break missingId;
      }

      id = R.id.value_drv;
      TextView valueDrv = rootView.findViewById(id);
      if (valueDrv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast runs after them, so a
      // root of the wrong type surfaces as ClassCastException only for a layout that has every id.
      return new FragmentPanelBinding((RelativeLayout) rootView, bottomLayout, buttonAddToList,
          buttonGetCob, buttonGetFile, buttonGetLed, buttonSend, buttonSequence, lineA, lineB,
          lineG, lineR, lineW, pwmA, pwmB, pwmG, pwmR, pwmW, ratioAutoSend, seekbarA,
          seekbarADecrease, seekbarAEdit, seekbarAIncrease, seekbarB, seekbarBDecrease, seekbarBEdit,
          seekbarBIncrease, seekbarG, seekbarGDecrease, seekbarGEdit, seekbarGIncrease, seekbarR,
          seekbarRDecrease, seekbarREdit, seekbarRIncrease, seekbarW, seekbarWDecrease, seekbarWEdit,
          seekbarWIncrease, temCob, temDrv, titleCob, titleDrv, unitCob, unitDrv, valueCob,
          valueDrv);
    }
    // id names the lookup that failed. A layout missing only value_drv, for example, passes every
    // earlier check and reports R.id.value_drv. If the id has no entry in these resources,
    // getResourceName throws Resources.NotFoundException instead of reaching the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
