package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.vm.BaseViewModel;

public abstract class FragmentInviteMoneyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final View shareIcon;

  @NonNull
  public final View shareButton;

  @NonNull
  public final View shareBanner;

  @NonNull
  public final View shareCard;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final View withdrawButton;

  @NonNull
  public final View qrCodeButton;

  @NonNull
  public final View friendsButton;

  @NonNull
  public final View ruleButton;

  @Nullable
  protected BaseViewModel mViewModel;

  public FragmentInviteMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      View backButton,
      TextView tvIncome,
      TextView tvAmount,
      View shareIcon,
      View shareButton,
      View shareBanner,
      View shareCard,
      TextView shareText,
      View withdrawButton,
      View qrCodeButton,
      View friendsButton,
      View ruleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.tvIncome = tvIncome;
    this.tvAmount = tvAmount;
    this.shareIcon = shareIcon;
    this.shareButton = shareButton;
    this.shareBanner = shareBanner;
    this.shareCard = shareCard;
    this.shareText = shareText;
    this.withdrawButton = withdrawButton;
    this.qrCodeButton = qrCodeButton;
    this.friendsButton = friendsButton;
    this.ruleButton = ruleButton;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }
}
