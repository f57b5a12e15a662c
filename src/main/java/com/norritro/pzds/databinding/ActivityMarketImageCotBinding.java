/*
 * Binds a layout holding a top bar, a content LinearLayout, a scroll view and a text view. bind
 * checks them in that order, and the first one missing is named in a NullPointerException. The
 * content layout must exist but is not kept as a field, while the top bar is wrapped in its own
 * LayoutTopBinding and exposed as layoutTop.
 */
package com.norritro.pzds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.norritro.pzds.R;

public final class ActivityMarketImageCotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutTopBinding layoutTop;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView contentText;

    public ActivityMarketImageCotBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull LayoutTopBinding topBinding,
                                         @NonNull LinearLayout contentLayout,
                                         @NonNull ConstraintLayout constraintLayout,
                                         @NonNull ScrollView scrollView,
                                         @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.layoutTop = topBinding;
        this.scrollView = scrollView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMarketImageCotBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMarketImageCotBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_market_image_cot, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarketImageCotBinding bind(@NonNull View view) {
        // Only top_layout's id is preset; each later id is assigned in the else branch of its
        // failed check. So a missing top bar falls through with this value, and a missing
        // content_text gets its id after the inner if.
        int id = R.id.top_layout;
        View topLayout = view.findViewById(R.id.top_layout);
        if (topLayout != null) {
            LayoutTopBinding topBinding = LayoutTopBinding.bind(topLayout);
            LinearLayout contentLayout = view.findViewById(R.id.content_layout);
            if (contentLayout != null) {
                // The inflated root is cast and reused as both rootLayout and the fourth
                // constructor argument. A non-ConstraintLayout root throws ClassCastException
                // here.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                ScrollView scrollView = view.findViewById(R.id.scroll_view);
                if (scrollView != null) {
                    TextView contentText = view.findViewById(R.id.content_text);
                    if (contentText != null) {
                        // The constructor drops contentLayout and the duplicate root argument,
                        // keeping the root, top bar binding, scroll view and text view.
                        return new ActivityMarketImageCotBinding(rootLayout, topBinding, contentLayout, rootLayout, scrollView, contentText);
                    }
                    id = R.id.content_text;
                } else {
                    id = R.id.scroll_view;
                }
            } else {
                id = R.id.content_layout;
            }
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }
}
