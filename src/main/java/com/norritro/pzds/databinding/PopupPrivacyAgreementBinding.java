/*
 * Holds the privacy agreement popup's four text views and its close image. The generated subclass
 * looks these up by ID and passes them to the constructor in a fixed order.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupPrivacyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final ImageView ivClose;

  /**
   * The argument order must match the subclass's slot order: content, policy, enter, disagree,
   * close.
   */
  public PopupPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      TextView tvPolicy,
      TextView tvEnter,
      TextView tvDisagree,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvPolicy = tvPolicy;
    this.tvEnter = tvEnter;
    this.tvDisagree = tvDisagree;
    this.ivClose = ivClose;
  }
}
