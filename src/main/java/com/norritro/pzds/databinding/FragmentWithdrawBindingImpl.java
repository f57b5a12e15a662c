/*
 * Builds the withdraw screen binding. mapBindings gathers five views by ID into slots 1 to 5, and
 * the private constructor casts them in that order. Later, setVm stores the view model and
 * schedules a rebind.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.pzds.business.withdraw.WithdrawViewModel;
import com.norritro.pzds.R;

public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tb, 1);
    sViewsWithIds.put(R.id.tv_gold, 2);
    // The view with ID tv_record fills slot 3, which is passed in as tvWithdrawNote.
    sViewsWithIds.put(R.id.tv_record, 3);
    sViewsWithIds.put(R.id.tv_withdraw, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  public FragmentWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 6 is slot 0 for the root plus the five ID slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[4]
        , (RecyclerView) bindings[5]
    );
    root.setTag(null);
    setRootTag(root);
    // Marks every binding dirty at construction, so the first pending binding pass covers all of
    // them.
    invalidateAll();
  }

  @Override
  public void setVm(@Nullable WithdrawViewModel vm) {
    mVm = vm;
    // Defers re-evaluation to a later frame rather than binding at once, so several setter calls
    // in a row lead to one pass.
    requestRebind();
  }
}
