/*
 * Holds the ruler popup's title bar binding and one action view, both handed in by the generated
 * subclass.
 */
package com.norritro.pzds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupRulerBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Declared as a plain View, so the layout can use any widget type here without a cast failing.
   */
  @NonNull
  public final View btnAction;

  public PopupRulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      View btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.btnAction = btnAction;
  }
}
