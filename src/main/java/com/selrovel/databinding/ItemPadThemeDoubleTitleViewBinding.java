/*
 * Binds the item_pad_theme_double_title_view layout, a ConstraintLayout root with a title text and
 * a value text, and exposes both as final fields. inflate creates the view tree from this app's
 * layout resource and passes its root to bind, which resolves the two text views and throws naming
 * whichever one is missing first.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class ItemPadThemeDoubleTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both text views are required, so once bind has returned, code that fills the title and value
   * may use them without null checks.
   */
  @NonNull
  public final TextView padThemeDoubleTitleTxt;

  @NonNull
  public final TextView padThemeDoubleValueTxt;

  private ItemPadThemeDoubleTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView padThemeDoubleTitleTxt, @NonNull TextView padThemeDoubleValueTxt) {
    this.rootView = rootView;
    this.padThemeDoubleTitleTxt = padThemeDoubleTitleTxt;
    this.padThemeDoubleValueTxt = padThemeDoubleValueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadThemeDoubleTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPadThemeDoubleTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout parameters; when attachToParent is true, it must also be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_pad_theme_double_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPadThemeDoubleTitleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Both ids here come from com.pww.R, while the layout comes from com.selrovel.R. The lookups only
      // succeed if the inflated views carry these exact ids; otherwise bind throws, naming the
      // first one.
      id = com.pww.R.id.pad_theme_double_title_txt;
      TextView padThemeDoubleTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (padThemeDoubleTitleTxt == null) {
        break missingId;
      }

      id = com.pww.R.id.pad_theme_double_value_txt;
      TextView padThemeDoubleValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (padThemeDoubleValueTxt == null) {
        break missingId;
      }

      // The title is checked before the value, so a root missing both reports
      // pad_theme_double_title_txt.
      return new ItemPadThemeDoubleTitleViewBinding((ConstraintLayout) rootView,
          padThemeDoubleTitleTxt, padThemeDoubleValueTxt);
    }
    // getResourceName resolves the id through the root's Resources, so the message shows the
    // package and entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
