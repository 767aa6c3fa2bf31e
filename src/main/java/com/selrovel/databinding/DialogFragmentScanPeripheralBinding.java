/*
 * Declares the typed view fields of the dialog_fragment_scan_peripheral layout on top of the data
 * binding base class, which, together with the library, handles the view lookup and variable
 * handling. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. Those hand
 * this layout's ID to ViewDataBinding.inflateInternal or to the base class's bind, so every path
 * returns a binding the library created for this layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.R;

/**
 * Abstract, so only a subclass can be instantiated; its protected constructor receives the views
 * already resolved.
 */
public abstract class DialogFragmentScanPeripheralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scanPeripheralCloseImg;

  @NonNull
  public final Button scanPeripheralConnectBtn;

  @NonNull
  public final RecyclerView scanPeripheralRecyclerview;

  @NonNull
  public final ConstraintLayout scanPeripheralRootLayout;

  @NonNull
  public final TextView scanPeripheralTitleTxt;

  protected DialogFragmentScanPeripheralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView scanPeripheralCloseImg, Button scanPeripheralConnectBtn,
      RecyclerView scanPeripheralRecyclerview, ConstraintLayout scanPeripheralRootLayout,
      TextView scanPeripheralTitleTxt) {
    // _localFieldCount is passed to the base class unchanged; this class never reads it.
    super(_bindingComponent, _root, _localFieldCount);
    this.scanPeripheralCloseImg = scanPeripheralCloseImg;
    this.scanPeripheralConnectBtn = scanPeripheralConnectBtn;
    this.scanPeripheralRecyclerview = scanPeripheralRecyclerview;
    this.scanPeripheralRootLayout = scanPeripheralRootLayout;
    this.scanPeripheralTitleTxt = scanPeripheralTitleTxt;
  }

  @NonNull
  public static DialogFragmentScanPeripheralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, the one set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentScanPeripheralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, parent handling and attachment are left to inflateInternal,
    // which receives root and attachToRoot unchanged.
    return ViewDataBinding.<DialogFragmentScanPeripheralBinding>inflateInternal(inflater, R.layout.dialog_fragment_scan_peripheral, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentScanPeripheralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentScanPeripheralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, matching the one-argument inflate.
    return ViewDataBinding.<DialogFragmentScanPeripheralBinding>inflateInternal(inflater, R.layout.dialog_fragment_scan_peripheral, null, false, component);
  }

  public static DialogFragmentScanPeripheralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentScanPeripheralBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and this layout ID to the base class's bind, which returns a general
    // ViewDataBinding, so the result is cast to this type.
    return (DialogFragmentScanPeripheralBinding)bind(component, view, R.layout.dialog_fragment_scan_peripheral);
  }
}
