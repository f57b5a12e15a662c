/*
 * Abstract data-binding base for the splash layout that holds typed references to its views. A
 * concrete subclass maps the views out of the inflated layout and passes them in. The superclass
 * constructor receives the binding component, the root and the number of observed fields.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivono.base.databinding.LoadingBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the included loading view by the subclass, which passes null here if mapBindings
   * found no view for that slot.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView textView;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView firstImage, View bottom, ConstraintLayout container,
      LoadingBinding loading, ImageView secondImage, LottieAnimationView adLogo,
      TextView textView) {
    // Must run first so ViewDataBinding ties the binding to its root before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.container = container;
    this.loading = loading;
    this.secondImage = secondImage;
    this.textView = textView;
  }
}
