package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;

public class FragmentFillcodeBindingImpl extends FragmentFillcodeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.confirm_btn, 2);
    sViewsWithIds.put(R.id.et_invite_code, 3);
  }

  public FragmentFillcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentFillcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (View) bindings[2]
        , (EditText) bindings[3]
    );
    root.setTag(null);
    setRootTag(root);
  }
}
