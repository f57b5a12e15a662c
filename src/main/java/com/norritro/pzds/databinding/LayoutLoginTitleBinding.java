/*
 * Plain view binding for a login title layout whose root must be a ConstraintLayout that contains
 * a close button. The static bind method looks up the button by ID and either returns the binding
 * or throws an exception naming the missing ID.
 */
package com.norritro.pzds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norritro.pzds.R;

public final class LayoutLoginTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnClose;

  private LayoutLoginTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginTitleBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out to the error path below, with id still holding the
    // ID that failed.
    missingId: {
      id = R.id.btn_close;
      View btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutLoginTitleBinding((ConstraintLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
