/*
 * Finds the layout's views by resource ID and builds the binding from them. The public constructor
 * has mapBindings collect the views into an array, and the private constructor casts each slot and
 * passes it to the base class.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;

public class FragmentUnregisteredBindingImpl extends FragmentUnregisteredBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each ID maps to its slot in the bindings array. Slots 1 to 3 line up, in order, with the
    // header, content and submit arguments below.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.submit_, 3);
  }

  public FragmentUnregisteredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 4 is slot 0 for the root plus the three ID slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentUnregisteredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (TextView) bindings[2]
        , (View) bindings[3]
    );
    // The layout tag is cleared first, so setRootTag can store this binding on the root for later
    // lookup.
    root.setTag(null);
    setRootTag(root);
  }
}
