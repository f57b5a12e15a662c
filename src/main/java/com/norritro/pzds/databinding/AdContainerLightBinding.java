/*
 * Exposes an assignable NativeAdContainer root through getRoot; nothing here sets it, so it must
 * be assigned first.
 */
package com.norritro.pzds.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class AdContainerLightBinding implements ViewBinding {
  @NonNull
  public NativeAdContainer rootView;

  @Override
  @NonNull
  public NativeAdContainer getRoot() {
    return rootView;
  }
}
