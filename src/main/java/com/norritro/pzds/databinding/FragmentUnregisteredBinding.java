/*
 * Holds typed references to a data-bound layout's title bar, text view and submit view. The Impl
 * subclass finds these views in the inflated tree and hands them to the constructor.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUnregisteredBinding extends ViewDataBinding {
  /**
   * A plain ViewBinding for the included title bar, not a data-binding child.
   */
  @NonNull
  public final LayoutTitleBarBinding header;

  @NonNull
  public final TextView content;

  @NonNull
  public final View submit;

  public FragmentUnregisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding header,
      TextView content,
      View submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.content = content;
    this.submit = submit;
  }
}
