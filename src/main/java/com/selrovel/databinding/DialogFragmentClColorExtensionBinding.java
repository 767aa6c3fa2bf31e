/*
 * Gives typed access to the views of the dialog_fragment_cl_color_extension resource: a background
 * view, a close ImageView, a RecyclerView, a CustomSliderButtonView from the app's widget package,
 * and tips and title TextViews. Inflation runs through bind, which resolves the six children in
 * field order and only then builds the binding, so no field is ever null. A missing child stops
 * binding with a NullPointerException whose message carries that child's resource name.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CustomSliderButtonView;

public final class DialogFragmentClColorExtensionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorExtensionBgLayout;

  @NonNull
  public final ImageView colorExtensionCloseBtn;

  @NonNull
  public final RecyclerView colorExtensionRecyclerview;

  /**
   * Typed as the app's own CustomSliderButtonView, so the layout element must be that class or a
   * subclass for the lookup to assign.
   */
  @NonNull
  public final CustomSliderButtonView colorExtensionSlider;

  @NonNull
  public final TextView colorExtensionTipsTxt;

  @NonNull
  public final TextView colorExtensionTitleTxt;

  /**
   * Only bind invokes this, after confirming all six views exist.
   */
  private DialogFragmentClColorExtensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorExtensionBgLayout, @NonNull ImageView colorExtensionCloseBtn,
      @NonNull RecyclerView colorExtensionRecyclerview,
      @NonNull CustomSliderButtonView colorExtensionSlider,
      @NonNull TextView colorExtensionTipsTxt, @NonNull TextView colorExtensionTitleTxt) {
    this.rootView = rootView;
    this.colorExtensionBgLayout = colorExtensionBgLayout;
    this.colorExtensionCloseBtn = colorExtensionCloseBtn;
    this.colorExtensionRecyclerview = colorExtensionRecyclerview;
    this.colorExtensionSlider = colorExtensionSlider;
    this.colorExtensionTipsTxt = colorExtensionTipsTxt;
    this.colorExtensionTitleTxt = colorExtensionTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentClColorExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClColorExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only; the root is added below when asked.
    View root = inflater.inflate(R.layout.dialog_fragment_cl_color_extension, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClColorExtensionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Order decides which id the error reports: if both the slider and the tips text are missing,
    // the slider is checked first, so its id is the one named.
    missingId: {
      id = com.pww.R.id.color_extension_bg_layout;
      View colorExtensionBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorExtensionBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.color_extension_close_btn;
      ImageView colorExtensionCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorExtensionCloseBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.color_extension_recyclerview;
      RecyclerView colorExtensionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (colorExtensionRecyclerview == null) {
        break missingId;
      }

      id = com.pww.R.id.color_extension_slider;
      CustomSliderButtonView colorExtensionSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorExtensionSlider == null) {
        break missingId;
      }

      id = R.id.color_extension_tips_txt;
      TextView colorExtensionTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (colorExtensionTipsTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.color_extension_title_txt;
      TextView colorExtensionTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (colorExtensionTitleTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new DialogFragmentClColorExtensionBinding((ConstraintLayout) rootView,
          colorExtensionBgLayout, colorExtensionCloseBtn, colorExtensionRecyclerview,
          colorExtensionSlider, colorExtensionTipsTxt, colorExtensionTitleTxt);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
