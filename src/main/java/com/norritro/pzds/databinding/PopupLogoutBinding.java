/*
 * Holds the logout popup's included title bar and its confirm and cancel views. The generated
 * subclass supplies all three after looking them up by ID.
 */
package com.norritro.pzds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupLogoutBinding extends ViewDataBinding {
  /**
   * A separate ViewBinding for the included header, not a ViewDataBinding child.
   */
  @NonNull
  public final LayoutTitleBarBinding includeHeader;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final View cancelButton;

  public PopupLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding includeHeader,
      View confirmButton,
      View cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }
}
