/*
 * Builds the binding for a privacy agreement layout from ten views found by ID. mapBindings fills
 * slots 1 to 10 of an 11-slot array. The private constructor casts each slot to its widget type
 * and passes the views to MarketPrivacyAgreementBinding in slot order. This class adds no
 * variables and makes no rebind calls.
 */
package com.norritro.pzds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.R;

public class MarketPrivacyAgreementBindingImpl extends MarketPrivacyAgreementBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot order here is the constructor argument order below. Reordering only one side hands
    // views to the wrong parameters or makes a cast fail.
    sViewsWithIds.put(R.id.countdown, 1);
    sViewsWithIds.put(R.id.close_iv, 2);
    sViewsWithIds.put(R.id.btn_sure, 3);
    sViewsWithIds.put(R.id.iv_tertiary, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
    sViewsWithIds.put(R.id.shape, 6);
    sViewsWithIds.put(R.id.layout_content, 7);
    sViewsWithIds.put(R.id.view_bottom_bar, 8);
    sViewsWithIds.put(R.id.tv_agreement, 9);
    sViewsWithIds.put(R.id.tv_policy, 10);
  }

  public MarketPrivacyAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MarketPrivacyAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be a Space, and slots 2, 3, 4 and 6 must be ImageViews. Otherwise the cast
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (Space) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (View) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
    );
    root.setTag(null);
    setRootTag(root);
  }
}
