/*
 * Binds the service-list layout, whose root is a LinearLayout, to typed references for its list
 * and its two text views. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks the three children in order and throws a NullPointerException naming the first missing
 * id.
 */
package com.selrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.R;

public final class FragmentServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listService;

  @NonNull
  public final TextView txtMac;

  @NonNull
  public final TextView txtName;

  private FragmentServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listService, @NonNull TextView txtMac, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.listService = listService;
    this.txtMac = txtMac;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at inflate time, so root stays the inflated layout and the optional
    // addView below does the attaching. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceListBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path, and id then still holds the failed lookup.
    // For example, with the list present but txt_mac absent, the message names txt_mac, and
    // txt_name is never checked.
    missingId: {
      // These ids come from the app's own R class.
      id = R.id.list_service;
      ListView listService = ViewBindings.findChildViewById(rootView, R.id.list_service);
      if (listService == null) {
        break missingId;
      }

      id = R.id.txt_mac;
      TextView txtMac = ViewBindings.findChildViewById(rootView, R.id.txt_mac);
      if (txtMac == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here after all
      // lookups succeed.
      return new FragmentServiceListBinding((LinearLayout) rootView, listService, txtMac, txtName);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
