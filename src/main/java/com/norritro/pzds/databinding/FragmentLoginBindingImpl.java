/*
 * Builds the login binding by finding thirteen views through the id table and handing them to the
 * base constructor in argument order. The two included layouts are wrapped with their own bind
 * methods on the way. No model values are bound, so this class adds no per-pass work of its own.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.databinding.LoadingBinding;
import com.norritro.pzds.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Indices start at 1 because slot 0 of the bindings array is the root.
    sViewsWithIds.put(R.id.rl_tip, 1);
    sViewsWithIds.put(R.id.cb_privacy, 2);
    sViewsWithIds.put(R.id.tv_quick_title, 3);
    sViewsWithIds.put(R.id.ll_privacy, 4);
    sViewsWithIds.put(R.id.btn_login, 5);
    sViewsWithIds.put(R.id.tv_login_privacy, 6);
    sViewsWithIds.put(R.id.ll_login_title, 7);
    sViewsWithIds.put(R.id.btn_direct, 8);
    sViewsWithIds.put(R.id.iv_wechat_check, 9);
    sViewsWithIds.put(R.id.tv_agreement, 10);
    sViewsWithIds.put(R.id.tv_privacy, 11);
    sViewsWithIds.put(R.id.tv_agree_protocol_tips, 12);
    sViewsWithIds.put(R.id.srl_loading, 13);
  }

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root slot plus thirteen ids. Indices 7 and 13 are included layouts
    // that become nested bindings rather than plain views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (CheckBox) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[4]
        , (ImageView) bindings[5]
        , (View) bindings[6]
        , LayoutLoginTitleBinding.bind((View) bindings[7])
        , (View) bindings[8]
        , (View) bindings[9]
        , (View) bindings[10]
        , (View) bindings[11]
        , (TextView) bindings[12]
        , LoadingBinding.bind((View) bindings[13])
    );
    root.setTag(null);
    // No invalidateAll call follows here, since nothing in this class reads a model.
    setRootTag(root);
  }
}
