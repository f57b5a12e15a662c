/*
 * Holds the withdraw record screen's title bar, list, SmartRefreshLayout container and empty-state
 * view, plus a nullable WithdrawViewModel variable. The subclass locates the views and implements
 * setViewModel. getViewModel returns the last value stored in mViewModel, or null if none has been
 * set.
 */
package com.norritro.pzds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.pzds.business.withdraw.WithdrawViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View emptyView;

  /**
   * Set through setViewModel in the subclass; null until that method is called.
   */
  @Nullable
  protected WithdrawViewModel mViewModel;

  public FragmentWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }

  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

  @Nullable
  public WithdrawViewModel getViewModel() {
    return mViewModel;
  }
}
