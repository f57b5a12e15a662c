/*
 * View binding for the shared title bar layout, which several data-bound screens here bind through
 * their header or title bar fields. The static bind method looks up four children of a
 * ConstraintLayout root in a fixed order. It returns a binding holding them, or throws at the
 * first one that is absent.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norritro.pzds.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivTitleBg;

  @NonNull
  public final View titleContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View ivClose;

  private LayoutTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivTitleBg,
      @NonNull View titleContainer,
      @NonNull TextView tvTitle,
      @NonNull View ivClose) {
    this.rootView = rootView;
    this.ivTitleBg = ivTitleBg;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Holds the ID looked up most recently; after a break, it identifies the first child that was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_title_bg;
      View ivTitleBg = rootView.findViewById(id);
      if (ivTitleBg == null) {
        break missingId;
      }

      // Example: if iv_title_bg exists but title_container does not, id is R.id.title_container
      // when the block exits, and the exception message names that resource.
      id = R.id.title_container;
      View titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((ConstraintLayout) rootView, ivTitleBg, titleContainer, tvTitle, ivClose);
    }
    // getResourceName turns the ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
