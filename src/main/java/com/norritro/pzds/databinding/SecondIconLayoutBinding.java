/*
 * View binding for a MotionLayout root that must contain an ImageFilterView with id imageView.
 * bind looks that child up, casts the given view to MotionLayout and builds the binding, or throws
 * NullPointerException naming the missing id.
 */
package com.norritro.pzds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.norritro.pzds.R;

public final class SecondIconLayoutBinding implements ViewBinding {

  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final MotionLayout contentLayout;

  public SecondIconLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull ImageFilterView imageView, @NonNull MotionLayout root) {
    this.rootLayout = rootView;
    // Through bind, rootView and root are the same view, so rootLayout and contentLayout point at
    // one MotionLayout.
    this.contentLayout = root;
  }
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SecondIconLayoutBinding bind(@NonNull View view) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageFilterView imageView = view.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      MotionLayout root = (MotionLayout) view;

      return new SecondIconLayoutBinding((MotionLayout) view, imageView, root);
    }
    // Reached only through the break; the message ends with the full resource name of id.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
  }

}
