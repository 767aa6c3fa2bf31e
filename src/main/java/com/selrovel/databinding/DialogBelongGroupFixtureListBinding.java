/*
 * Wraps the dialog_belong_group_fixture_list layout, exposing a background view, a close
 * ImageView, a SwipeRecyclerView and a title TextView. inflate builds the layout from the
 * inflater, adds it to the parent on request and calls bind. bind verifies the four children in
 * order and creates the holder only when all are present. Each handle is final, so callers reuse
 * one instance for as long as the views live.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class DialogBelongGroupFixtureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View belongGroupFixtureListBgLayout;

  @NonNull
  public final ImageView belongGroupFixtureListCloseBtn;

  /**
   * The list widget comes from the yanzhenjie SwipeRecyclerView library; the view found under this
   * id must be of that type or the assignment fails with ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView belongGroupFixtureListRecyclerView;

  @NonNull
  public final TextView belongGroupFixtureListTitleTxt;

  private DialogBelongGroupFixtureListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View belongGroupFixtureListBgLayout,
      @NonNull ImageView belongGroupFixtureListCloseBtn,
      @NonNull SwipeRecyclerView belongGroupFixtureListRecyclerView,
      @NonNull TextView belongGroupFixtureListTitleTxt) {
    this.rootView = rootView;
    this.belongGroupFixtureListBgLayout = belongGroupFixtureListBgLayout;
    this.belongGroupFixtureListCloseBtn = belongGroupFixtureListCloseBtn;
    this.belongGroupFixtureListRecyclerView = belongGroupFixtureListRecyclerView;
    this.belongGroupFixtureListTitleTxt = belongGroupFixtureListTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBelongGroupFixtureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that will be placed later, for example as a dialog's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBelongGroupFixtureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only influences layout params; addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_belong_group_fixture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBelongGroupFixtureListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first absent child, so the thrown id always belongs to the earliest
    // missing view in declaration order.
    missingId: {
      id = com.pww.R.id.belong_group_fixture_list_bg_layout;
      View belongGroupFixtureListBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (belongGroupFixtureListBgLayout == null) {
        break missingId;
      }

      id = com.pww.R.id.belong_group_fixture_list_close_btn;
      ImageView belongGroupFixtureListCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (belongGroupFixtureListCloseBtn == null) {
        break missingId;
      }

      id = com.pww.R.id.belong_group_fixture_list_recycler_view;
      SwipeRecyclerView belongGroupFixtureListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (belongGroupFixtureListRecyclerView == null) {
        break missingId;
      }

      id = com.pww.R.id.belong_group_fixture_list_title_txt;
      TextView belongGroupFixtureListTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (belongGroupFixtureListTitleTxt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after the four lookups; passing a root of another
      // type fails here even though its children were found.
      return new DialogBelongGroupFixtureListBinding((ConstraintLayout) rootView,
          belongGroupFixtureListBgLayout, belongGroupFixtureListCloseBtn,
          belongGroupFixtureListRecyclerView, belongGroupFixtureListTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName can only describe an id known to the root's resources, which holds here
    // because the id came from the R class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
