/*
 * Binds the fragment_sequence layout, whose root must be a ScrollView, to 47 typed child views.
 * inflate inflates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up every child by ID and only then calls the private constructor, which stores the
 * references in final fields. Most views come in six groups with the suffixes A, B, G, Index, R
 * and W; each group has a RelativeLayout line, a pwm TextView, a SeekBar, decrease and increase
 * ImageViews, and a DecimalEditText. The rest are six TextView buttons, a RelativeLayout button,
 * an EditText, an auto-send ImageView with its TextView, and a Spinner.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;
import com.selrovel.widget.DecimalEditText;

/**
 * Presentación para seqüències
 */
public final class FragmentSequenceBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind gets it by casting the very view it
   * was given, so it is the caller's view and not a child found by ID.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Unlike every other field here, its ID is read from com.pww.R, not com.selrovel.R.
   */
  @NonNull
  public final RelativeLayout button;

  /**
   * The six TextView buttons are found by ID like every other view. Whatever sits at these IDs
   * must be a TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView buttonAdd;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonDelete1;

  @NonNull
  public final TextView buttonInsert;

  @NonNull
  public final TextView buttonModify;

  @NonNull
  public final TextView buttonSend;

  /**
   * One RelativeLayout per suffix group. bind finds each one from the root independently of the
   * pwm and seekbar views with the same letter, so how they are nested in the layout is not
   * checked.
   */
  @NonNull
  public final RelativeLayout lineA;

  @NonNull
  public final RelativeLayout lineB;

  @NonNull
  public final RelativeLayout lineG;

  @NonNull
  public final RelativeLayout lineIndex;

  @NonNull
  public final RelativeLayout lineR;

  @NonNull
  public final RelativeLayout lineW;

  /**
   * Declared as a plain EditText, while the six per-group edit fields are DecimalEditText.
   */
  @NonNull
  public final EditText mutiInput;

  /**
   * One TextView per suffix group, with the same A, B, G, Index, R and W endings as the line and
   * seekbar fields.
   */
  @NonNull
  public final TextView pwmA;

  @NonNull
  public final TextView pwmB;

  @NonNull
  public final TextView pwmG;

  @NonNull
  public final TextView pwmIndex;

  @NonNull
  public final TextView pwmR;

  @NonNull
  public final TextView pwmW;

  /**
   * Paired with ratioAutoSendText; the two are looked up one after the other, image first.
   */
  @NonNull
  public final ImageView ratioAutoSend;

  @NonNull
  public final TextView ratioAutoSendText;

  /**
   * Each group's four controls are looked up in this order: SeekBar, decrease, edit, increase. So
   * when both are absent, a missing decrease view is reported before a missing edit view of the
   * same group.
   */
  @NonNull
  public final SeekBar seekbarA;

  @NonNull
  public final ImageView seekbarADecrease;

  /**
   * The generic result of findViewById is cast to DecimalEditText on assignment. A plain EditText
   * at this ID therefore fails with ClassCastException rather than with the missing-view
   * exception.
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
  public final SeekBar seekbarIndex;

  @NonNull
  public final ImageView seekbarIndexDecrease;

  @NonNull
  public final DecimalEditText seekbarIndexEdit;

  @NonNull
  public final ImageView seekbarIndexIncrease;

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
   * This is the last ID bind checks, so it is named in the exception only when every other view
   * was found.
   */
  @NonNull
  public final Spinner spinnerChoose;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind passes only
   * non-null views. None of the fields is reassigned after this.
   */
  private FragmentSequenceBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout button, @NonNull TextView buttonAdd, @NonNull TextView buttonDelete,
      @NonNull TextView buttonDelete1, @NonNull TextView buttonInsert,
      @NonNull TextView buttonModify, @NonNull TextView buttonSend, @NonNull RelativeLayout lineA,
      @NonNull RelativeLayout lineB, @NonNull RelativeLayout lineG, @NonNull RelativeLayout lineIndex,
      @NonNull RelativeLayout lineR, @NonNull RelativeLayout lineW, @NonNull EditText mutiInput,
      @NonNull TextView pwmA, @NonNull TextView pwmB, @NonNull TextView pwmG,
      @NonNull TextView pwmIndex, @NonNull TextView pwmR, @NonNull TextView pwmW,
      @NonNull ImageView ratioAutoSend, @NonNull TextView ratioAutoSendText,
      @NonNull SeekBar seekbarA, @NonNull ImageView seekbarADecrease,
      @NonNull DecimalEditText seekbarAEdit, @NonNull ImageView seekbarAIncrease,
      @NonNull SeekBar seekbarB, @NonNull ImageView seekbarBDecrease,
      @NonNull DecimalEditText seekbarBEdit, @NonNull ImageView seekbarBIncrease,
      @NonNull SeekBar seekbarG, @NonNull ImageView seekbarGDecrease,
      @NonNull DecimalEditText seekbarGEdit, @NonNull ImageView seekbarGIncrease,
      @NonNull SeekBar seekbarIndex, @NonNull ImageView seekbarIndexDecrease,
      @NonNull DecimalEditText seekbarIndexEdit, @NonNull ImageView seekbarIndexIncrease,
      @NonNull SeekBar seekbarR, @NonNull ImageView seekbarRDecrease,
      @NonNull DecimalEditText seekbarREdit, @NonNull ImageView seekbarRIncrease,
      @NonNull SeekBar seekbarW, @NonNull ImageView seekbarWDecrease,
      @NonNull DecimalEditText seekbarWEdit, @NonNull ImageView seekbarWIncrease,
      @NonNull Spinner spinnerChoose) {
    this.rootView = rootView;
    this.button = button;
    this.buttonAdd = buttonAdd;
    this.buttonDelete = buttonDelete;
    this.buttonDelete1 = buttonDelete1;
    this.buttonInsert = buttonInsert;
    this.buttonModify = buttonModify;
    this.buttonSend = buttonSend;
    this.lineA = lineA;
    this.lineB = lineB;
    this.lineG = lineG;
    this.lineIndex = lineIndex;
    this.lineR = lineR;
    this.lineW = lineW;
    this.mutiInput = mutiInput;
    this.pwmA = pwmA;
    this.pwmB = pwmB;
    this.pwmG = pwmG;
    this.pwmIndex = pwmIndex;
    this.pwmR = pwmR;
    this.pwmW = pwmW;
    this.ratioAutoSend = ratioAutoSend;
    this.ratioAutoSendText = ratioAutoSendText;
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
    this.seekbarIndex = seekbarIndex;
    this.seekbarIndexDecrease = seekbarIndexDecrease;
    this.seekbarIndexEdit = seekbarIndexEdit;
    this.seekbarIndexIncrease = seekbarIndexIncrease;
    this.seekbarR = seekbarR;
    this.seekbarRDecrease = seekbarRDecrease;
    this.seekbarREdit = seekbarREdit;
    this.seekbarRIncrease = seekbarRIncrease;
    this.seekbarW = seekbarW;
    this.seekbarWDecrease = seekbarWDecrease;
    this.seekbarWEdit = seekbarWEdit;
    this.seekbarWIncrease = seekbarWIncrease;
    this.spinnerChoose = spinnerChoose;
  }

  /**
   * Overrides ViewBinding with the narrower ScrollView return type, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. LayoutInflater then has no parent from which to
   * build layout params for the root, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation.
   */
  @NonNull
  public static FragmentSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because LayoutInflater returns the parent instead of the new
    // root when it attaches. bind needs the layout's own ScrollView, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_sequence, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs. If bind throws for a missing view, the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds these IDs, not only one produced by inflate.
   * findViewById searches the view itself and its descendants and returns the first match, so when
   * an ID appears twice the first one found in the traversal is bound.
   */
  @NonNull
  public static FragmentSequenceBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one leaves the block with its ID.
    int id;
    // break may leave any labeled block in Java. Because each id assignment comes before its
    // lookup, id holds the ID that failed, and reaching the return inside the block means all 47
    // views were found.
    missingId: {
      // Resolved through com.pww.R. getResourceName below can still name it, as long as the number
      // exists in rootView's resources.
      id = com.pww.R.id.button;
      RelativeLayout button = rootView.findViewById(com.pww.R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_add;
      TextView buttonAdd = rootView.findViewById(R.id.button_add);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_delete;
      TextView buttonDelete = rootView.findViewById(R.id.button_delete);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_delete1;
      TextView buttonDelete1 = rootView.findViewById(R.id.button_delete1);
      if (buttonDelete1 == null) {
        break missingId;
      }

      id = R.id.button_insert;
      TextView buttonInsert = rootView.findViewById(R.id.button_insert);
      if (buttonInsert == null) {
        break missingId;
      }

      id = R.id.button_modify;
      TextView buttonModify = rootView.findViewById(R.id.button_modify);
      if (buttonModify == null) {
        break missingId;
      }

      id = R.id.button_send;
      TextView buttonSend = rootView.findViewById(R.id.button_send);
      if (buttonSend == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the ID names, and that order decides which ID
      // is reported when several are absent. For example, if line_b and pwm_a are both missing,
      // the exception names line_b, because the block exits there and pwm_a is never searched.
      id = R.id.line_a;
      RelativeLayout lineA = rootView.findViewById(R.id.line_a);
      if (lineA == null) {
        break missingId;
      }

      id = R.id.line_b;
      RelativeLayout lineB = rootView.findViewById(R.id.line_b);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.line_g;
      RelativeLayout lineG = rootView.findViewById(R.id.line_g);
      if (lineG == null) {
        break missingId;
      }

      id = R.id.line_index;
      RelativeLayout lineIndex = rootView.findViewById(R.id.line_index);
      if (lineIndex == null) {
        break missingId;
      }

      id = R.id.line_r;
      RelativeLayout lineR = rootView.findViewById(R.id.line_r);
      if (lineR == null) {
        break missingId;
      }

      id = R.id.line_w;
      RelativeLayout lineW = rootView.findViewById(R.id.line_w);
      if (lineW == null) {
        break missingId;
      }

      // The EditText type also accepts subclasses such as DecimalEditText. Only a view that is not
      // an EditText at all triggers ClassCastException.
      id = R.id.muti_input;
      EditText mutiInput = rootView.findViewById(R.id.muti_input);
      if (mutiInput == null) {
        break missingId;
      }

      id = R.id.pwm_a;
      TextView pwmA = rootView.findViewById(R.id.pwm_a);
      if (pwmA == null) {
        break missingId;
      }

      id = R.id.pwm_b;
      TextView pwmB = rootView.findViewById(R.id.pwm_b);
      if (pwmB == null) {
        break missingId;
      }

      id = R.id.pwm_g;
      TextView pwmG = rootView.findViewById(R.id.pwm_g);
      if (pwmG == null) {
        break missingId;
      }

      id = R.id.pwm_index;
      TextView pwmIndex = rootView.findViewById(R.id.pwm_index);
      if (pwmIndex == null) {
        break missingId;
      }

      id = R.id.pwm_r;
      TextView pwmR = rootView.findViewById(R.id.pwm_r);
      if (pwmR == null) {
        break missingId;
      }

      id = R.id.pwm_w;
      TextView pwmW = rootView.findViewById(R.id.pwm_w);
      if (pwmW == null) {
        break missingId;
      }

      id = R.id.ratio_auto_send;
      ImageView ratioAutoSend = rootView.findViewById(R.id.ratio_auto_send);
      if (ratioAutoSend == null) {
        break missingId;
      }

      id = R.id.ratio_auto_send_text;
      TextView ratioAutoSendText = rootView.findViewById(R.id.ratio_auto_send_text);
      if (ratioAutoSendText == null) {
        break missingId;
      }

      id = R.id.seekbar_a;
      SeekBar seekbarA = rootView.findViewById(R.id.seekbar_a);
      if (seekbarA == null) {
        break missingId;
      }

      id = R.id.seekbar_a_decrease;
      ImageView seekbarADecrease = rootView.findViewById(R.id.seekbar_a_decrease);
      if (seekbarADecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_a_edit;
      DecimalEditText seekbarAEdit = rootView.findViewById(R.id.seekbar_a_edit);
      if (seekbarAEdit == null) {
        break missingId;
      }

      id = R.id.seekbar_a_increase;
      ImageView seekbarAIncrease = rootView.findViewById(R.id.seekbar_a_increase);
      if (seekbarAIncrease == null) {
        break missingId;
      }

      id = R.id.seekbar_b;
      SeekBar seekbarB = rootView.findViewById(R.id.seekbar_b);
      if (seekbarB == null) {
        break missingId;
      }

      id = R.id.seekbar_b_decrease;
      ImageView seekbarBDecrease = rootView.findViewById(R.id.seekbar_b_decrease);
      if (seekbarBDecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_b_edit;
      DecimalEditText seekbarBEdit = rootView.findViewById(R.id.seekbar_b_edit);
      if (seekbarBEdit == null) {
        break missingId;
      }

      id = R.id.seekbar_b_increase;
      ImageView seekbarBIncrease = rootView.findViewById(R.id.seekbar_b_increase);
      if (seekbarBIncrease == null) {
        break missingId;
      }

      id = R.id.seekbar_g;
      SeekBar seekbarG = rootView.findViewById(R.id.seekbar_g);
      if (seekbarG == null) {
        break missingId;
      }

      id = R.id.seekbar_g_decrease;
      ImageView seekbarGDecrease = rootView.findViewById(R.id.seekbar_g_decrease);
      if (seekbarGDecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_g_edit;
      DecimalEditText seekbarGEdit = rootView.findViewById(R.id.seekbar_g_edit);
      if (seekbarGEdit == null) {
        break missingId;
      }

      id = R.id.seekbar_g_increase;
      ImageView seekbarGIncrease = rootView.findViewById(R.id.seekbar_g_increase);
      if (seekbarGIncrease == null) {
        break missingId;
      }

      id = R.id.seekbar_index;
      SeekBar seekbarIndex = rootView.findViewById(R.id.seekbar_index);
      if (seekbarIndex == null) {
        break missingId;
      }

      id = R.id.seekbar_index_decrease;
      ImageView seekbarIndexDecrease = rootView.findViewById(R.id.seekbar_index_decrease);
      if (seekbarIndexDecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_index_edit;
      DecimalEditText seekbarIndexEdit = rootView.findViewById(R.id.seekbar_index_edit);
      if (seekbarIndexEdit == null) {
        break missingId;
      }

      id = R.id.seekbar_index_increase;
      ImageView seekbarIndexIncrease = rootView.findViewById(R.id.seekbar_index_increase);
      if (seekbarIndexIncrease == null) {
        break missingId;
      }

      id = R.id.seekbar_r;
      SeekBar seekbarR = rootView.findViewById(R.id.seekbar_r);
      if (seekbarR == null) {
        break missingId;
      }

      id = R.id.seekbar_r_decrease;
      ImageView seekbarRDecrease = rootView.findViewById(R.id.seekbar_r_decrease);
      if (seekbarRDecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_r_edit;
      DecimalEditText seekbarREdit = rootView.findViewById(R.id.seekbar_r_edit);
      if (seekbarREdit == null) {
        break missingId;
      }

      id = R.id.seekbar_r_increase;
      ImageView seekbarRIncrease = rootView.findViewById(R.id.seekbar_r_increase);
      if (seekbarRIncrease == null) {
        break missingId;
      }

      id = R.id.seekbar_w;
      SeekBar seekbarW = rootView.findViewById(R.id.seekbar_w);
      if (seekbarW == null) {
        break missingId;
      }

      id = R.id.seekbar_w_decrease;
      ImageView seekbarWDecrease = rootView.findViewById(R.id.seekbar_w_decrease);
      if (seekbarWDecrease == null) {
        break missingId;
      }

      id = R.id.seekbar_w_edit;
      DecimalEditText seekbarWEdit = rootView.findViewById(R.id.seekbar_w_edit);
      if (seekbarWEdit == null) {
        break missingId;
      }

      id = R.id.seekbar_w_increase;
      ImageView seekbarWIncrease = rootView.findViewById(R.id.seekbar_w_increase);
      if (seekbarWIncrease == null) {
        break missingId;
      }

      id = R.id.spinner_choose;
      Spinner spinnerChoose = rootView.findViewById(R.id.spinner_choose);
      if (spinnerChoose == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The ScrollView cast still throws
      // ClassCastException if rootView is another type, even with all children present.
      return new FragmentSequenceBinding((ScrollView) rootView, button, buttonAdd, buttonDelete,
          buttonDelete1, buttonInsert, buttonModify, buttonSend, lineA, lineB, lineG, lineIndex,
          lineR, lineW, mutiInput, pwmA, pwmB, pwmG, pwmIndex, pwmR, pwmW, ratioAutoSend,
          ratioAutoSendText, seekbarA, seekbarADecrease, seekbarAEdit, seekbarAIncrease, seekbarB,
          seekbarBDecrease, seekbarBEdit, seekbarBIncrease, seekbarG, seekbarGDecrease, seekbarGEdit,
          seekbarGIncrease, seekbarIndex, seekbarIndexDecrease, seekbarIndexEdit, seekbarIndexIncrease,
          seekbarR, seekbarRDecrease, seekbarREdit, seekbarRIncrease, seekbarW, seekbarWDecrease,
          seekbarWEdit, seekbarWIncrease, spinnerChoose);
    }
    // Turns the numeric ID into a package:type/entry name for the message. If the number is not in
    // rootView's resources, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing ID in lookup order. Once one ID is missing, the
    // later IDs are not searched, so other absent views stay unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
