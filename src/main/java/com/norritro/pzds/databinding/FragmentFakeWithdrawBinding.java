package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFakeWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final View tvCancel;

  @NonNull
  public final View ivDel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvIds;

  @NonNull
  public final View sure;

  @NonNull
  public final RecyclerView rv;

  public FragmentFakeWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvCancel,
      View ivDel,
      ImageView ivBack,
      RecyclerView rvIds,
      View sure,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.ivDel = ivDel;
    this.ivBack = ivBack;
    this.rvIds = rvIds;
    this.sure = sure;
    this.rv = rv;
  }
}
