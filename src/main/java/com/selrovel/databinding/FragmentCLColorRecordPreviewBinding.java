/*
 * Inflates the fragment_c_l_color_record_preview layout, or takes a view already inflated from it,
 * and holds typed references to its root and nineteen child views found by id. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * comes from a root whose lookups all succeeded. bind checks the views one at a time in a fixed
 * order and throws on the first one absent, so the public fields of a returned binding are never
 * null. The binding keeps no other state; callers read the fields and getRoot directly.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CustomDoubleTitleButtonView;
import com.selrovel.widget.Combination.CustomSliderButtonView;

import top.defaults.colorpicker.ColorPickerView;

public final class FragmentCLColorRecordPreviewBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. bind casts the incoming view to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor. Because bind only constructs after
   * every lookup returns non-null, each field always refers to a child of rootView.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView describeTxt;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final ImageView playOrPauseBtn;

  @NonNull
  public final ImageView playTimesBtn;

  /**
   * The declared field type must match the class of the view with that id in the layout. The
   * generic lookup result is assigned to this type, so a mismatch fails with a ClassCastException
   * inside bind.
   */
  @NonNull
  public final ColorPickerView previewColorPicker;

  @NonNull
  public final View previewCurrentColorView;

  @NonNull
  public final CustomSliderButtonView previewFilterSlider;

  @NonNull
  public final CustomDoubleTitleButtonView previewHueButton;

  @NonNull
  public final CustomSliderButtonView previewLightSlider;

  @NonNull
  public final TextView previewPaletteTxt;

  @NonNull
  public final ProgressBar previewProgress;

  @NonNull
  public final CustomDoubleTitleButtonView previewSatButton;

  @NonNull
  public final ImageView readRecordBtn;

  @NonNull
  public final TextView recordNameTxt;

  @NonNull
  public final View showColorView;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final ImageView toPrepareBtn;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Stores its arguments without checking them, because bind has already rejected nulls before
   * calling it.
   */
  private FragmentCLColorRecordPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView describeTxt,
      @NonNull ConstraintLayout middleContainer, @NonNull ImageView playOrPauseBtn,
      @NonNull ImageView playTimesBtn, @NonNull ColorPickerView previewColorPicker,
      @NonNull View previewCurrentColorView, @NonNull CustomSliderButtonView previewFilterSlider,
      @NonNull CustomDoubleTitleButtonView previewHueButton,
      @NonNull CustomSliderButtonView previewLightSlider, @NonNull TextView previewPaletteTxt,
      @NonNull ProgressBar previewProgress,
      @NonNull CustomDoubleTitleButtonView previewSatButton, @NonNull ImageView readRecordBtn,
      @NonNull TextView recordNameTxt, @NonNull View showColorView, @NonNull TextView timeTxt,
      @NonNull ImageView toPrepareBtn, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.describeTxt = describeTxt;
    this.middleContainer = middleContainer;
    this.playOrPauseBtn = playOrPauseBtn;
    this.playTimesBtn = playTimesBtn;
    this.previewColorPicker = previewColorPicker;
    this.previewCurrentColorView = previewCurrentColorView;
    this.previewFilterSlider = previewFilterSlider;
    this.previewHueButton = previewHueButton;
    this.previewLightSlider = previewLightSlider;
    this.previewPaletteTxt = previewPaletteTxt;
    this.previewProgress = previewProgress;
    this.previewSatButton = previewSatButton;
    this.readRecordBtn = readRecordBtn;
    this.recordNameTxt = recordNameTxt;
    this.showColorView = showColorView;
    this.timeTxt = timeTxt;
    this.toPrepareBtn = toPrepareBtn;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller adds getRoot() wherever it belongs.
   */
  @NonNull
  public static FragmentCLColorRecordPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCLColorRecordPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root, which bind needs, while
    // passing parent still lets its layout params apply. Attaching is done by hand afterwards, so
    // a true attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_c_l_color_record_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a failed lookup throws with the view already added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one made by inflate, but it must be that
   * layout's root ConstraintLayout.
   */
  @NonNull
  public static FragmentCLColorRecordPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both describe_txt and
      // time_txt were absent, only describe_txt's name would reach the exception, since the break
      // leaves id set to it.
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Ids come from both com.pww.R and com.selrovel.R. Each must resolve to the id the inflated
      // layout actually assigns, or this lookup returns null and bind throws.
      id = com.pww.R.id.describe_txt;
      TextView describeTxt = ViewBindings.findChildViewById(rootView, id);
      if (describeTxt == null) {
        break missingId;
      }

      id = R.id.middle_container;
      ConstraintLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.play_or_pause_btn;
      ImageView playOrPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playOrPauseBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.play_times_Btn;
      ImageView playTimesBtn = ViewBindings.findChildViewById(rootView, id);
      if (playTimesBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.preview_color_picker;
      ColorPickerView previewColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (previewColorPicker == null) {
        break missingId;
      }

      id = com.pww.R.id.preview_current_color_view;
      View previewCurrentColorView = ViewBindings.findChildViewById(rootView, id);
      if (previewCurrentColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.preview_filter_slider;
      CustomSliderButtonView previewFilterSlider = ViewBindings.findChildViewById(rootView, id);
      if (previewFilterSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.preview_hue_button;
      CustomDoubleTitleButtonView previewHueButton = ViewBindings.findChildViewById(rootView, id);
      if (previewHueButton == null) {
        break missingId;
      }

      id = com.pww.R.id.preview_light_slider;
      CustomSliderButtonView previewLightSlider = ViewBindings.findChildViewById(rootView, id);
      if (previewLightSlider == null) {
        break missingId;
      }

      id = com.pww.R.id.preview_palette_txt;
      TextView previewPaletteTxt = ViewBindings.findChildViewById(rootView, id);
      if (previewPaletteTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.preview_progress;
      ProgressBar previewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewProgress == null) {
        break missingId;
      }

      id = com.pww.R.id.preview_sat_button;
      CustomDoubleTitleButtonView previewSatButton = ViewBindings.findChildViewById(rootView, id);
      if (previewSatButton == null) {
        break missingId;
      }

      id = com.pww.R.id.read_record_btn;
      ImageView readRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (readRecordBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.record_name_txt;
      TextView recordNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (recordNameTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.show_color_view;
      View showColorView = ViewBindings.findChildViewById(rootView, id);
      if (showColorView == null) {
        break missingId;
      }

      id = com.pww.R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.to_prepare_btn;
      ImageView toPrepareBtn = ViewBindings.findChildViewById(rootView, id);
      if (toPrepareBtn == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Every child was found, but the cast still throws ClassCastException if rootView itself is
      // not a ConstraintLayout.
      return new FragmentCLColorRecordPreviewBinding((ConstraintLayout) rootView, bottomContainer,
          describeTxt, middleContainer, playOrPauseBtn, playTimesBtn, previewColorPicker,
          previewCurrentColorView, previewFilterSlider, previewHueButton, previewLightSlider,
          previewPaletteTxt, previewProgress, previewSatButton, readRecordBtn, recordNameTxt,
          showColorView, timeTxt, toPrepareBtn, topContainer);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code catching only resource or cast
    // exceptions will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
