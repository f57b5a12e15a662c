/*
 * Declares a data-binding holder for a privacy agreement view with three images, a content
 * container and two text views. It is abstract, so only a subclass can be instantiated.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MarketPrivacyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final ImageView ivSecondary;

  @NonNull
  public final ImageView ivTertiary;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPolicy;

  public MarketPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space countdown, ImageView closeIv, ImageView btnSure, ImageView ivTertiary,
      TextView btnCancel, ImageView shape, ConstraintLayout root, View viewBottomBar,
      TextView tvAgreement, TextView tvPolicy) {
    // The component, root view and local field count go to ViewDataBinding; closeIv becomes
    // ivPrimary, btnSure becomes ivSecondary and root becomes layoutContent.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrimary = closeIv;
    this.ivSecondary = btnSure;
    this.ivTertiary = ivTertiary;
    this.layoutContent = root;
    this.tvAgreement = tvAgreement;
    this.tvPolicy = tvPolicy;
  }
}
