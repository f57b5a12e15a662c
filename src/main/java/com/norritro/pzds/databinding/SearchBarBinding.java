/*
 * ViewBinding whose root is the ConstraintLayout held in the mutable rootLayout field; getRoot
 * returns that field as it stands.
 */
package com.norritro.pzds.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

}
