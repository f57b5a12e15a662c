/*
 * Holds the thirteen view references for the login layout, each assigned once in the constructor
 * and never changed. Two of them are nested bindings for included layouts, a login title and a
 * loading block, so their inner views are reached through those objects. There is no view-model
 * field or setter, so any state these views show must be set directly by the code that holds the
 * binding.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.databinding.LoadingBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final View rlTip;

  /**
   * Typed as CheckBox, so its checked state can be read directly from this field.
   */
  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final TextView tvQuickTitle;

  @NonNull
  public final View llPrivacy;

  @NonNull
  public final ImageView btnLogin;

  @NonNull
  public final View tvLoginPrivacy;

  /**
   * A nested binding built from the included title layout's root, not a plain View.
   */
  @NonNull
  public final LayoutLoginTitleBinding llLoginTitle;

  @NonNull
  public final View btnDirect;

  @NonNull
  public final View ivWechatCheck;

  @NonNull
  public final View tvAgreement;

  @NonNull
  public final View tvPrivacy;

  @NonNull
  public final TextView tvAgreeProtocolTips;

  /**
   * LoadingBinding comes from the com.mivono.base databinding package and wraps the included
   * loading layout.
   */
  @NonNull
  public final LoadingBinding srlLoading;

  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rlTip,
      CheckBox cbPrivacy,
      TextView tvQuickTitle,
      View llPrivacy,
      ImageView btnLogin,
      View tvLoginPrivacy,
      LayoutLoginTitleBinding llLoginTitle,
      View btnDirect,
      View ivWechatCheck,
      View tvAgreement,
      View tvPrivacy,
      TextView tvAgreeProtocolTips,
      LoadingBinding srlLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTip = rlTip;
    this.cbPrivacy = cbPrivacy;
    this.tvQuickTitle = tvQuickTitle;
    this.llPrivacy = llPrivacy;
    this.btnLogin = btnLogin;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.llLoginTitle = llLoginTitle;
    this.btnDirect = btnDirect;
    this.ivWechatCheck = ivWechatCheck;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvAgreeProtocolTips = tvAgreeProtocolTips;
    this.srlLoading = srlLoading;
  }
}
