/*
 * View binding for a ConstraintLayout toolbar with a back ImageView and two UiTextView children.
 * bind resolves the children by id in a fixed order, casts the root between the first and second
 * lookups, and throws NullPointerException naming the first id it cannot find.
 */
package com.norritro.pzds.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.norritro.pzds.R;
import com.norritro.pzds.widget.textview.UiTextView;

public final class ToolbarBinding implements ViewBinding {

  @NonNull
  public final UiTextView actionText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull ConstraintLayout root, @NonNull UiTextView titleText,
      @NonNull UiTextView actionText) {
    this.rootLayout = rootView;
    this.backIcon = backIcon;
    this.actionText = actionText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the missing view's id; for
    // example, if iv_back and toolbar_title resolve but toolbar_action does not, the message ends
    // with toolbar_action's resource name.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = view.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the title
      // lookup.
      ConstraintLayout root = (ConstraintLayout) view;

      id = R.id.toolbar_title;
      UiTextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_action;
      UiTextView actionText = view.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) view, backIcon, root, titleText, actionText);
    }
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
  }

}
