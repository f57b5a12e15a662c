package com.mivono.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norritro.pzds.R;

/** The view binding of the framework's layout {@code loading}: a progress view shown while something loads. */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View loadingView;

  private LoadingBinding(@NonNull View rootView, @NonNull View loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    View loadingView = rootView.findViewById(R.id.loading_view);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.loading_view)));
    }
    return new LoadingBinding(rootView, loadingView);
  }
}
