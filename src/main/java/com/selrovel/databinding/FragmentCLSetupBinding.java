/*
 * Binds the views of the fragment_c_l_setup layout to typed fields, so callers reach them without
 * doing their own id lookups. Callers get an instance through inflate, which inflates the layout
 * and hands the root to bind, or by calling bind directly on a root that is already inflated. bind
 * looks up each child by id and throws at the first required view that is absent. Otherwise it
 * passes every view it found, plus a nested binding for the navigation include, to the private
 * constructor. The instance holds only final references, so it shows the view tree as it was when
 * bind ran.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * bind tolerates the absence of fields marked Nullable. It checks each field marked NonNull before
 * construction, so code that reads those fields after a successful bind can skip null checks.
 */
public final class FragmentCLSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every Nullable field here, this is null when the inflated layout has no view with this
   * id, and callers must check it before use.
   */
  @Nullable
  public final ConstraintLayout setupBleBottomToolContainer;

  @Nullable
  public final ImageView setupBleScanBtn;

  @Nullable
  public final TextView setupBleScanTitleTxt;

  @Nullable
  public final ImageView setupBottomToolAddImg;

  @Nullable
  public final TextView setupBottomToolAddTxt;

  @Nullable
  public final ImageView setupBottomToolBlackoutImg;

  @Nullable
  public final TextView setupBottomToolBlackoutTxt;

  @Nullable
  public final ImageView setupBottomToolLightImg;

  @Nullable
  public final TextView setupBottomToolLightTxt;

  @Nullable
  public final ImageView setupBottomToolSearchImg;

  @Nullable
  public final TextView setupBottomToolSearchTxt;

  /**
   * This is the first required view bind checks. If it is missing, bind throws naming this id,
   * even when later required views are also missing.
   */
  @NonNull
  public final Button setupCreateGroupBtn;

  @Nullable
  public final ConstraintLayout setupFixtureBottomAddContainer;

  @Nullable
  public final ConstraintLayout setupFixtureBottomBlackoutContainer;

  @Nullable
  public final ConstraintLayout setupFixtureBottomLightContainer;

  @Nullable
  public final ConstraintLayout setupFixtureBottomSearchContainer;

  @Nullable
  public final ConstraintLayout setupFixtureBottomToolContainer;

  @NonNull
  public final ConstraintLayout setupFixtureContainer;

  /**
   * bind only finds this view. Setting up its adapter and swipe behavior is left to whoever owns
   * the binding.
   */
  @NonNull
  public final SwipeRecyclerView setupFixtureRecyclerView;

  @NonNull
  public final TextView setupFixtureTitleTxt;

  @NonNull
  public final ConstraintLayout setupGroupContainer;

  @NonNull
  public final SwipeRecyclerView setupGroupRecyclerView;

  @NonNull
  public final TextView setupGroupTitleTxt;

  @NonNull
  public final Button setupJoinGroupBtn;

  @NonNull
  public final ImageView setupLeadingFixtureImg;

  @NonNull
  public final ImageView setupLeadingGroupImg;

  /**
   * This holds the binding for the included navigation layout, not a raw view. It is null when the
   * include is absent, and then NavigationTopSetupBinding.bind is never called.
   */
  @Nullable
  public final NavigationTopSetupBinding setupNavigationContainer;

  /**
   * Only bind calls this, passing arguments in field order. Adding a view therefore means changing
   * the parameter list, the assignments and the call in bind together.
   */
  private FragmentCLSetupBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout setupBleBottomToolContainer, @Nullable ImageView setupBleScanBtn,
      @Nullable TextView setupBleScanTitleTxt, @Nullable ImageView setupBottomToolAddImg,
      @Nullable TextView setupBottomToolAddTxt, @Nullable ImageView setupBottomToolBlackoutImg,
      @Nullable TextView setupBottomToolBlackoutTxt, @Nullable ImageView setupBottomToolLightImg,
      @Nullable TextView setupBottomToolLightTxt, @Nullable ImageView setupBottomToolSearchImg,
      @Nullable TextView setupBottomToolSearchTxt, @NonNull Button setupCreateGroupBtn,
      @Nullable ConstraintLayout setupFixtureBottomAddContainer,
      @Nullable ConstraintLayout setupFixtureBottomBlackoutContainer,
      @Nullable ConstraintLayout setupFixtureBottomLightContainer,
      @Nullable ConstraintLayout setupFixtureBottomSearchContainer,
      @Nullable ConstraintLayout setupFixtureBottomToolContainer,
      @NonNull ConstraintLayout setupFixtureContainer,
      @NonNull SwipeRecyclerView setupFixtureRecyclerView, @NonNull TextView setupFixtureTitleTxt,
      @NonNull ConstraintLayout setupGroupContainer,
      @NonNull SwipeRecyclerView setupGroupRecyclerView, @NonNull TextView setupGroupTitleTxt,
      @NonNull Button setupJoinGroupBtn, @NonNull ImageView setupLeadingFixtureImg,
      @NonNull ImageView setupLeadingGroupImg,
      @Nullable NavigationTopSetupBinding setupNavigationContainer) {
    this.rootView = rootView;
    this.setupBleBottomToolContainer = setupBleBottomToolContainer;
    this.setupBleScanBtn = setupBleScanBtn;
    this.setupBleScanTitleTxt = setupBleScanTitleTxt;
    this.setupBottomToolAddImg = setupBottomToolAddImg;
    this.setupBottomToolAddTxt = setupBottomToolAddTxt;
    this.setupBottomToolBlackoutImg = setupBottomToolBlackoutImg;
    this.setupBottomToolBlackoutTxt = setupBottomToolBlackoutTxt;
    this.setupBottomToolLightImg = setupBottomToolLightImg;
    this.setupBottomToolLightTxt = setupBottomToolLightTxt;
    this.setupBottomToolSearchImg = setupBottomToolSearchImg;
    this.setupBottomToolSearchTxt = setupBottomToolSearchTxt;
    this.setupCreateGroupBtn = setupCreateGroupBtn;
    this.setupFixtureBottomAddContainer = setupFixtureBottomAddContainer;
    this.setupFixtureBottomBlackoutContainer = setupFixtureBottomBlackoutContainer;
    this.setupFixtureBottomLightContainer = setupFixtureBottomLightContainer;
    this.setupFixtureBottomSearchContainer = setupFixtureBottomSearchContainer;
    this.setupFixtureBottomToolContainer = setupFixtureBottomToolContainer;
    this.setupFixtureContainer = setupFixtureContainer;
    this.setupFixtureRecyclerView = setupFixtureRecyclerView;
    this.setupFixtureTitleTxt = setupFixtureTitleTxt;
    this.setupGroupContainer = setupGroupContainer;
    this.setupGroupRecyclerView = setupGroupRecyclerView;
    this.setupGroupTitleTxt = setupGroupTitleTxt;
    this.setupJoinGroupBtn = setupJoinGroupBtn;
    this.setupLeadingFixtureImg = setupLeadingFixtureImg;
    this.setupLeadingGroupImg = setupLeadingGroupImg;
    this.setupNavigationContainer = setupNavigationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentCLSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCLSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params come from it. Attaching is
    // always deferred here (false) and done by addView below, so bind receives the root itself
    // either way.
    View root = inflater.inflate(R.layout.fragment_c_l_setup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced directly
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCLSetupBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set; optional views may be null.
    int id;
    // Each failed required lookup breaks out of this labeled block and falls through to the throw
    // after it. Reaching the return inside the block means all ten required views were found.
    missingId: {
      // Optional lookups never assign id. If a later required lookup fails, id still names that
      // required view, not this one.
      ConstraintLayout setupBleBottomToolContainer = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_ble_bottom_tool_container);

      // Some lookups use this module's R.id and most use com.pww.R.id, exactly as written. A view
      // is found only if the layout declares the id that the named constant holds.
      ImageView setupBleScanBtn = ViewBindings.findChildViewById(rootView, R.id.setup_ble_scan_btn);

      TextView setupBleScanTitleTxt = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_ble_scan_title_txt);

      ImageView setupBottomToolAddImg = ViewBindings.findChildViewById(rootView,
          R.id.setup_bottom_tool_add_img);

      TextView setupBottomToolAddTxt = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_bottom_tool_add_txt);

      ImageView setupBottomToolBlackoutImg = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_bottom_tool_blackout_img);

      TextView setupBottomToolBlackoutTxt = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_bottom_tool_blackout_txt);

      ImageView setupBottomToolLightImg = ViewBindings.findChildViewById(rootView,
          R.id.setup_bottom_tool_light_img);

      TextView setupBottomToolLightTxt = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_bottom_tool_light_txt);

      ImageView setupBottomToolSearchImg = ViewBindings.findChildViewById(rootView,
          R.id.setup_bottom_tool_search_img);

      TextView setupBottomToolSearchTxt = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_bottom_tool_search_txt);

      // Setting id before the lookup is what lets the throw below report this view. A required
      // lookup added without this step would report the previous required id instead.
      id = com.pww.R.id.setup_create_group_btn;
      Button setupCreateGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (setupCreateGroupBtn == null) {
        break missingId;
      }

      ConstraintLayout setupFixtureBottomAddContainer = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_fixture_bottom_add_container);

      ConstraintLayout setupFixtureBottomBlackoutContainer = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_fixture_bottom_blackout_container);

      ConstraintLayout setupFixtureBottomLightContainer = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_fixture_bottom_light_container);

      ConstraintLayout setupFixtureBottomSearchContainer = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_fixture_bottom_search_container);

      ConstraintLayout setupFixtureBottomToolContainer = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_fixture_bottom_tool_container);

      id = R.id.setup_fixture_container;
      ConstraintLayout setupFixtureContainer = ViewBindings.findChildViewById(rootView, id);
      if (setupFixtureContainer == null) {
        break missingId;
      }

      // For example, if setup_fixture_container is found but this view is not, id was last set on
      // this line, so the message names setup_fixture_recyclerView.
      id = com.pww.R.id.setup_fixture_recyclerView;
      SwipeRecyclerView setupFixtureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (setupFixtureRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.setup_fixture_title_txt;
      TextView setupFixtureTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (setupFixtureTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.setup_group_container;
      ConstraintLayout setupGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (setupGroupContainer == null) {
        break missingId;
      }

      id = com.pww.R.id.setup_group_recyclerView;
      SwipeRecyclerView setupGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (setupGroupRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.setup_group_title_txt;
      TextView setupGroupTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (setupGroupTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.setup_join_group_btn;
      Button setupJoinGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (setupJoinGroupBtn == null) {
        break missingId;
      }

      id = R.id.setup_leading_fixture_img;
      ImageView setupLeadingFixtureImg = ViewBindings.findChildViewById(rootView, id);
      if (setupLeadingFixtureImg == null) {
        break missingId;
      }

      id = R.id.setup_leading_group_img;
      ImageView setupLeadingGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (setupLeadingGroupImg == null) {
        break missingId;
      }

      // This is fetched as a plain View, because the include is wrapped by its own binding class
      // rather than stored directly.
      View setupNavigationContainer = ViewBindings.findChildViewById(rootView,
          com.pww.R.id.setup_navigation_container);
      // This stays null unless the include was found, so NavigationTopSetupBinding.bind only ever
      // receives a real view.
      NavigationTopSetupBinding setupNavigationContainerBinding = null;
      if (setupNavigationContainer != null) {
        setupNavigationContainerBinding = NavigationTopSetupBinding.bind(setupNavigationContainer);
      }

      // This is reached only when all ten required views are non-null. The cast fails if rootView
      // is not a ConstraintLayout.
      return new FragmentCLSetupBinding((ConstraintLayout) rootView, setupBleBottomToolContainer,
          setupBleScanBtn, setupBleScanTitleTxt, setupBottomToolAddImg, setupBottomToolAddTxt,
          setupBottomToolBlackoutImg, setupBottomToolBlackoutTxt, setupBottomToolLightImg,
          setupBottomToolLightTxt, setupBottomToolSearchImg, setupBottomToolSearchTxt,
          setupCreateGroupBtn, setupFixtureBottomAddContainer, setupFixtureBottomBlackoutContainer,
          setupFixtureBottomLightContainer, setupFixtureBottomSearchContainer,
          setupFixtureBottomToolContainer, setupFixtureContainer, setupFixtureRecyclerView,
          setupFixtureTitleTxt, setupGroupContainer, setupGroupRecyclerView, setupGroupTitleTxt,
          setupJoinGroupBtn, setupLeadingFixtureImg, setupLeadingGroupImg,
          setupNavigationContainerBinding);
    }
    // This is reached only through a break, with id holding the failed required lookup.
    // getResourceName turns that number into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that guards against missing views
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
