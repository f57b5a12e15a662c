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
    public static ActivityMarketImageCotBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558451, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMarketImageCotBinding bind(@NonNull View view) {
        int i = 2131362430;
        View viewById = view.findViewById(2131362430);
        if (viewById != null) {
            LayoutTopBinding topBinding = LayoutTopBinding.bind(viewById);
            LinearLayout contentLayout = (LinearLayout) view.findViewById(2131363147);
            if (contentLayout != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
                if (scrollView != null) {
                    TextView contentText = (TextView) view.findViewById(2131364287);
                    if (contentText != null) {
                        return new ActivityMarketImageCotBinding(rootLayout, topBinding, contentLayout, rootLayout, scrollView, contentText);
                    }
                    i = 2131364287;
                } else {
                    i = R.id.scroll_view;
                }
            } else {
                i = 2131363147;
            }
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(i)));
    }
}
