package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.widget.InstallProgressView;

public abstract class FragmentFakeInstallBinding extends ViewDataBinding {
  @NonNull
  public final View btEnterGame;

  @NonNull
  public final View btInstall;

  @NonNull
  public final View btAgainInstall;

  @NonNull
  public final View btEnterGame2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final InstallProgressView installProgress;

  public FragmentFakeInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btEnterGame,
      View btInstall,
      View btAgainInstall,
      View btEnterGame2,
      TextView tvStatus,
      ImageView ivStatus,
      InstallProgressView installProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEnterGame = btEnterGame;
    this.btInstall = btInstall;
    this.btAgainInstall = btAgainInstall;
    this.btEnterGame2 = btEnterGame2;
    this.tvStatus = tvStatus;
    this.ivStatus = ivStatus;
    this.installProgress = installProgress;
  }
}
