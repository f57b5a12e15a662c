package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;
import com.norritro.pzds.business.market.IjkVideoPlayer;

public class FragmentFakeVideoBindingImpl extends FragmentFakeVideoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.tv_install_tip, 2);
    sViewsWithIds.put(R.id.tv_install, 3);
    sViewsWithIds.put(R.id.video_player, 4);
    sViewsWithIds.put(R.id.tv_countdown, 5);
    sViewsWithIds.put(R.id.ll_skip_install, 6);
  }

  public FragmentFakeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentFakeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[3]
        , (IjkVideoPlayer) bindings[4]
        , (TextView) bindings[5]
        , (View) bindings[6]
    );
    root.setTag(null);
    setRootTag(root);
  }
}
