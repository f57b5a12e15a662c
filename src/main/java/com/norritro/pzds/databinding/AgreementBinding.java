/*
 * Abstract data-binding base for an agreement layout; its constructor forwards only the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AgreementBinding extends ViewDataBinding {
  public AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, View line, TextView tvContent, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
