/*
 * Wraps the item_sacn_universe layout, exposing its ConstraintLayout root, an EditText and a title
 * TextView. inflate creates the views and delegates to bind. bind resolves both children by ID and
 * either returns a fully filled instance or throws, so callers never see a null field.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ItemSacnUniverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText sacnUniverseEditText;

  @NonNull
  public final TextView sacnUniverseTitleTxt;

  private ItemSacnUniverseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText sacnUniverseEditText, @NonNull TextView sacnUniverseTitleTxt) {
    this.rootView = rootView;
    this.sacnUniverseEditText = sacnUniverseEditText;
    this.sacnUniverseTitleTxt = sacnUniverseTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSacnUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for, so the root's layout_
    // attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSacnUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sacn_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSacnUniverseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sacn_universe_edit_text;
      EditText sacnUniverseEditText = ViewBindings.findChildViewById(rootView, id);
      if (sacnUniverseEditText == null) {
        break missingId;
      }

      id = R.id.sacn_universe_title_txt;
      TextView sacnUniverseTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (sacnUniverseTitleTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Binding a View of another type raises
      // ClassCastException here, after both children were already found, rather than the
      // missing-view error below.
      return new ItemSacnUniverseBinding((ConstraintLayout) rootView, sacnUniverseEditText,
          sacnUniverseTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
