package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFillcodeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final View confirmBtn;

  @NonNull
  public final EditText etInviteCode;

  public FragmentFillcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      View confirmBtn,
      EditText etInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.confirmBtn = confirmBtn;
    this.etInviteCode = etInviteCode;
  }
}
