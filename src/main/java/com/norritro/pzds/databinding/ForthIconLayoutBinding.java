/*
 * Exposes an assignable MotionLayout root through getRoot; nothing here sets it, so callers must
 * assign it first.
 */
package com.norritro.pzds.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class ForthIconLayoutBinding implements ViewBinding {
  @NonNull
  public MotionLayout rootView;

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }
}
