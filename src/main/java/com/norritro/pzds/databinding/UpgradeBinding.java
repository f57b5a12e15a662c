/*
 * Abstract data-binding base holding final references to message and percent TextViews, a
 * ProgressBar, and icon and cover ImageViews; UpgradeBindingImpl fills them from its mapped view
 * array.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradeBinding extends ViewDataBinding {

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView coverImage;

  public UpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, ImageView closeIcon, ImageView iconImage,
      ImageView latelyImage, ProgressBar progressBar, TextView latelyText, TextView messageText,
      TextView percentText) {
    // ViewDataBinding is built before the final fields, and UpgradeBindingImpl must pass its array
    // slots in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.percentText = percentText;
  }


}
