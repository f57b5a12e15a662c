/*
 * Builds the record screen binding from four views found by ID, then marks all bindings dirty.
 * Later, setViewModel stores the view model and schedules a rebind. The slot order in
 * sViewsWithIds must match the argument order in the private constructor.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.pzds.business.withdraw.WithdrawViewModel;
import com.norritro.pzds.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentWithdrawRecordBindingImpl extends FragmentWithdrawRecordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 4 feed titleBar, recyclerView, refreshLayout and emptyView, in that order.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.empty_view, 4);
  }

  public FragmentWithdrawRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 5 is root slot 0 plus the four ID slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentWithdrawRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title bar slot is wrapped in its own ViewBinding. Its bind method throws if a required
    // child is missing.
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[3]
        , (View) bindings[4]
    );
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable WithdrawViewModel viewModel) {
    mViewModel = viewModel;
    // Like setVm on the withdraw binding, this stores the value first and then defers the actual
    // rebind.
    requestRebind();
  }
}
