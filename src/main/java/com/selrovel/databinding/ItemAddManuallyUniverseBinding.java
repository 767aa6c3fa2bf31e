/*
 * Binds the item_add_manually_universe layout, a CardView root holding a detail TextView and a
 * title TextView. inflate produces the view tree and bind looks up the two children by id. bind
 * fails fast with a NullPointerException that names whichever required view is absent.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ItemAddManuallyUniverseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView manuallyItemUniverseDetailTxt;

  @NonNull
  public final TextView manuallyItemUniverseTitleTxt;

  private ItemAddManuallyUniverseBinding(@NonNull CardView rootView,
      @NonNull TextView manuallyItemUniverseDetailTxt, @NonNull TextView manuallyItemUniverseTitleTxt) {
    this.rootView = rootView;
    this.manuallyItemUniverseDetailTxt = manuallyItemUniverseDetailTxt;
    this.manuallyItemUniverseTitleTxt = manuallyItemUniverseTitleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddManuallyUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddManuallyUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params; passing false keeps the card as the returned view.
    View root = inflater.inflate(R.layout.item_add_manually_universe, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddManuallyUniverseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      // The detail view is checked before the title, so a layout lacking both reports the detail
      // id.
      id = R.id.manually_item_universe_detail_txt;
      TextView manuallyItemUniverseDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (manuallyItemUniverseDetailTxt == null) {
        break missingId;
      }

      id = R.id.manually_item_universe_title_txt;
      TextView manuallyItemUniverseTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (manuallyItemUniverseTitleTxt == null) {
        break missingId;
      }

      // Both children are TextViews, so swapping these arguments would compile but bind detail and
      // title to the wrong fields.
      return new ItemAddManuallyUniverseBinding((CardView) rootView, manuallyItemUniverseDetailTxt,
          manuallyItemUniverseTitleTxt);
    }
    // getResourceName resolves the id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
