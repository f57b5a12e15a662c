package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.vm.BaseViewModel;
import com.norritro.pzds.R;

public class FragmentInviteMoneyBindingImpl extends FragmentInviteMoneyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.iv_back2, 2);
    sViewsWithIds.put(R.id.tv_income, 3);
    sViewsWithIds.put(R.id.tv_amount, 4);
    sViewsWithIds.put(R.id.iv_invite, 5);
    sViewsWithIds.put(R.id.share_button, 6);
    sViewsWithIds.put(R.id.share_banner, 7);
    sViewsWithIds.put(R.id.share_card, 8);
    sViewsWithIds.put(R.id.tv_share, 9);
    sViewsWithIds.put(R.id.iv_withdraw, 10);
    sViewsWithIds.put(R.id.tv_qrcode, 11);
    sViewsWithIds.put(R.id.tv_friends, 12);
    sViewsWithIds.put(R.id.tv_rule, 13);
  }

  public FragmentInviteMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentInviteMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (View) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]
        , (View) bindings[6]
        , (View) bindings[7]
        , (View) bindings[8]
        , (TextView) bindings[9]
        , (View) bindings[10]
        , (View) bindings[11]
        , (View) bindings[12]
        , (View) bindings[13]
    );
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel viewModel) {
    mViewModel = viewModel;
    requestRebind();
  }
}
