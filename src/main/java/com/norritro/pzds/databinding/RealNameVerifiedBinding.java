/*
 * Abstract data-binding class holding final references to two EditText inputs, a submit view and a
 * title text, all handed in by a subclass constructor.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameVerifiedBinding extends ViewDataBinding {

  @NonNull
  public final EditText idInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final View submitButton;

  @NonNull
  public final TextView titleText;


  public RealNameVerifiedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, EditText idInput, EditText nameInput,
      View submitButton, TextView createTime, TextView userInfoText) {
    // ViewDataBinding is built first, and callers must pass titleText before the two inputs to
    // match this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.idInput = idInput;
    this.nameInput = nameInput;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }
}
