/*
 * Creates the overlay binding with an empty ID map, so mapBindings returns a one-slot array and
 * only the root reaches the base class.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OverlayWechatBindingImpl extends OverlayWechatBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public OverlayWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private OverlayWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    // Clearing the layout tag first lets setRootTag attach this binding to the root for later
    // lookup.
    root.setTag(null);
    setRootTag(root);
  }
}
