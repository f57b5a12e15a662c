/*
 * Gives typed access to the icon, close image and title of a ConstraintLayout-based view tree.
 * bind checks five children in order: icon, close, top space, bottom space and title. It returns a
 * new binding when all are present and otherwise throws a NullPointerException naming the first
 * absent id. The constructor stores its views as final fields.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.norritro.pzds.R;
import com.norritro.pzds.widget.textview.UiTextView;

public final class IncludePopModuleSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final UiTextView tvTitle;

  public IncludePopModuleSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivClose, @NonNull Space spaceTop,
      @NonNull Space spaceBottom, @NonNull UiTextView tvTitle) {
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
  public static IncludePopModuleSmallBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out to the throw below, skipping the remaining
    // lookups and the return.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      UiTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludePopModuleSmallBinding((ConstraintLayout) rootView, ivIcon, ivClose,
          spaceTop, spaceBottom, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer; for example a missing title leaves id at R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
