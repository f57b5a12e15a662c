/*
 * Abstract data-binding base keeping final references to a close ImageView, an icon ImageView,
 * message and title TextViews and a ProgressBar, all supplied by UpgradeMustBindingImpl from its
 * mapped view array.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradeMustBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  public UpgradeMustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, ImageView closeIcon, ImageView coverImage,
      ImageView iconImage, ImageView imgBg, ProgressBar progressBar, TextView titleText) {
    // The superclass is built first, and UpgradeMustBindingImpl must pass its array slots in this
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.closeIcon = closeIcon;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }
}
