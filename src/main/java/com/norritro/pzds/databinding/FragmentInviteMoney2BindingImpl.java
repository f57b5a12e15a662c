/*
 * Connects the invite-money layout to an InviteMoneyViewModel. View ids are mapped to slots in a
 * bindings array, and the array is unpacked into the base class's fields. Each binding pass copies
 * two LiveData strings into the friends label and the valid-description text views. Setting the
 * model only stores it and asks for a rebind; the text changes later in executeBindings, which
 * does nothing while no model is set.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.norritro.pzds.business.invite.InviteMoneyViewModel;
import com.norritro.pzds.R;

public class FragmentInviteMoney2BindingImpl extends FragmentInviteMoney2Binding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout view id to its index in the array that mapBindings returns; index 0 is kept
   * for the root, so the numbering starts at 1.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.incomeView, 2);
    sViewsWithIds.put(R.id.firstLimitView, 3);
    sViewsWithIds.put(R.id.secondLimitView, 4);
    sViewsWithIds.put(R.id.stepRuleView, 5);
    sViewsWithIds.put(R.id.shareView, 6);
    sViewsWithIds.put(R.id.withdrawView, 7);
    sViewsWithIds.put(R.id.friendsView, 8);
    sViewsWithIds.put(R.id.copyView, 9);
    sViewsWithIds.put(R.id.qrCodeView, 10);
    sViewsWithIds.put(R.id.friendsLabelView, 11);
    sViewsWithIds.put(R.id.validDescView, 12);
  }

  public FragmentInviteMoney2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: the root slot plus the twelve ids above. Adding a view means adding an
    // id entry and raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentInviteMoney2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]
        , (View) bindings[6]
        , (View) bindings[7]
        , (View) bindings[8]
        , (View) bindings[9]
        , (View) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
    );
    // The root's tag is cleared and then setRootTag stores this binding on the root view, so the
    // binding can later be found from the view.
    root.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so executeBindings runs on the next pass even before a model is
    // supplied.
    invalidateAll();
  }

  @Override
  public void setVm(@Nullable InviteMoneyViewModel vm) {
    mVm = vm;
    // requestRebind defers the work, so the text views change only when executeBindings later
    // runs.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    InviteMoneyViewModel vm = mVm;
    // With no model, the views keep whatever text they already show and no LiveData is registered.
    if (vm == null) {
      return;
    }
    LiveData<String> friendsLabel = vm.getFriendsLabelView();
    LiveData<String> validDesc = vm.getValidPrenticeDescView();
    // Slots 0 and 1 register the two LiveData objects with the binding so their values can be
    // observed; each source needs its own slot number.
    updateLiveDataRegistration(0, friendsLabel);
    updateLiveDataRegistration(1, validDesc);
    // getValue is null before a LiveData is first set, and a TextView shows null text as empty.
    friendsLabelView.setText(friendsLabel.getValue());
    validDescView.setText(validDesc.getValue());
  }
}
