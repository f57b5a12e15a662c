/*
 * Finds the ruler popup's title bar and action view by ID. It turns the title bar into its own
 * view binding and passes both to the base constructor.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;

public class PopupRulerBindingImpl extends PopupRulerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.btn_action, 2);
  }

  public PopupRulerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 3: slot 0 plus slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PopupRulerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Throws from bind if the included title bar lacks any of its four required children.
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (View) bindings[2]
    );
    root.setTag(null);
    setRootTag(root);
  }
}
