/*
 * Holds the view references for the main invite-money layout: twenty-one views, counting the
 * nested title-bar binding, plus a nullable InviteMoneyViewModel. Every view is passed in once
 * through the constructor and never reassigned. A subclass implements setViewModel to store the
 * model and trigger binding, and getViewModel returns the stored reference. The three friend image
 * views are separate fields rather than a collection, so code that fills them must address each by
 * its fixed position.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.business.invite.InviteMoneyViewModel;

public abstract class FragmentInviteMoneyBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a plain View, so inner title-bar views are
   * reached through this object.
   */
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

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvFriendCount;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvTip;

  /**
   * ivFriend0 to ivFriend2 are three fixed image slots; the subclass fills each from its own
   * LiveData rather than from a list.
   */
  @NonNull
  public final ImageView ivFriend0;

  @NonNull
  public final ImageView ivFriend1;

  @NonNull
  public final ImageView ivFriend2;

  /**
   * Null until setViewModel runs; the subclass's binding pass does no work while it is null.
   */
  @Nullable
  protected InviteMoneyViewModel mViewModel;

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
      View ruleButton,
      TextView tvInviteCode,
      TextView tvNickName,
      TextView tvFriendCount,
      TextView tvCondition,
      TextView tvTip,
      ImageView ivFriend0,
      ImageView ivFriend1,
      ImageView ivFriend2) {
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
    this.tvInviteCode = tvInviteCode;
    this.tvNickName = tvNickName;
    this.tvFriendCount = tvFriendCount;
    this.tvCondition = tvCondition;
    this.tvTip = tvTip;
    this.ivFriend0 = ivFriend0;
    this.ivFriend1 = ivFriend1;
    this.ivFriend2 = ivFriend2;
  }

  /**
   * Implementations must store the model in mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable InviteMoneyViewModel viewModel);

  @Nullable
  public InviteMoneyViewModel getViewModel() {
    return mViewModel;
  }
}
