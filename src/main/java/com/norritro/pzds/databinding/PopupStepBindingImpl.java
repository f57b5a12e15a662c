/*
 * Builds the step popup binding. mapBindings collects six views by ID into slots 1 to 6. The
 * private constructor wraps slot 1 as a LayoutTitleBarBinding, keeps slot 2 as a View and casts
 * slots 3 to 6 to TextView.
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

public class PopupStepBindingImpl extends PopupStepBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.btn_ok, 2);
    sViewsWithIds.put(R.id.step_count_text, 3);
    sViewsWithIds.put(R.id.first_limit_text, 4);
    sViewsWithIds.put(R.id.second_limit_text, 5);
    sViewsWithIds.put(R.id.amount_text, 6);
  }

  public PopupStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 7 is index 0 plus six ID slots. The length must be at least the largest slot number
    // plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PopupStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (View) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
    );
    // The tag is cleared, then setRootTag stores this binding as the root tag for later lookup.
    root.setTag(null);
    setRootTag(root);
  }
}
