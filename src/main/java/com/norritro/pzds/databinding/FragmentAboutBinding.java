/*
 * Abstract data-binding base for an about screen that keeps typed references to the included pop
 * module binding, an anchor view and three text views. Subclasses supply these views, and the
 * superclass constructor receives the binding component, root and observed-field count.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final IncludePopModuleBinding includePopModule;

  @NonNull
  public final View anchorView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, IncludePopModuleBinding includePopModule, View anchorView,
      Space actionbar, TextView subtitleText, TextView titleText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The included module keeps its own binding, so its children are reached through
    // includePopModule rather than through this root.
    this.includePopModule = includePopModule;
    this.anchorView = anchorView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.versionText = versionText;
  }
}
