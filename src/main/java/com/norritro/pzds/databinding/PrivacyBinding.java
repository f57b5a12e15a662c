/*
 * Base binding for a privacy layout that exposes no child views and only forwards its arguments to
 * ViewDataBinding.
 */
package com.norritro.pzds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyBinding extends ViewDataBinding {
  public PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
