/*
 * Wraps the views of the activity_clsetup_settings layout so callers reach them as typed fields
 * instead of searching by id. Either inflate method builds the view tree from the layout and hands
 * it to bind, or a caller passes an already inflated tree to bind directly. bind looks up seven
 * child views in a fixed order. It either returns an instance holding all of them or throws naming
 * the first id it could not find. Every field is final and set once in the private constructor, so
 * an instance always holds the exact views bind found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ActivityClsetupSettingsBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the passed view to ConstraintLayout only after all
   * seven lookups succeed, so a tree with a different root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingsActivityBackImg;

  @NonNull
  public final ConstraintLayout settingsActivityBottomContainerViewGroup;

  @NonNull
  public final Button settingsActivityCancelBtn;

  @NonNull
  public final Button settingsActivityConfirmBtn;

  @NonNull
  public final ConstraintLayout settingsActivityNavigationViewGroup;

  @NonNull
  public final RecyclerView settingsActivityRecyclerView;

  @NonNull
  public final TextView settingsActivityTitleTxt;

  private ActivityClsetupSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsActivityBackImg,
      @NonNull ConstraintLayout settingsActivityBottomContainerViewGroup,
      @NonNull Button settingsActivityCancelBtn, @NonNull Button settingsActivityConfirmBtn,
      @NonNull ConstraintLayout settingsActivityNavigationViewGroup,
      @NonNull RecyclerView settingsActivityRecyclerView, @NonNull TextView settingsActivityTitleTxt) {
    this.rootView = rootView;
    this.settingsActivityBackImg = settingsActivityBackImg;
    this.settingsActivityBottomContainerViewGroup = settingsActivityBottomContainerViewGroup;
    this.settingsActivityCancelBtn = settingsActivityCancelBtn;
    this.settingsActivityConfirmBtn = settingsActivityConfirmBtn;
    this.settingsActivityNavigationViewGroup = settingsActivityNavigationViewGroup;
    this.settingsActivityRecyclerView = settingsActivityRecyclerView;
    this.settingsActivityTitleTxt = settingsActivityTitleTxt;
  }

  /**
   * Returns the root stored at construction, which is the same view the caller passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityClsetupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from the parent
   * while the tree stays detached, and addView then attaches it. With attachToParent true, parent
   * must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityClsetupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clsetup_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout missing any required id fails here rather than
    // later on field access.
    return bind(root);
  }

  @NonNull
  public static ActivityClsetupSettingsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Example: if the back image and bottom container are found but the cancel button is not, id
    // holds the cancel button's id when the break runs, and the message below names that resource.
    missingId: {
      // This id and the cancel, confirm and recycler ids come from com.pww.R, the rest from
      // com.selrovel.R. Each lookup finds its view only if the value equals the id used in the inflated
      // layout.
      id = com.pww.R.id.settings_activity_back_img;
      ImageView settingsActivityBackImg = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityBackImg == null) {
        break missingId;
      }

      id = R.id.settings_activity_bottom_container_view_group;
      ConstraintLayout settingsActivityBottomContainerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityBottomContainerViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.settings_activity_cancel_Btn;
      Button settingsActivityCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityCancelBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.settings_activity_confirm_Btn;
      Button settingsActivityConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityConfirmBtn == null) {
        break missingId;
      }

      id = R.id.settings_activity_navigation_view_group;
      ConstraintLayout settingsActivityNavigationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityNavigationViewGroup == null) {
        break missingId;
      }

      id = com.pww.R.id.settings_activity_recycler_view;
      RecyclerView settingsActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.settings_activity_title_txt;
      TextView settingsActivityTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityTitleTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, which is what lets every
      // field be @NonNull.
      return new ActivityClsetupSettingsBinding((ConstraintLayout) rootView, settingsActivityBackImg,
          settingsActivityBottomContainerViewGroup, settingsActivityCancelBtn,
          settingsActivityConfirmBtn, settingsActivityNavigationViewGroup,
          settingsActivityRecyclerView, settingsActivityTitleTxt);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
