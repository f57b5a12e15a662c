/*
 * Abstract data-binding class that keeps final references to a title text, a content text and a
 * divider view; a subclass constructor supplies them after passing the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameTipsBinding extends ViewDataBinding {

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  public RealNameTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentText, View divider,
      TextView titleText, TextView userInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.divider = divider;
    this.titleText = titleText;
  }
}
