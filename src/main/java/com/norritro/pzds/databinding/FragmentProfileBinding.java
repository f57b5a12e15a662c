/*
 * Holds the profile screen's twenty-one view references plus a nullable ProfileViewModel. The
 * constructor assigns every view once. A subclass finds the views in the layout, stores the model
 * through setViewModel, and fills the header, user id, status and avatar views during binding. The
 * remaining entries, links and switches are exposed only as fields, so their click handling and
 * switch state belong to whoever holds the binding.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.business.profile.ProfileViewModel;
import com.norritro.pzds.widget.MSwitch;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title layout, reached through this object rather than as a
   * View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView headerEntry;

  /**
   * Receives the avatar image; the subclass loads it only when the model provides a non-empty
   * photo URL.
   */
  @NonNull
  public final ImageView avatarEntry;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View amountEntry;

  @NonNull
  public final View copyEntry;

  @NonNull
  public final View inviteEntry;

  @NonNull
  public final View fillCodeEntry;

  @NonNull
  public final View rewardEntry;

  @NonNull
  public final View taskEntry;

  @NonNull
  public final TextView tvQq;

  /**
   * The three MSwitch fields are typed to that class directly, so the views at these layout
   * positions must be MSwitch instances or the subclass's cast fails.
   */
  @NonNull
  public final MSwitch switchSound;

  @NonNull
  public final MSwitch switchVoice;

  @NonNull
  public final MSwitch switchVibrate;

  @NonNull
  public final TextView aboutLink;

  @NonNull
  public final TextView awardLink;

  @NonNull
  public final TextView webLink;

  @NonNull
  public final TextView unregisterLink;

  @NonNull
  public final TextView logoutLink;

  @NonNull
  public final TextView versionLink;

  /**
   * Null until setViewModel runs. Unlike the invite bindings, the subclass still runs its binding
   * pass with a null model and reads null for every value.
   */
  @Nullable
  protected ProfileViewModel mViewModel;

  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      TextView headerEntry,
      ImageView avatarEntry,
      TextView tvUserId,
      TextView tvStatus,
      View amountEntry,
      View copyEntry,
      View inviteEntry,
      View fillCodeEntry,
      View rewardEntry,
      View taskEntry,
      TextView tvQq,
      MSwitch switchSound,
      MSwitch switchVoice,
      MSwitch switchVibrate,
      TextView aboutLink,
      TextView awardLink,
      TextView webLink,
      TextView unregisterLink,
      TextView logoutLink,
      TextView versionLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.headerEntry = headerEntry;
    this.avatarEntry = avatarEntry;
    this.tvUserId = tvUserId;
    this.tvStatus = tvStatus;
    this.amountEntry = amountEntry;
    this.copyEntry = copyEntry;
    this.inviteEntry = inviteEntry;
    this.fillCodeEntry = fillCodeEntry;
    this.rewardEntry = rewardEntry;
    this.taskEntry = taskEntry;
    this.tvQq = tvQq;
    this.switchSound = switchSound;
    this.switchVoice = switchVoice;
    this.switchVibrate = switchVibrate;
    this.aboutLink = aboutLink;
    this.awardLink = awardLink;
    this.webLink = webLink;
    this.unregisterLink = unregisterLink;
    this.logoutLink = logoutLink;
    this.versionLink = versionLink;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel returns only that
   * field.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }
}
