package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.business.market.IjkVideoPlayer;

public abstract class FragmentFakeVideoBinding extends ViewDataBinding {
  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvInstallTip;

  @NonNull
  public final ProgressBar tvInstall;

  @NonNull
  public final IjkVideoPlayer videoPlayer;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final View llSkipInstall;

  public FragmentFakeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBar,
      TextView tvInstallTip,
      ProgressBar tvInstall,
      IjkVideoPlayer videoPlayer,
      TextView tvCountdown,
      View llSkipInstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.tvInstallTip = tvInstallTip;
    this.tvInstall = tvInstall;
    this.videoPlayer = videoPlayer;
    this.tvCountdown = tvCountdown;
    this.llSkipInstall = llSkipInstall;
  }
}
