/*
 * Looks up the QR popup's title bar, action view and image by ID into slots 1 to 3, and passes
 * them up in that order. The title bar slot is wrapped in a LayoutTitleBarBinding.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;

public class PopupQrcodeBindingImpl extends PopupQrcodeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    // btnAction takes the view with ID btn_qr_action, not btn_action as in the ruler popup.
    sViewsWithIds.put(R.id.btn_qr_action, 2);
    sViewsWithIds.put(R.id.iv_qr_code, 3);
  }

  public PopupQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: index 0 plus the three ID slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PopupQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , LayoutTitleBarBinding.bind((View) bindings[1])
        , (View) bindings[2]
        , (ImageView) bindings[3]
    );
    root.setTag(null);
    setRootTag(root);
  }
}
