/*
 * Declares the view holder for one invite-money screen variant: twelve non-null view references
 * fixed at construction, plus a nullable InviteMoneyViewModel slot. A concrete subclass finds the
 * views in the inflated layout and passes them up through the constructor. It also implements
 * setVm, which stores the model and schedules a rebinding pass; getVm only reads the stored field.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.business.invite.InviteMoneyViewModel;

public abstract class FragmentInviteMoney2Binding extends ViewDataBinding {
  /**
   * titleBar is a nested binding for an included layout rather than a raw View, so the title bar's
   * own children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView incomeView;

  @NonNull
  public final TextView firstLimitView;

  @NonNull
  public final TextView secondLimitView;

  @NonNull
  public final View stepRuleView;

  @NonNull
  public final View shareView;

  @NonNull
  public final View withdrawView;

  @NonNull
  public final View friendsView;

  @NonNull
  public final View copyView;

  @NonNull
  public final View qrCodeView;

  @NonNull
  public final TextView friendsLabelView;

  @NonNull
  public final TextView validDescView;

  /**
   * Stays null until setVm runs, so any binding pass that reads it must handle the null case.
   */
  @Nullable
  protected InviteMoneyViewModel mVm;

  public FragmentInviteMoney2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      TextView incomeView,
      TextView firstLimitView,
      TextView secondLimitView,
      View stepRuleView,
      View shareView,
      View withdrawView,
      View friendsView,
      View copyView,
      View qrCodeView,
      TextView friendsLabelView,
      TextView validDescView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.incomeView = incomeView;
    this.firstLimitView = firstLimitView;
    this.secondLimitView = secondLimitView;
    this.stepRuleView = stepRuleView;
    this.shareView = shareView;
    this.withdrawView = withdrawView;
    this.friendsView = friendsView;
    this.copyView = copyView;
    this.qrCodeView = qrCodeView;
    this.friendsLabelView = friendsLabelView;
    this.validDescView = validDescView;
  }

  /**
   * Implementations must write the model into mVm, because getVm reads only that field.
   */
  public abstract void setVm(@Nullable InviteMoneyViewModel vm);

  @Nullable
  public InviteMoneyViewModel getVm() {
    return mVm;
  }
}
