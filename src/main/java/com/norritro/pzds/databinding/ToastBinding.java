/*
 * ViewBinding whose root view is the TextView held in the mutable messageText field; getRoot
 * returns that field unchanged.
 */
package com.norritro.pzds.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToastBinding implements ViewBinding {

  @NonNull
  public TextView messageText;

  @NonNull
  @Override
  public TextView getRoot() {
    return messageText;
  }

}
