/*
 * Wires a layout with title, content, divider and user-info views to its binding class.
 * mapBindings fills a five-slot array at the indexes in sViewsWithIds, and the private constructor
 * casts slots 1 to 4 into the superclass's fields in that order.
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

public class RealNameTipsBindingImpl extends RealNameTipsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each index here must match the cast at the same slot below; for example, slot 2 is the
    // divider, which is passed as a plain View rather than a TextView.
    sViewsWithIds.put(R.id.content_text, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.user_info_text, 4);
  }

  public RealNameTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RealNameTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (View) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
    );
    root.setTag(null);
    setRootTag(root);
  }
}
