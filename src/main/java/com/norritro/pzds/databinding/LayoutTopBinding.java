/*
 * Wraps a ConstraintLayout top bar and its three children, two image views and a text view, for
 * typed access. bind finds them by top_back, top_save and top_title, in that order, and throws a
 * NullPointerException naming the first absent one.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.norritro.pzds.R;

public final class LayoutTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  public LayoutTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names do not match the ids here: top_back fills ivIcon, top_save fills ivClose, and
      // top_title fills tvTitle, which is a plain TextView.
      id = R.id.top_back;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.top_save;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTopBinding((ConstraintLayout) rootView, ivIcon, ivClose, tvTitle);
    }
    // Example: with top_back and top_save present but top_title absent, id ends as R.id.top_title
    // and its name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
