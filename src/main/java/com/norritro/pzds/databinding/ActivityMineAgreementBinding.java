/*
 * Binds the activity_mine_agreement layout. The inflate overloads load it and pass the root to
 * bind, which looks up the included top bar and then the WebView by id. It returns a binding that
 * holds them together with the root. A missing id makes bind throw a NullPointerException ending
 * with that id's resource name; the top bar is checked first, so it is the one reported when both
 * are absent.
 */
package com.norritro.pzds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.norritro.pzds.R;

public final class ActivityMineAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutTopBinding topLayout;

  @NonNull
  public final WebView webView;

  public ActivityMineAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTopBinding topLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mine_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAgreementBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Wrapping through LayoutTopBinding.bind means the top bar's own required children must
      // exist too, or that call throws first.
      LayoutTopBinding binding_topLayout = LayoutTopBinding.bind(topLayout);

      // The root is reused as the constraintLayout2 argument, so the layout's root element must be
      // a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMineAgreementBinding((ConstraintLayout) rootView, binding_topLayout,
          constraintLayout2, webView);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
