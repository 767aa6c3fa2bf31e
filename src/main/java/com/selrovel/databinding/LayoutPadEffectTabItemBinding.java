/*
 * Binds layout_pad_effect_tab_item to a ConstraintLayout root with an image child and a text
 * child, which bind resolves through item_img and item_txt. inflate only creates the view tree and
 * delegates to bind, which throws NullPointerException naming the first of those two ids it cannot
 * find.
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

public final class LayoutPadEffectTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTxt;

  /**
   * Assigned from the root rather than looked up, so this field and getRoot() hold one object.
   */
  @NonNull
  public final ConstraintLayout itemView;

  private LayoutPadEffectTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImg, @NonNull TextView itemTxt, @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemTxt = itemTxt;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPadEffectTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so its layout params apply to the root, but never lets the
   * inflater attach it. Attaching happens through addView only when attachToParent is true, and
   * that needs a non-null parent.
   */
  @NonNull
  public static LayoutPadEffectTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pad_effect_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPadEffectTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Uses the same id name as LayoutMainTabItemBinding, but the lookup searches only under this
      // rootView, so the shared name does not mix the two layouts.
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The id here is item_txt, not item_text as in the main tab item; a view carrying the other
      // name would not be found, and bind would throw.
      id = R.id.item_txt;
      TextView itemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt == null) {
        break missingId;
      }

      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new LayoutPadEffectTabItemBinding((ConstraintLayout) rootView, itemImg, itemTxt,
          itemView);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
