/*
 * Binds an included icon layout whose root is a MotionLayout. bind casts the root, requires a
 * child ImageFilterView with id imageView, and returns a binding whose rootView and frameLayout
 * are the same MotionLayout. If the image view is missing, bind throws a NullPointerException
 * ending with its resource name; a root of another type throws ClassCastException first.
 */
package com.norritro.pzds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.norritro.pzds.R;

public final class FirstIconLayoutBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final MotionLayout frameLayout;

  public FirstIconLayoutBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout frameLayout,
      @NonNull ImageFilterView imageView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstIconLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails here rather than being
      // reported as a missing id.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.imageView;
      ImageFilterView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new FirstIconLayoutBinding((MotionLayout) rootView, motionLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
