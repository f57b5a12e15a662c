/*
 * Abstract data-binding base for a layout with a close ImageView, a StrokeTextView title, a
 * FixedWebView and a nested LoadingBinding; WebLayoutBindingImpl supplies them from its mapped
 * views.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivono.base.databinding.LoadingBinding;
import com.mivono.widget.StrokeTextView;
import com.norritro.pzds.common.component.FixedWebView;

public abstract class WebLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final StrokeTextView titleText;

  @NonNull
  public final FixedWebView webView;

  public WebLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, LoadingBinding loadingLayout, View shadowView,
      StrokeTextView titleText, FixedWebView webView) {
    // ViewDataBinding is constructed first; loadingLayout receives whatever the subclass passes,
    // including null when no loading view was found.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.loadingLayout = loadingLayout;
    this.titleText = titleText;
    this.webView = webView;
  }


}
