/*
 * Exposes the withdraw screen's title bar, gold and note text views, withdraw view and list, plus
 * a nullable WithdrawViewModel variable. The subclass supplies the views and implements setVm,
 * which stores mVm and asks for a rebind. getVm returns whatever value was last stored.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.pzds.business.withdraw.WithdrawViewModel;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding tb;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvWithdrawNote;

  @NonNull
  public final View tvWithdraw;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setVm is called; the subclass writes this field.
   */
  @Nullable
  protected WithdrawViewModel mVm;

  public FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding tb,
      TextView tvGold,
      TextView tvWithdrawNote,
      View tvWithdraw,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tb = tb;
    this.tvGold = tvGold;
    this.tvWithdrawNote = tvWithdrawNote;
    this.tvWithdraw = tvWithdraw;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable WithdrawViewModel vm);

  @Nullable
  public WithdrawViewModel getVm() {
    return mVm;
  }
}
