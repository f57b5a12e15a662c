/*
 * Wires a form layout to its binding class: a title, two text inputs, a submit view, a create-time
 * text and a user-info text. mapBindings fills a seven-slot array from sViewsWithIds, and the
 * private constructor casts slots 1 to 6 into the superclass's fields in that order.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;

public class RealNameVerifiedBindingImpl extends RealNameVerifiedBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.id_input, 2);
    sViewsWithIds.put(R.id.name_input, 3);
    sViewsWithIds.put(R.id.submit_button, 4);
    sViewsWithIds.put(R.id.create_time, 5);
    sViewsWithIds.put(R.id.user_info_text, 6);
  }

  public RealNameVerifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RealNameVerifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (View) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
    );
    // The layout tag is cleared first, then setRootTag links the root to this binding so that
    // DataBindingUtil.getBinding can find the binding from the view.
    root.setTag(null);
    setRootTag(root);
  }
}
