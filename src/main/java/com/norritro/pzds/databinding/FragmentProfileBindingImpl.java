/*
 * Binds the profile layout to a ProfileViewModel. The id table maps twenty-one views into the
 * bindings array, and the constructor unpacks them into the base fields. executeBindings reads
 * four LiveData strings through value, which registers each one under a fixed slot before reading
 * it. A null model does not cause an early exit: each slot is registered with null, each text view
 * receives null, and the avatar is reloaded only when a non-empty photo URL is present.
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

import com.bumptech.glide.Glide;

import com.norritro.pzds.business.profile.ProfileViewModel;
import com.norritro.pzds.R;
import com.norritro.pzds.widget.MSwitch;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.tv_header, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.tv_user_id, 4);
    sViewsWithIds.put(R.id.tv_status, 5);
    // Position, not name, picks the field. For example, iv_invite2 at index 6 becomes amountEntry,
    // and iv_invite at index 8 becomes inviteEntry.
    sViewsWithIds.put(R.id.iv_invite2, 6);
    sViewsWithIds.put(R.id.iv_copy, 7);
    sViewsWithIds.put(R.id.iv_invite, 8);
    sViewsWithIds.put(R.id.tv_fill, 9);
    sViewsWithIds.put(R.id.reward_entry, 10);
    sViewsWithIds.put(R.id.tv_task, 11);
    sViewsWithIds.put(R.id.tv_qq, 12);
    sViewsWithIds.put(R.id.switch_sound, 13);
    sViewsWithIds.put(R.id.switch_voice, 14);
    sViewsWithIds.put(R.id.switch_vibrate, 15);
    sViewsWithIds.put(R.id.tv_about, 16);
    sViewsWithIds.put(R.id.award_instruction, 17);
    sViewsWithIds.put(R.id.tv_web, 18);
    sViewsWithIds.put(R.id.tv_unregister, 19);
    sViewsWithIds.put(R.id.tv_logout, 20);
    sViewsWithIds.put(R.id.tvVersionCheck, 21);
  }

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the array size: the root slot plus twenty-one mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (View) bindings[6]
        , (View) bindings[7]
        , (View) bindings[8]
        , (View) bindings[9]
        , (View) bindings[10]
        , (View) bindings[11]
        , (TextView) bindings[12]
        , (MSwitch) bindings[13]
        , (MSwitch) bindings[14]
        , (MSwitch) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
    );
    root.setTag(null);
    setRootTag(root);
    // Makes the first binding pass run, which with no model yet sets the three text views to
    // empty.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable ProfileViewModel viewModel) {
    mViewModel = viewModel;
    // Stores the model and defers the view updates to executeBindings.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    ProfileViewModel viewModel = mViewModel;
    // The photo URL is read first and kept in a local so the avatar check after the text updates
    // can use it; slot 0 is registered even when no image is loaded.
    String photoUrl = value(0, viewModel == null ? null : viewModel.getPhotoUrl());
    // Slots 1 to 3 each track one string, and setText(null) shows empty text, which is the result
    // whenever no model is set.
    headerEntry.setText(value(1, viewModel == null ? null : viewModel.getNickName()));
    tvUserId.setText(value(2, viewModel == null ? null : viewModel.getUserId()));
    tvStatus.setText(value(3, viewModel == null ? null : viewModel.getStatus()));
    // A null or empty URL skips the load, so the avatar keeps its previous image rather than being
    // cleared. For example, a photo LiveData holding "" leaves the old picture showing.
    if (photoUrl != null && !photoUrl.isEmpty()) {
      Glide.with(avatarEntry).load(photoUrl).into(avatarEntry);
    }
  }

  /**
   * Passing null data to updateLiveDataRegistration unregisters whatever the slot held, and the
   * method then returns null instead of a value.
   */
  private String value(int localFieldId, @Nullable LiveData<String> data) {
    updateLiveDataRegistration(localFieldId, data);
    return data == null ? null : data.getValue();
  }
}
