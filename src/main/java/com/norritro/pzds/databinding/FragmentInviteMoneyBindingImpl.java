/*
 * Binds the main invite-money layout to an InviteMoneyViewModel. A static id table tells
 * mapBindings where each of twenty-one views goes in the bindings array, and the constructor
 * unpacks that array into the base fields. executeBindings copies five LiveData strings into text
 * views and loads three image sources into the friend image views with GlideApp. Every value
 * passes through watch, which registers its LiveData under a numbered slot before reading it, so
 * slots 0 to 7 must each stay tied to one source.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mivono.base.glide.GlideApp;
import com.norritro.pzds.business.invite.InviteMoneyViewModel;
import com.norritro.pzds.R;

public class FragmentInviteMoneyBindingImpl extends FragmentInviteMoneyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to bindings-array indices starting at 1; index 0 belongs to the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    // Array position decides which field a view lands in, not the id's name. For example, iv_back2
    // at index 2 becomes backButton and iv_invite at index 5 becomes shareIcon, following the base
    // constructor's argument order.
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
    sViewsWithIds.put(R.id.tv_invite_code, 14);
    sViewsWithIds.put(R.id.tv_nick_name, 15);
    sViewsWithIds.put(R.id.tv_friend_count, 16);
    sViewsWithIds.put(R.id.tv_condition, 17);
    sViewsWithIds.put(R.id.tv_tip, 18);
    sViewsWithIds.put(R.id.iv_friend0, 19);
    sViewsWithIds.put(R.id.iv_friend1, 20);
    sViewsWithIds.put(R.id.iv_friend2, 21);
  }

  public FragmentInviteMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the array size: the root slot plus the twenty-one mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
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
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (ImageView) bindings[19]
        , (ImageView) bindings[20]
        , (ImageView) bindings[21]
    );
    // The tag is cleared first so that setRootTag can store this binding on the root view for
    // later lookup.
    root.setTag(null);
    setRootTag(root);
    // Forces the first binding pass to run even though no model has been set yet.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable InviteMoneyViewModel viewModel) {
    mViewModel = viewModel;
    // Only stores the model and schedules work; the views update when executeBindings runs.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    InviteMoneyViewModel viewModel = mViewModel;
    // Returning early leaves every view as it was and registers none of the eight LiveData
    // sources.
    if (viewModel == null) {
      return;
    }
    // The getter names do not match the views they fill; for example, getTitleTextView supplies
    // the invite-code text.
    tvInviteCode.setText(watch(0, viewModel.getTitleTextView()));
    tvNickName.setText(watch(1, viewModel.getNickNameView()));
    tvFriendCount.setText(watch(2, viewModel.getFriendCountTextView()));
    tvCondition.setText(watch(3, viewModel.getConditionTextView()));
    tvTip.setText(watch(4, viewModel.getTipTextView()));
    // Each load uses its own image view as the Glide request scope and as the target; the value
    // passed to load is whatever type the model's LiveData holds.
    GlideApp.with(ivFriend0).load(watch(5, viewModel.getFriend0ImageView())).into(ivFriend0);
    GlideApp.with(ivFriend1).load(watch(6, viewModel.getFriend1ImageView())).into(ivFriend1);
    GlideApp.with(ivFriend2).load(watch(7, viewModel.getFriend2ImageView())).into(ivFriend2);
  }

  /**
   * Registers data under localFieldId and then returns its current value, which is null if the
   * LiveData was never set. data must be non-null, since getValue is called on it directly.
   */
  private <T> T watch(int localFieldId, LiveData<T> data) {
    updateLiveDataRegistration(localFieldId, data);
    return data.getValue();
  }
}
