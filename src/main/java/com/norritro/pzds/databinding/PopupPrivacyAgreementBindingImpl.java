/*
 * Builds the privacy agreement popup binding. mapBindings collects five views by ID into slots 1
 * to 5. The private constructor casts slots 1 to 4 to TextView and slot 5 to ImageView before
 * handing them up.
 */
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

public class PopupPrivacyAgreementBindingImpl extends PopupPrivacyAgreementBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(R.id.tv_policy, 2);
    sViewsWithIds.put(R.id.tv_enter, 3);
    sViewsWithIds.put(R.id.tv_disagree, 4);
    sViewsWithIds.put(R.id.iv_close, 5);
  }

  public PopupPrivacyAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 6: the highest ID slot is 5, plus index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PopupPrivacyAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
    );
    // After setRootTag, the root keeps this binding as its tag, replacing the tag cleared just
    // before.
    root.setTag(null);
    setRootTag(root);
  }
}
