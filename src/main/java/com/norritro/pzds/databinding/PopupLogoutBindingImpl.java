/*
 * Finds the logout popup's three views by ID and passes them to the base constructor in slot
 * order. The header slot is turned into a LayoutTitleBarBinding on the way.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;

public class PopupLogoutBindingImpl extends PopupLogoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.include_header, 1);
    sViewsWithIds.put(R.id.confirm_button, 2);
    sViewsWithIds.put(R.id.cancel_button, 3);
  }

  public PopupLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 4 covers slot 0 plus the three ID slots, 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PopupLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bind runs on the view in slot 1. If that slot is null, the findViewById call inside bind
    // throws NullPointerException.
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (View) bindings[2]
        , (View) bindings[3]
    );
    root.setTag(null);
    setRootTag(root);
  }
}
