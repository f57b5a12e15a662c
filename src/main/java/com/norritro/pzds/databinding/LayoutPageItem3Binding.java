/*
 * Wraps a CardView root through ViewBinding; getRoot hands back the public rootView field, which
 * may be reassigned.
 */
package com.norritro.pzds.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutPageItem3Binding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
