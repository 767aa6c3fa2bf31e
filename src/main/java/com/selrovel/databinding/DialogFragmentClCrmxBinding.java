/*
 * Holds typed references to the views of the dialog_fragment_cl_crmx layout, so callers can reach
 * them without doing their own lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order and, only when all are
 * found, passes them to the private constructor, which keeps them in final fields. If any child is
 * missing, bind throws instead of returning a partly filled binding, so every field of a
 * constructed instance refers to a view. getRoot returns the outer ConstraintLayout that holds
 * them all.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.selrovel.widget.Button.CLCRMXUniverseButton;
import com.selrovel.widget.EditText.CLCRMXEditTextView;
import com.selrovel.widget.Segment.CLSegmentedGroup;

/**
 * Implements ViewBinding, whose one method, getRoot, is served by the private rootView field.
 * Declared final, so no subclass can add or replace bindings.
 */
public final class DialogFragmentClCrmxBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout. bind fills it by casting the view it was given, and
   * only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and never reassigned. Holding this binding
   * keeps every referenced view reachable, so an owner that outlives the view hierarchy also keeps
   * that hierarchy in memory.
   */
  @NonNull
  public final ImageView clCrmxBackImg;

  @NonNull
  public final ConstraintLayout clCrmxDmxAddressLayout;

  @NonNull
  public final View clCrmxDmxAddressLineView;

  @NonNull
  public final TextView clCrmxDmxAddressTitleTxt;

  @NonNull
  public final TextView clCrmxDmxEndAddressContentTxt;

  @NonNull
  public final TextView clCrmxDmxEndAddressTitleTxt;

  /**
   * Declared as EditText, unlike the end address content, which is a plain TextView.
   */
  @NonNull
  public final EditText clCrmxDmxStartAddressEditText;

  @NonNull
  public final TextView clCrmxDmxStartAddressTitleTxt;

  @NonNull
  public final Button clCrmxDoneBtn;

  /**
   * The eight CLCRMXEditTextView fields share one type and are numbered 1 to 8. bind matches each
   * number to the id with the same suffix, so field n always holds the view whose id ends in
   * edit_text_view_n.
   */
  @NonNull
  public final CLCRMXEditTextView clCrmxEditTextView1;

  @NonNull
  public final CLCRMXEditTextView clCrmxEditTextView2;

  @NonNull
  public final CLCRMXEditTextView clCrmxEditTextView3;

  @NonNull
  public final CLCRMXEditTextView clCrmxEditTextView4;

  @NonNull
  public final CLCRMXEditTextView clCrmxEditTextView5;

  @NonNull
  public final CLCRMXEditTextView clCrmxEditTextView6;

  @NonNull
  public final CLCRMXEditTextView clCrmxEditTextView7;

  @NonNull
  public final CLCRMXEditTextView clCrmxEditTextView8;

  @NonNull
  public final TextView clCrmxLinkKeyTxt;

  @NonNull
  public final TextView clCrmxModeTitleTxt;

  @NonNull
  public final ConstraintLayout clCrmxNavigationViewGroup;

  @NonNull
  public final ImageView clCrmxProtocolModeArrowImg;

  @NonNull
  public final TextView clCrmxProtocolModeContentTxt;

  @NonNull
  public final ConstraintLayout clCrmxProtocolModeLayout;

  @NonNull
  public final TextView clCrmxProtocolModeTitleTxt;

  @NonNull
  public final RadioButton clCrmxRadioBtnCrmx2;

  @NonNull
  public final RadioButton clCrmxRadioBtnCrmxClassic;

  @NonNull
  public final ScrollView clCrmxScrollView;

  @NonNull
  public final CLSegmentedGroup clCrmxSegmentGroup;

  @NonNull
  public final ImageView clCrmxSignalLossBehaviourArrowImg;

  @NonNull
  public final TextView clCrmxSignalLossBehaviourContentTxt;

  @NonNull
  public final ConstraintLayout clCrmxSignalLossBehaviourLayout;

  @NonNull
  public final TextView clCrmxSignalLossBehaviourTitleTxt;

  @NonNull
  public final TextView clCrmxTitleTxt;

  /**
   * Same numbering rule as the edit text views: universe button n is always the view whose id ends
   * in universe_btn_n, for n from 1 to 8.
   */
  @NonNull
  public final CLCRMXUniverseButton clCrmxUniverseBtn1;

  @NonNull
  public final CLCRMXUniverseButton clCrmxUniverseBtn2;

  @NonNull
  public final CLCRMXUniverseButton clCrmxUniverseBtn3;

  @NonNull
  public final CLCRMXUniverseButton clCrmxUniverseBtn4;

  @NonNull
  public final CLCRMXUniverseButton clCrmxUniverseBtn5;

  @NonNull
  public final CLCRMXUniverseButton clCrmxUniverseBtn6;

  @NonNull
  public final CLCRMXUniverseButton clCrmxUniverseBtn7;

  @NonNull
  public final CLCRMXUniverseButton clCrmxUniverseBtn8;

  @NonNull
  public final TextView clCrmxUniverseTxt;

  /**
   * Private, so bind is the only caller. It stores each argument unchanged and does no checking of
   * its own, because bind has already rejected every null before calling it. Parameters follow the
   * field declaration order, so any added view needs a matching field, parameter, assignment and
   * argument.
   */
  private DialogFragmentClCrmxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clCrmxBackImg, @NonNull ConstraintLayout clCrmxDmxAddressLayout,
      @NonNull View clCrmxDmxAddressLineView, @NonNull TextView clCrmxDmxAddressTitleTxt,
      @NonNull TextView clCrmxDmxEndAddressContentTxt, @NonNull TextView clCrmxDmxEndAddressTitleTxt,
      @NonNull EditText clCrmxDmxStartAddressEditText, @NonNull TextView clCrmxDmxStartAddressTitleTxt,
      @NonNull Button clCrmxDoneBtn, @NonNull CLCRMXEditTextView clCrmxEditTextView1,
      @NonNull CLCRMXEditTextView clCrmxEditTextView2,
      @NonNull CLCRMXEditTextView clCrmxEditTextView3,
      @NonNull CLCRMXEditTextView clCrmxEditTextView4,
      @NonNull CLCRMXEditTextView clCrmxEditTextView5,
      @NonNull CLCRMXEditTextView clCrmxEditTextView6,
      @NonNull CLCRMXEditTextView clCrmxEditTextView7,
      @NonNull CLCRMXEditTextView clCrmxEditTextView8, @NonNull TextView clCrmxLinkKeyTxt,
      @NonNull TextView clCrmxModeTitleTxt,
      @NonNull ConstraintLayout clCrmxNavigationViewGroup,
      @NonNull ImageView clCrmxProtocolModeArrowImg,
      @NonNull TextView clCrmxProtocolModeContentTxt,
      @NonNull ConstraintLayout clCrmxProtocolModeLayout,
      @NonNull TextView clCrmxProtocolModeTitleTxt, @NonNull RadioButton clCrmxRadioBtnCrmx2,
      @NonNull RadioButton clCrmxRadioBtnCrmxClassic, @NonNull ScrollView clCrmxScrollView,
      @NonNull CLSegmentedGroup clCrmxSegmentGroup,
      @NonNull ImageView clCrmxSignalLossBehaviourArrowImg,
      @NonNull TextView clCrmxSignalLossBehaviourContentTxt,
      @NonNull ConstraintLayout clCrmxSignalLossBehaviourLayout,
      @NonNull TextView clCrmxSignalLossBehaviourTitleTxt, @NonNull TextView clCrmxTitleTxt,
      @NonNull CLCRMXUniverseButton clCrmxUniverseBtn1,
      @NonNull CLCRMXUniverseButton clCrmxUniverseBtn2,
      @NonNull CLCRMXUniverseButton clCrmxUniverseBtn3,
      @NonNull CLCRMXUniverseButton clCrmxUniverseBtn4,
      @NonNull CLCRMXUniverseButton clCrmxUniverseBtn5,
      @NonNull CLCRMXUniverseButton clCrmxUniverseBtn6,
      @NonNull CLCRMXUniverseButton clCrmxUniverseBtn7,
      @NonNull CLCRMXUniverseButton clCrmxUniverseBtn8, @NonNull TextView clCrmxUniverseTxt) {
    this.rootView = rootView;
    this.clCrmxBackImg = clCrmxBackImg;
    this.clCrmxDmxAddressLayout = clCrmxDmxAddressLayout;
    this.clCrmxDmxAddressLineView = clCrmxDmxAddressLineView;
    this.clCrmxDmxAddressTitleTxt = clCrmxDmxAddressTitleTxt;
    this.clCrmxDmxEndAddressContentTxt = clCrmxDmxEndAddressContentTxt;
    this.clCrmxDmxEndAddressTitleTxt = clCrmxDmxEndAddressTitleTxt;
    this.clCrmxDmxStartAddressEditText = clCrmxDmxStartAddressEditText;
    this.clCrmxDmxStartAddressTitleTxt = clCrmxDmxStartAddressTitleTxt;
    this.clCrmxDoneBtn = clCrmxDoneBtn;
    this.clCrmxEditTextView1 = clCrmxEditTextView1;
    this.clCrmxEditTextView2 = clCrmxEditTextView2;
    this.clCrmxEditTextView3 = clCrmxEditTextView3;
    this.clCrmxEditTextView4 = clCrmxEditTextView4;
    this.clCrmxEditTextView5 = clCrmxEditTextView5;
    this.clCrmxEditTextView6 = clCrmxEditTextView6;
    this.clCrmxEditTextView7 = clCrmxEditTextView7;
    this.clCrmxEditTextView8 = clCrmxEditTextView8;
    this.clCrmxLinkKeyTxt = clCrmxLinkKeyTxt;
    this.clCrmxModeTitleTxt = clCrmxModeTitleTxt;
    this.clCrmxNavigationViewGroup = clCrmxNavigationViewGroup;
    this.clCrmxProtocolModeArrowImg = clCrmxProtocolModeArrowImg;
    this.clCrmxProtocolModeContentTxt = clCrmxProtocolModeContentTxt;
    this.clCrmxProtocolModeLayout = clCrmxProtocolModeLayout;
    this.clCrmxProtocolModeTitleTxt = clCrmxProtocolModeTitleTxt;
    this.clCrmxRadioBtnCrmx2 = clCrmxRadioBtnCrmx2;
    this.clCrmxRadioBtnCrmxClassic = clCrmxRadioBtnCrmxClassic;
    this.clCrmxScrollView = clCrmxScrollView;
    this.clCrmxSegmentGroup = clCrmxSegmentGroup;
    this.clCrmxSignalLossBehaviourArrowImg = clCrmxSignalLossBehaviourArrowImg;
    this.clCrmxSignalLossBehaviourContentTxt = clCrmxSignalLossBehaviourContentTxt;
    this.clCrmxSignalLossBehaviourLayout = clCrmxSignalLossBehaviourLayout;
    this.clCrmxSignalLossBehaviourTitleTxt = clCrmxSignalLossBehaviourTitleTxt;
    this.clCrmxTitleTxt = clCrmxTitleTxt;
    this.clCrmxUniverseBtn1 = clCrmxUniverseBtn1;
    this.clCrmxUniverseBtn2 = clCrmxUniverseBtn2;
    this.clCrmxUniverseBtn3 = clCrmxUniverseBtn3;
    this.clCrmxUniverseBtn4 = clCrmxUniverseBtn4;
    this.clCrmxUniverseBtn5 = clCrmxUniverseBtn5;
    this.clCrmxUniverseBtn6 = clCrmxUniverseBtn6;
    this.clCrmxUniverseBtn7 = clCrmxUniverseBtn7;
    this.clCrmxUniverseBtn8 = clCrmxUniverseBtn8;
    this.clCrmxUniverseTxt = clCrmxUniverseTxt;
  }

  /**
   * Returns the same object bind received, already cast, so callers get the outer ConstraintLayout
   * without a cast of their own. This is the view to add to a container or show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater cannot build layout
   * params for the root from its layout attributes, so the caller must supply params when adding
   * getRoot somewhere.
   */
  @NonNull
  public static DialogFragmentClCrmxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a parent is available, so the root's layout attributes are turned into
   * layout params suited to that parent.
   */
  @NonNull
  public static DialogFragmentClCrmxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. Inflating this way lets parent supply layout
    // params while the root stays detached, and the inflater returns the inflated root rather than
    // parent, which is what bind needs. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.dialog_fragment_cl_crmx, parent, false);
    // When attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException. Callers must therefore pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a child is missing, the root has already been added to
    // parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated, either from inflate or from the caller's own
   * inflation. The root must be a ConstraintLayout: the final step casts it, and any other type
   * raises ClassCastException even after every child lookup has succeeded.
   */
  @NonNull
  public static DialogFragmentClCrmxBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup assigns id before searching, so at any break the variable names exactly the view
    // that failed. The block's only normal exit is the return, so reaching the code after it
    // always means a required view was not found.
    missingId: {
      // The order of lookups decides which id is reported. If both the back image and the done
      // button are missing, the back image is checked first, so its name goes into the message and
      // the later checks never run.
      id = com.pww.R.id.cl_crmx_back_img;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // matches. A view that has the id but a different class fails the implicit cast with
      // ClassCastException rather than producing the missing-view message.
      ImageView clCrmxBackImg = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxBackImg == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_dmx_address_layout;
      ConstraintLayout clCrmxDmxAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxDmxAddressLayout == null) {
        break missingId;
      }

      id = R.id.cl_crmx_dmx_address_line_view;
      View clCrmxDmxAddressLineView = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxDmxAddressLineView == null) {
        break missingId;
      }

      id = R.id.cl_crmx_dmx_address_title_txt;
      TextView clCrmxDmxAddressTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxDmxAddressTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_dmx_end_address_content_txt;
      TextView clCrmxDmxEndAddressContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxDmxEndAddressContentTxt == null) {
        break missingId;
      }

      id = R.id.cl_crmx_dmx_end_address_title_txt;
      TextView clCrmxDmxEndAddressTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxDmxEndAddressTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_dmx_start_address_edit_text;
      EditText clCrmxDmxStartAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxDmxStartAddressEditText == null) {
        break missingId;
      }

      id = R.id.cl_crmx_dmx_start_address_title_txt;
      TextView clCrmxDmxStartAddressTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxDmxStartAddressTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_done_btn;
      Button clCrmxDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxDoneBtn == null) {
        break missingId;
      }

      // The numbered edit text views are checked from 1 to 8 in sequence. A layout missing both
      // number 3 and number 6 therefore reports only number 3.
      id = com.pww.R.id.cl_crmx_edit_text_view_1;
      CLCRMXEditTextView clCrmxEditTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxEditTextView1 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_edit_text_view_2;
      CLCRMXEditTextView clCrmxEditTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxEditTextView2 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_edit_text_view_3;
      CLCRMXEditTextView clCrmxEditTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxEditTextView3 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_edit_text_view_4;
      CLCRMXEditTextView clCrmxEditTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxEditTextView4 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_edit_text_view_5;
      CLCRMXEditTextView clCrmxEditTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxEditTextView5 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_edit_text_view_6;
      CLCRMXEditTextView clCrmxEditTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxEditTextView6 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_edit_text_view_7;
      CLCRMXEditTextView clCrmxEditTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxEditTextView7 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_edit_text_view_8;
      CLCRMXEditTextView clCrmxEditTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxEditTextView8 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_link_key_txt;
      TextView clCrmxLinkKeyTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxLinkKeyTxt == null) {
        break missingId;
      }

      id = R.id.cl_crmx_mode_title_txt;
      TextView clCrmxModeTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxModeTitleTxt == null) {
        break missingId;
      }

      id = R.id.cl_crmx_navigation_view_group;
      ConstraintLayout clCrmxNavigationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxNavigationViewGroup == null) {
        break missingId;
      }

      id = R.id.cl_crmx_protocol_mode_arrow_img;
      ImageView clCrmxProtocolModeArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxProtocolModeArrowImg == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_protocol_mode_content_txt;
      TextView clCrmxProtocolModeContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxProtocolModeContentTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_protocol_mode_layout;
      ConstraintLayout clCrmxProtocolModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxProtocolModeLayout == null) {
        break missingId;
      }

      id = R.id.cl_crmx_protocol_mode_title_txt;
      TextView clCrmxProtocolModeTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxProtocolModeTitleTxt == null) {
        break missingId;
      }

      id = R.id.cl_crmx_radio_btn_crmx_2;
      RadioButton clCrmxRadioBtnCrmx2 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxRadioBtnCrmx2 == null) {
        break missingId;
      }

      id = R.id.cl_crmx_radio_btn_crmx_classic;
      RadioButton clCrmxRadioBtnCrmxClassic = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxRadioBtnCrmxClassic == null) {
        break missingId;
      }

      // The scroll view is looked up from rootView like every other child, not from its own
      // parent. A view nested inside it is still found, because the search covers all views below
      // the root.
      id = R.id.cl_crmx_scroll_view;
      ScrollView clCrmxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxScrollView == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_segment_group;
      CLSegmentedGroup clCrmxSegmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxSegmentGroup == null) {
        break missingId;
      }

      id = R.id.cl_crmx_signal_loss_behaviour_arrow_img;
      ImageView clCrmxSignalLossBehaviourArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxSignalLossBehaviourArrowImg == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_signal_loss_behaviour_content_txt;
      TextView clCrmxSignalLossBehaviourContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxSignalLossBehaviourContentTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_signal_loss_behaviour_layout;
      ConstraintLayout clCrmxSignalLossBehaviourLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxSignalLossBehaviourLayout == null) {
        break missingId;
      }

      id = R.id.cl_crmx_signal_loss_behaviour_title_txt;
      TextView clCrmxSignalLossBehaviourTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxSignalLossBehaviourTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_title_txt;
      TextView clCrmxTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxTitleTxt == null) {
        break missingId;
      }

      // Universe buttons are also checked from 1 to 8. A missing button 8 is reported only after
      // all earlier checks pass, including every edit text view and the title.
      id = com.pww.R.id.cl_crmx_universe_btn_1;
      CLCRMXUniverseButton clCrmxUniverseBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxUniverseBtn1 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_universe_btn_2;
      CLCRMXUniverseButton clCrmxUniverseBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxUniverseBtn2 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_universe_btn_3;
      CLCRMXUniverseButton clCrmxUniverseBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxUniverseBtn3 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_universe_btn_4;
      CLCRMXUniverseButton clCrmxUniverseBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxUniverseBtn4 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_universe_btn_5;
      CLCRMXUniverseButton clCrmxUniverseBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxUniverseBtn5 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_universe_btn_6;
      CLCRMXUniverseButton clCrmxUniverseBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxUniverseBtn6 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_universe_btn_7;
      CLCRMXUniverseButton clCrmxUniverseBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxUniverseBtn7 == null) {
        break missingId;
      }

      id = com.pww.R.id.cl_crmx_universe_btn_8;
      CLCRMXUniverseButton clCrmxUniverseBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxUniverseBtn8 == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every local is non-null and the constructor can
      // run.
      id = R.id.cl_crmx_universe_txt;
      TextView clCrmxUniverseTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCrmxUniverseTxt == null) {
        break missingId;
      }

      // The cast happens only here, after all children are found. A root of the wrong type is
      // therefore reported as ClassCastException, never as a missing view.
      return new DialogFragmentClCrmxBinding((ConstraintLayout) rootView, clCrmxBackImg,
          clCrmxDmxAddressLayout, clCrmxDmxAddressLineView, clCrmxDmxAddressTitleTxt,
          clCrmxDmxEndAddressContentTxt, clCrmxDmxEndAddressTitleTxt, clCrmxDmxStartAddressEditText,
          clCrmxDmxStartAddressTitleTxt, clCrmxDoneBtn, clCrmxEditTextView1, clCrmxEditTextView2,
          clCrmxEditTextView3, clCrmxEditTextView4, clCrmxEditTextView5, clCrmxEditTextView6,
          clCrmxEditTextView7, clCrmxEditTextView8, clCrmxLinkKeyTxt, clCrmxModeTitleTxt,
          clCrmxNavigationViewGroup, clCrmxProtocolModeArrowImg, clCrmxProtocolModeContentTxt,
          clCrmxProtocolModeLayout, clCrmxProtocolModeTitleTxt, clCrmxRadioBtnCrmx2,
          clCrmxRadioBtnCrmxClassic, clCrmxScrollView, clCrmxSegmentGroup,
          clCrmxSignalLossBehaviourArrowImg, clCrmxSignalLossBehaviourContentTxt,
          clCrmxSignalLossBehaviourLayout, clCrmxSignalLossBehaviourTitleTxt, clCrmxTitleTxt,
          clCrmxUniverseBtn1, clCrmxUniverseBtn2, clCrmxUniverseBtn3, clCrmxUniverseBtn4,
          clCrmxUniverseBtn5, clCrmxUniverseBtn6, clCrmxUniverseBtn7, clCrmxUniverseBtn8,
          clCrmxUniverseTxt);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry. For
    // example, a failed done button lookup yields a name ending in id/cl_crmx_done_btn.
    // getResourceName throws Resources.NotFoundException instead if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout without a required view fails at bind time
    // rather than at some later field use. Nothing is returned on this path, so callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
