/*
 * Wraps the inflated fragment_list layout and holds references to its RelativeLayout root, a
 * bottom container, two TextView buttons and a RecyclerView. Both inflate overloads end in bind.
 * bind looks up each view by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. A returned binding therefore never holds a missing view, and
 * because the constructor is private it can only be obtained through inflate or bind.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.R;

public final class FragmentListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a layout whose top element is of another
   * type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonLoad;

  @NonNull
  public final RecyclerView pwmRecyclerview;

  private FragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull TextView buttonDelete,
      @NonNull TextView buttonLoad, @NonNull RecyclerView pwmRecyclerview) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buttonDelete = buttonDelete;
    this.buttonLoad = buttonLoad;
    this.pwmRecyclerview = pwmRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent with attach false, so it builds layout params from parent
    // without adding the view; attachToParent true with a null parent fails at addView, so that
    // pair needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_container;
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.button_delete;
      TextView buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_load;
      TextView buttonLoad = rootView.findViewById(id);
      if (buttonLoad == null) {
        break missingId;
      }

      id = R.id.pwm_recyclerview;
      RecyclerView pwmRecyclerview = rootView.findViewById(id);
      if (pwmRecyclerview == null) {
        break missingId;
      }

      return new FragmentListBinding((RelativeLayout) rootView, bottomContainer, buttonDelete,
          buttonLoad, pwmRecyclerview);
    }
    // id still holds the lookup that broke out. If button_delete is absent, for example, id is
    // R.id.button_delete and button_load is never searched. getResourceName turns it into the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
