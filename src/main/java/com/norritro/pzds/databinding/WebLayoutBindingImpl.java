/*
 * Concrete WebLayoutBinding: mapBindings fills a six-slot array from the static id-to-index table,
 * and the constructor casts each slot, wrapping the loading view in its own LoadingBinding.
 * Pending work is tracked in mDirtyFlags under the instance lock: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and no variables or field changes are processed.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;
import com.mivono.base.databinding.LoadingBinding;
import com.mivono.widget.StrokeTextView;
import com.norritro.pzds.common.component.FixedWebView;

public class WebLayoutBindingImpl extends WebLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;

    // View ids mapped to their index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.web_view, 5);
  }


  public WebLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at index 0, and the five registered ids at indices 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public WebLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The loading view gets its own binding through LoadingBinding.bind; if slot 1 is empty, null
    // is passed instead of calling bind.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , bindings[1] != null ? LoadingBinding.bind((View) bindings[1]) : null
        , (View) bindings[2]
        , (StrokeTextView) bindings[3]
        , (FixedWebView) bindings[5]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction, because the constructor's invalidateAll sets bit 0, until
      // executeBindings clears it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
