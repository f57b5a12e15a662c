/*
 * Binds the activity_suggest layout, giving typed access to its submit button, multi-line input
 * and included top bar. Both inflate overloads load the layout unattached and then call bind. The
 * one-argument form uses no parent. The three-argument form adds the root to parent only when
 * attachToParent is true. bind looks the views up in the order button, input, top bar and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.norritro.pzds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.norritro.pzds.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public final class ActivitySuggestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundButton submitButton;

  @NonNull
  public final MultiLineEditText suggestionInput;

  @NonNull
  public final LayoutTopBinding topLayout;

  public ActivitySuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton submitButton, @NonNull MultiLineEditText suggestionInput,
      @NonNull LayoutTopBinding topLayout, @NonNull ConstraintLayout constraintLayout2) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.suggestionInput = suggestionInput;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment to the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each break leaves id set to the lookup that failed; for example, if suggestion_input is
    // absent, the message ends with that id's resource name even when top_layout is missing too.
    missingId: {
      id = R.id.submit_button;
      RoundButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.suggestion_input;
      MultiLineEditText suggestionInput = rootView.findViewById(id);
      if (suggestionInput == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // The nested bind can fail on the top bar's own children before this binding is built.
      LayoutTopBinding binding_topLayout = LayoutTopBinding.bind(topLayout);

      // The root doubles as the constraintLayout2 argument, so the layout's root element must be a
      // ConstraintLayout or the cast throws.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      return new ActivitySuggestBinding((ConstraintLayout) rootView, submitButton, suggestionInput,
          binding_topLayout, constraintLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
