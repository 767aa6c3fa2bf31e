/*
 * Binds the fragment_pad_cl_cct layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each of twenty-one required child views by id and passes them to the
 * private constructor, together with the root cast to ConstraintLayout. The resulting object only
 * holds references and keeps no other state. Callers reach the buttons, guidelines, containers,
 * sliders and press view through the public final fields, and the top-level layout through
 * getRoot. If any child is absent, bind throws instead of returning a partly filled binding.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

public final class FragmentPadClCctBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button padCct3200kButton;

  @NonNull
  public final Guideline padCct3200kGuideLine;

  @NonNull
  public final Button padCct5600kButton;

  @NonNull
  public final Guideline padCct5600kGuideLine;

  @NonNull
  public final Button padCct6500kButton;

  @NonNull
  public final Guideline padCct6500kGuideLine;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padCctButton;

  @NonNull
  public final ConstraintLayout padCctContainerLeft;

  @NonNull
  public final ConstraintLayout padCctContainerRight;

  @NonNull
  public final Guideline padCctGuideLine;

  @NonNull
  public final CLCustomManuallyPressAnimationView padCctPressView;

  @NonNull
  public final CLVerticalSliderView padCctSliderView;

  @NonNull
  public final Button padGm0Button;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padGmButton;

  @NonNull
  public final CLVerticalSliderView padGmSliderView;

  @NonNull
  public final Button padLight0Button;

  @NonNull
  public final Button padLight100Button;

  @NonNull
  public final Button padLight25Button;

  @NonNull
  public final Button padLight50Button;

  @NonNull
  public final Button padLight75Button;

  @NonNull
  public final CLVerticalSliderView padLightSliderView;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null. It only copies the references into the matching fields.
   */
  private FragmentPadClCctBinding(@NonNull ConstraintLayout rootView, @NonNull Button padCct3200kButton,
      @NonNull Guideline padCct3200kGuideLine, @NonNull Button padCct5600kButton,
      @NonNull Guideline padCct5600kGuideLine, @NonNull Button padCct6500kButton,
      @NonNull Guideline padCct6500kGuideLine,
      @NonNull CLIPadThemeDoubleTitleButtonView padCctButton,
      @NonNull ConstraintLayout padCctContainerLeft, @NonNull ConstraintLayout padCctContainerRight,
      @NonNull Guideline padCctGuideLine,
      @NonNull CLCustomManuallyPressAnimationView padCctPressView,
      @NonNull CLVerticalSliderView padCctSliderView, @NonNull Button padGm0Button,
      @NonNull CLIPadThemeDoubleTitleButtonView padGmButton,
      @NonNull CLVerticalSliderView padGmSliderView, @NonNull Button padLight0Button,
      @NonNull Button padLight100Button, @NonNull Button padLight25Button,
      @NonNull Button padLight50Button, @NonNull Button padLight75Button,
      @NonNull CLVerticalSliderView padLightSliderView) {
    this.rootView = rootView;
    this.padCct3200kButton = padCct3200kButton;
    this.padCct3200kGuideLine = padCct3200kGuideLine;
    this.padCct5600kButton = padCct5600kButton;
    this.padCct5600kGuideLine = padCct5600kGuideLine;
    this.padCct6500kButton = padCct6500kButton;
    this.padCct6500kGuideLine = padCct6500kGuideLine;
    this.padCctButton = padCctButton;
    this.padCctContainerLeft = padCctContainerLeft;
    this.padCctContainerRight = padCctContainerRight;
    this.padCctGuideLine = padCctGuideLine;
    this.padCctPressView = padCctPressView;
    this.padCctSliderView = padCctSliderView;
    this.padGm0Button = padGm0Button;
    this.padGmButton = padGmButton;
    this.padGmSliderView = padGmSliderView;
    this.padLight0Button = padLight0Button;
    this.padLight100Button = padLight100Button;
    this.padLight25Button = padLight25Button;
    this.padLight50Button = padLight50Button;
    this.padLight75Button = padLight75Button;
    this.padLightSliderView = padLightSliderView;
  }

  /**
   * Satisfies ViewBinding by exposing the stored root, which is the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentPadClCctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClCctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, but
    // attachToRoot stays false. Attaching happens through addView below, which makes bind receive
    // the layout's own root: with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_pad_cl_cct, parent, false);
    // attachToParent true requires a non-null parent; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadClCctBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it identifies the view that was not
    // found.
    int id;
    // Labeled block: any lookup that returns null breaks out to the error path below and skips the
    // constructor. The return inside runs only when all twenty-one views are found.
    missingId: {
      // Buttons, sliders, the double-title button views and the press view take their ids from
      // com.pww.R, while the guidelines and the two containers use com.selrovel.R. Each id must
      // match a view in the inflated layout.
      id = com.pww.R.id.pad_cct_3200k_button;
      // findChildViewById returns null when no descendant of the root carries the id. The result
      // is assigned to the declared type without a check, so a view of another class with this id
      // fails with ClassCastException.
      Button padCct3200kButton = ViewBindings.findChildViewById(rootView, id);
      if (padCct3200kButton == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported. For example, if both this guideline and the GM slider are absent,
      // the message names only the guideline's id.
      id = R.id.pad_cct_3200k_guide_line;
      Guideline padCct3200kGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padCct3200kGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_cct_5600k_button;
      Button padCct5600kButton = ViewBindings.findChildViewById(rootView, id);
      if (padCct5600kButton == null) {
        break missingId;
      }

      id = R.id.pad_cct_5600k_guide_line;
      Guideline padCct5600kGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padCct5600kGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_cct_6500k_button;
      Button padCct6500kButton = ViewBindings.findChildViewById(rootView, id);
      if (padCct6500kButton == null) {
        break missingId;
      }

      id = R.id.pad_cct_6500k_guide_line;
      Guideline padCct6500kGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padCct6500kGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_cct_button;
      CLIPadThemeDoubleTitleButtonView padCctButton = ViewBindings.findChildViewById(rootView, id);
      if (padCctButton == null) {
        break missingId;
      }

      id = R.id.pad_cct_container_left;
      ConstraintLayout padCctContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (padCctContainerLeft == null) {
        break missingId;
      }

      id = R.id.pad_cct_container_right;
      ConstraintLayout padCctContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (padCctContainerRight == null) {
        break missingId;
      }

      id = R.id.pad_cct_guide_line;
      Guideline padCctGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padCctGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_cct_press_view;
      CLCustomManuallyPressAnimationView padCctPressView = ViewBindings.findChildViewById(rootView, id);
      if (padCctPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_cct_slider_view;
      CLVerticalSliderView padCctSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padCctSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gm_0_button;
      Button padGm0Button = ViewBindings.findChildViewById(rootView, id);
      if (padGm0Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gm_button;
      CLIPadThemeDoubleTitleButtonView padGmButton = ViewBindings.findChildViewById(rootView, id);
      if (padGmButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_gm_slider_view;
      CLVerticalSliderView padGmSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padGmSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_light_0_button;
      Button padLight0Button = ViewBindings.findChildViewById(rootView, id);
      if (padLight0Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_light_100_button;
      Button padLight100Button = ViewBindings.findChildViewById(rootView, id);
      if (padLight100Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_light_25_button;
      Button padLight25Button = ViewBindings.findChildViewById(rootView, id);
      if (padLight25Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_light_50_button;
      Button padLight50Button = ViewBindings.findChildViewById(rootView, id);
      if (padLight50Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_light_75_button;
      Button padLight75Button = ViewBindings.findChildViewById(rootView, id);
      if (padLight75Button == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_light_slider_view;
      CLVerticalSliderView padLightSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padLightSliderView == null) {
        break missingId;
      }

      // The root cast happens here, after every child lookup has succeeded.
      return new FragmentPadClCctBinding((ConstraintLayout) rootView, padCct3200kButton,
          padCct3200kGuideLine, padCct5600kButton, padCct5600kGuideLine, padCct6500kButton,
          padCct6500kGuideLine, padCctButton, padCctContainerLeft, padCctContainerRight,
          padCctGuideLine, padCctPressView, padCctSliderView, padGm0Button, padGmButton,
          padGmSliderView, padLight0Button, padLight100Button, padLight25Button, padLight50Button,
          padLight75Button, padLightSliderView);
    }
    // getResourceName turns the failed id into a package:type/name string for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces at bind time as a NullPointerException, rather than later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
