/*
 * Holds the QR code popup's title bar binding, an action view and an ImageView. The generated
 * subclass fills these in through the constructor.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final View btnAction;

  /**
   * Typed as ImageView, so callers can set a bitmap or drawable on it without casting.
   */
  @NonNull
  public final ImageView ivQrCode;

  public PopupQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      View btnAction,
      ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.btnAction = btnAction;
    this.ivQrCode = ivQrCode;
  }
}
