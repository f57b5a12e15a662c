/*
 * Holds the single confirm view of a real-name finish tips layout. The generated subclass passes
 * it in after looking it up by ID.
 */
package com.norritro.pzds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameFinishTipsBinding extends ViewDataBinding {
  @NonNull
  public final View confirmButton;

  public RealNameFinishTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }
}
