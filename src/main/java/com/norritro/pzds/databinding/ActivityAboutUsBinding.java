package com.norritro.pzds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutTopBinding layoutTop;

    @NonNull
    public final SuperTextView firstItem;

    @NonNull
    public final SuperTextView secondItem;

    @NonNull
    public final SuperTextView thirdItem;

    @NonNull
    public final TextView footerText;

    public ActivityAboutUsBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull ImageView logoImage,
                                  @NonNull LayoutTopBinding topBinding,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull SuperTextView item1,
                                  @NonNull SuperTextView item2,
                                  @NonNull SuperTextView item3,
                                  @NonNull SuperTextView item4,
                                  @NonNull TextView footer,
                                  @NonNull TextView footerCopyright,
                                  @NonNull TextView footerVersion) {
        this.rootLayout = rootLayout;
        this.layoutTop = topBinding;
        this.firstItem = item2;
        this.secondItem = item3;
        this.thirdItem = item4;
        this.footerText = footerVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558448, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        int i = 2131362420;
        ImageView logoImage = (ImageView) view.findViewById(2131362420);
        if (logoImage != null) {
            i = 2131362430;
            View viewById = view.findViewById(2131362430);
            if (viewById != null) {
                LayoutTopBinding topBinding = LayoutTopBinding.bind(viewById);
                ConstraintLayout contentLayout = (ConstraintLayout) view;
                i = 2131364083;
                SuperTextView item1 = (SuperTextView) view.findViewById(2131364083);
                if (item1 != null) {
                    i = 2131364084;
                    SuperTextView item2 = (SuperTextView) view.findViewById(2131364084);
                    if (item2 != null) {
                        i = 2131364085;
                        SuperTextView item3 = (SuperTextView) view.findViewById(2131364085);
                        if (item3 != null) {
                            i = 2131364086;
                            SuperTextView item4 = (SuperTextView) view.findViewById(2131364086);
                            if (item4 != null) {
                                i = 2131364136;
                                TextView firstText = (TextView) view.findViewById(2131364136);
                                if (firstText != null) {
                                    i = 2131364138;
                                    TextView secondText = (TextView) view.findViewById(2131364138);
                                    if (secondText != null) {
                                        i = 2131364401;
                                        TextView footer = (TextView) view.findViewById(2131364401);
                                        if (footer != null) {
                                            return new ActivityAboutUsBinding(contentLayout, logoImage, topBinding, contentLayout, item1, item2, item3, item4, firstText, secondText, footer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(i)));
    }
}
