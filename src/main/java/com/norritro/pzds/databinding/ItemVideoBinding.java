/*
 * Wraps a RelativeLayout root for ViewBinding; getRoot hands back the current value of the public,
 * non-final rootView field.
 */
package com.norritro.pzds.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
