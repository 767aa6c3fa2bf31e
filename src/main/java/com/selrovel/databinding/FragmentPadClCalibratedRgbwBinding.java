/*
 * Binds the views of the fragment_pad_cl_calibrated_rgbw layout to typed final fields. The layout
 * holds paired buttons and vertical sliders, a light slider, a press-animation view, left and
 * right containers, a guideline and nested scroll containers. inflate builds the layout from its
 * resource and passes the root to bind. bind looks up each required child in a fixed order and
 * stops at the first one missing, so a binding is created only when every field has a view. The
 * root ConstraintLayout is held both as rootView and as rootViewGroup.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.fragment.Pad.RGBWA.CLPadRGBWAFragmentScrollView;
import com.selrovel.widget.Combination.CLCustomManuallyPressAnimationView;
import com.selrovel.widget.DoubleTitleButtonView.CLIPadThemeDoubleTitleButtonView;
import com.selrovel.widget.Slider.VerticalSliderView.CLVerticalSliderView;

public final class FragmentPadClCalibratedRgbwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Buttons and sliders come in pairs: B, CCT, G, GM, R and W each have a
   * CLIPadThemeDoubleTitleButtonView field and a CLVerticalSliderView field. The light slider has
   * no matching button.
   */
  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padCalibratedRgbwBButton;

  @NonNull
  public final CLVerticalSliderView padCalibratedRgbwBSliderView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padCalibratedRgbwCctButton;

  @NonNull
  public final CLVerticalSliderView padCalibratedRgbwCctSliderView;

  @NonNull
  public final ConstraintLayout padCalibratedRgbwContainerLeft;

  @NonNull
  public final ConstraintLayout padCalibratedRgbwContainerRight;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padCalibratedRgbwGButton;

  @NonNull
  public final CLVerticalSliderView padCalibratedRgbwGSliderView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padCalibratedRgbwGmButton;

  @NonNull
  public final CLVerticalSliderView padCalibratedRgbwGmSliderView;

  /**
   * A ConstraintLayout positioning helper, bound like any other child; it must exist under the
   * root for bind to succeed.
   */
  @NonNull
  public final Guideline padCalibratedRgbwGuideLine;

  @NonNull
  public final CLVerticalSliderView padCalibratedRgbwLightSliderView;

  @NonNull
  public final CLCustomManuallyPressAnimationView padCalibratedRgbwPressView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padCalibratedRgbwRButton;

  @NonNull
  public final CLVerticalSliderView padCalibratedRgbwRSliderView;

  @NonNull
  public final ConstraintLayout padCalibratedRgbwScrollContainer;

  /**
   * Separate from scrollView below: this one has its own ID and is typed as a plain ScrollView,
   * while scrollView uses CLPadRGBWAFragmentScrollView.
   */
  @NonNull
  public final ScrollView padCalibratedRgbwScrollView;

  @NonNull
  public final CLIPadThemeDoubleTitleButtonView padCalibratedRgbwWButton;

  @NonNull
  public final CLVerticalSliderView padCalibratedRgbwWSliderView;

  /**
   * The same object as rootView, assigned in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootViewGroup;

  @NonNull
  public final CLPadRGBWAFragmentScrollView scrollView;

  @NonNull
  public final ConstraintLayout scrollviewConstraintLayout;

  /**
   * Private and called only from bind after every lookup has succeeded. The parameters follow the
   * field order, so adding a view means changing the field list, this signature and the call in
   * bind together.
   */
  private FragmentPadClCalibratedRgbwBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLIPadThemeDoubleTitleButtonView padCalibratedRgbwBButton,
      @NonNull CLVerticalSliderView padCalibratedRgbwBSliderView,
      @NonNull CLIPadThemeDoubleTitleButtonView padCalibratedRgbwCctButton,
      @NonNull CLVerticalSliderView padCalibratedRgbwCctSliderView,
      @NonNull ConstraintLayout padCalibratedRgbwContainerLeft,
      @NonNull ConstraintLayout padCalibratedRgbwContainerRight,
      @NonNull CLIPadThemeDoubleTitleButtonView padCalibratedRgbwGButton,
      @NonNull CLVerticalSliderView padCalibratedRgbwGSliderView,
      @NonNull CLIPadThemeDoubleTitleButtonView padCalibratedRgbwGmButton,
      @NonNull CLVerticalSliderView padCalibratedRgbwGmSliderView,
      @NonNull Guideline padCalibratedRgbwGuideLine,
      @NonNull CLVerticalSliderView padCalibratedRgbwLightSliderView,
      @NonNull CLCustomManuallyPressAnimationView padCalibratedRgbwPressView,
      @NonNull CLIPadThemeDoubleTitleButtonView padCalibratedRgbwRButton,
      @NonNull CLVerticalSliderView padCalibratedRgbwRSliderView,
      @NonNull ConstraintLayout padCalibratedRgbwScrollContainer,
      @NonNull ScrollView padCalibratedRgbwScrollView,
      @NonNull CLIPadThemeDoubleTitleButtonView padCalibratedRgbwWButton,
      @NonNull CLVerticalSliderView padCalibratedRgbwWSliderView,
      @NonNull ConstraintLayout rootViewGroup, @NonNull CLPadRGBWAFragmentScrollView scrollView,
      @NonNull ConstraintLayout scrollviewConstraintLayout) {
    this.rootView = rootView;
    this.padCalibratedRgbwBButton = padCalibratedRgbwBButton;
    this.padCalibratedRgbwBSliderView = padCalibratedRgbwBSliderView;
    this.padCalibratedRgbwCctButton = padCalibratedRgbwCctButton;
    this.padCalibratedRgbwCctSliderView = padCalibratedRgbwCctSliderView;
    this.padCalibratedRgbwContainerLeft = padCalibratedRgbwContainerLeft;
    this.padCalibratedRgbwContainerRight = padCalibratedRgbwContainerRight;
    this.padCalibratedRgbwGButton = padCalibratedRgbwGButton;
    this.padCalibratedRgbwGSliderView = padCalibratedRgbwGSliderView;
    this.padCalibratedRgbwGmButton = padCalibratedRgbwGmButton;
    this.padCalibratedRgbwGmSliderView = padCalibratedRgbwGmSliderView;
    this.padCalibratedRgbwGuideLine = padCalibratedRgbwGuideLine;
    this.padCalibratedRgbwLightSliderView = padCalibratedRgbwLightSliderView;
    this.padCalibratedRgbwPressView = padCalibratedRgbwPressView;
    this.padCalibratedRgbwRButton = padCalibratedRgbwRButton;
    this.padCalibratedRgbwRSliderView = padCalibratedRgbwRSliderView;
    this.padCalibratedRgbwScrollContainer = padCalibratedRgbwScrollContainer;
    this.padCalibratedRgbwScrollView = padCalibratedRgbwScrollView;
    this.padCalibratedRgbwWButton = padCalibratedRgbwWButton;
    this.padCalibratedRgbwWSliderView = padCalibratedRgbwWSliderView;
    this.rootViewGroup = rootViewGroup;
    this.scrollView = scrollView;
    this.scrollviewConstraintLayout = scrollviewConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadClCalibratedRgbwBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClCalibratedRgbwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, since attachToRoot is false here; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pad_cl_calibrated_rgbw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadClCalibratedRgbwBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null result breaks out of this labeled block. For example, if the r_button lookup fails,
    // id holds pad_calibrated_rgbw_r_button, the views found before it are dropped, the later ones
    // are never looked up, and control skips the return and reaches the error code.
    missingId: {
      id = com.pww.R.id.pad_calibrated_rgbw_b_button;
      CLIPadThemeDoubleTitleButtonView padCalibratedRgbwBButton = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwBButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_b_slider_view;
      CLVerticalSliderView padCalibratedRgbwBSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwBSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_cct_button;
      CLIPadThemeDoubleTitleButtonView padCalibratedRgbwCctButton = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwCctButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_cct_slider_view;
      CLVerticalSliderView padCalibratedRgbwCctSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwCctSliderView == null) {
        break missingId;
      }

      // This ID is read from the imported com.selrovel.R while the neighbouring lookups use
      // com.pww.R. Either way the value must match a child of this layout, or the lookup returns
      // null and bind fails.
      id = R.id.pad_calibrated_rgbw_container_left;
      ConstraintLayout padCalibratedRgbwContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwContainerLeft == null) {
        break missingId;
      }

      id = R.id.pad_calibrated_rgbw_container_right;
      ConstraintLayout padCalibratedRgbwContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwContainerRight == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_g_button;
      CLIPadThemeDoubleTitleButtonView padCalibratedRgbwGButton = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwGButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_g_slider_view;
      CLVerticalSliderView padCalibratedRgbwGSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwGSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_gm_button;
      CLIPadThemeDoubleTitleButtonView padCalibratedRgbwGmButton = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwGmButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_gm_slider_view;
      CLVerticalSliderView padCalibratedRgbwGmSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwGmSliderView == null) {
        break missingId;
      }

      // The guideline is required like the other children; a layout without a view of this ID
      // under the root makes bind throw.
      id = R.id.pad_calibrated_rgbw_guide_line;
      Guideline padCalibratedRgbwGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwGuideLine == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_light_slider_view;
      CLVerticalSliderView padCalibratedRgbwLightSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwLightSliderView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_press_view;
      CLCustomManuallyPressAnimationView padCalibratedRgbwPressView = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwPressView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_r_button;
      CLIPadThemeDoubleTitleButtonView padCalibratedRgbwRButton = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwRButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_r_slider_view;
      CLVerticalSliderView padCalibratedRgbwRSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwRSliderView == null) {
        break missingId;
      }

      id = R.id.pad_calibrated_rgbw_scroll_container;
      ConstraintLayout padCalibratedRgbwScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwScrollContainer == null) {
        break missingId;
      }

      id = R.id.pad_calibrated_rgbw_scroll_view;
      ScrollView padCalibratedRgbwScrollView = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwScrollView == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_w_button;
      CLIPadThemeDoubleTitleButtonView padCalibratedRgbwWButton = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwWButton == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_calibrated_rgbw_w_slider_view;
      CLVerticalSliderView padCalibratedRgbwWSliderView = ViewBindings.findChildViewById(rootView, id);
      if (padCalibratedRgbwWSliderView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is bound by a cast,
      // which throws ClassCastException if the top element is not a ConstraintLayout. id is not
      // changed here, so a later failure still reports the right ID.
      ConstraintLayout rootViewGroup = (ConstraintLayout) rootView;

      // findChildViewById returns a generic type, so assigning it here checks the class. A view of
      // another class under this ID throws ClassCastException at this line instead of returning
      // null.
      id = R.id.scrollView;
      CLPadRGBWAFragmentScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollview_constraint_layout;
      ConstraintLayout scrollviewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewConstraintLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor order. The root is cast again for rootView, so
      // rootView and rootViewGroup refer to the same ConstraintLayout.
      return new FragmentPadClCalibratedRgbwBinding((ConstraintLayout) rootView,
          padCalibratedRgbwBButton, padCalibratedRgbwBSliderView, padCalibratedRgbwCctButton,
          padCalibratedRgbwCctSliderView, padCalibratedRgbwContainerLeft,
          padCalibratedRgbwContainerRight, padCalibratedRgbwGButton, padCalibratedRgbwGSliderView,
          padCalibratedRgbwGmButton, padCalibratedRgbwGmSliderView, padCalibratedRgbwGuideLine,
          padCalibratedRgbwLightSliderView, padCalibratedRgbwPressView, padCalibratedRgbwRButton,
          padCalibratedRgbwRSliderView, padCalibratedRgbwScrollContainer,
          padCalibratedRgbwScrollView, padCalibratedRgbwWButton, padCalibratedRgbwWSliderView,
          rootViewGroup, scrollView, scrollviewConstraintLayout);
    }
    // Only reached through a break, so id is the ID of the lookup that returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
