package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.pzds.R;

public class FragmentFakeWithdrawBindingImpl extends FragmentFakeWithdrawBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvCancel, 1);
    sViewsWithIds.put(R.id.ivDel, 2);
    sViewsWithIds.put(R.id.ic_del, 3);
    sViewsWithIds.put(R.id.rv_ids, 4);
    sViewsWithIds.put(R.id.sure, 5);
    sViewsWithIds.put(R.id.rv, 6);
  }

  public FragmentFakeWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentFakeWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (View) bindings[2]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[4]
        , (View) bindings[5]
        , (RecyclerView) bindings[6]
    );
    root.setTag(null);
    setRootTag(root);
  }
}
