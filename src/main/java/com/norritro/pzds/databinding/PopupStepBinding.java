/*
 * Holds the step popup's title bar binding, an OK view, and four text views for a step count, two
 * limits and an amount. The generated subclass finds each view by ID and passes them in this
 * order.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupStepBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding header;

  @NonNull
  public final View btnOk;

  @NonNull
  public final TextView stepCountText;

  @NonNull
  public final TextView firstLimitText;

  @NonNull
  public final TextView secondLimitText;

  @NonNull
  public final TextView amountText;

  /**
   * The parameter order is the slot order 1 to 6 used by the subclass.
   */
  public PopupStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding header,
      View btnOk,
      TextView stepCountText,
      TextView firstLimitText,
      TextView secondLimitText,
      TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.btnOk = btnOk;
    this.stepCountText = stepCountText;
    this.firstLimitText = firstLimitText;
    this.secondLimitText = secondLimitText;
    this.amountText = amountText;
  }
}
