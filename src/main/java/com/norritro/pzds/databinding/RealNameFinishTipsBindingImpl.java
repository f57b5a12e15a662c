/*
 * Finds the confirm view by ID and puts it in slot 1 of a two-slot array. It then passes the view
 * to the base constructor and ties this binding to the root view.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;

public class RealNameFinishTipsBindingImpl extends RealNameFinishTipsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.confirm_button, 1);
  }

  public RealNameFinishTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 2: slot 0 plus the one ID slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RealNameFinishTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view is not cast to a narrower type, so any widget with that ID is accepted.
    super(bindingComponent, root, 0
        , (View) bindings[1]
    );
    root.setTag(null);
    setRootTag(root);
  }
}
