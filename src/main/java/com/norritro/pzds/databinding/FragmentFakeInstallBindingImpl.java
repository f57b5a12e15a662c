package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;
import com.norritro.pzds.widget.InstallProgressView;

public class FragmentFakeInstallBindingImpl extends FragmentFakeInstallBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bt_enter_game, 1);
    sViewsWithIds.put(R.id.bt_install, 2);
    sViewsWithIds.put(R.id.bt_again_install, 3);
    sViewsWithIds.put(R.id.bt_enter_game2, 4);
    sViewsWithIds.put(R.id.tv_status, 5);
    sViewsWithIds.put(R.id.iv_status, 6);
    sViewsWithIds.put(R.id.install_progress, 7);
  }

  public FragmentFakeInstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentFakeInstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (InstallProgressView) bindings[7]
    );
    root.setTag(null);
    setRootTag(root);
  }
}
