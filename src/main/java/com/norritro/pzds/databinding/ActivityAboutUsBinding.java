/*
 * Binds the about-us layout's views to typed fields. inflate inflates the layout without attaching
 * it, adds it to the parent when asked, then calls bind. bind looks up each required child in turn
 * and throws a NullPointerException naming the first id it cannot find. The top bar is wrapped in
 * its own LayoutTopBinding, and the root view itself is cast to ConstraintLayout.
 */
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

import com.norritro.pzds.R;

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

    /**
     * Only some arguments are stored: logoImage, contentLayout, item1, footer and footerCopyright
     * are accepted and dropped. The item fields are offset by one, so firstItem holds item2,
     * secondItem holds item3 and thirdItem holds item4. footerText holds footerVersion.
     */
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
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and then adding by hand still returns the inflated root rather than
        // the parent. With attachToParent true, viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.activity_about_us, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        // id is updated before each lookup, so it always names the view being checked, and the
        // final throw reports that view. For example, if stv_item3 is absent, id is R.id.stv_item3
        // when the nested ifs fall through.
        int id = R.id.logo_image;
        ImageView logoImage = view.findViewById(R.id.logo_image);
        if (logoImage != null) {
            id = R.id.top_layout;
            View topLayout = view.findViewById(R.id.top_layout);
            if (topLayout != null) {
                LayoutTopBinding topBinding = LayoutTopBinding.bind(topLayout);
                // The same root view serves as both rootLayout and contentLayout. A root that is
                // not a ConstraintLayout fails here with ClassCastException, not with the
                // NullPointerException below.
                ConstraintLayout contentLayout = (ConstraintLayout) view;
                id = R.id.stv_item1;
                SuperTextView item1 = view.findViewById(R.id.stv_item1);
                if (item1 != null) {
                    id = R.id.stv_item2;
                    SuperTextView item2 = view.findViewById(R.id.stv_item2);
                    if (item2 != null) {
                        id = R.id.stv_item3;
                        SuperTextView item3 = view.findViewById(R.id.stv_item3);
                        if (item3 != null) {
                            id = R.id.stv_item4;
                            SuperTextView item4 = view.findViewById(R.id.stv_item4);
                            if (item4 != null) {
                                id = R.id.tv_about_1;
                                TextView firstText = view.findViewById(R.id.tv_about_1);
                                if (firstText != null) {
                                    id = R.id.tv_about_2;
                                    TextView secondText = view.findViewById(R.id.tv_about_2);
                                    if (secondText != null) {
                                        id = R.id.percent_text;
                                        TextView footer = view.findViewById(R.id.percent_text);
                                        if (footer != null) {
                                            // By argument position, tv_about_1 becomes footer,
                                            // tv_about_2 becomes footerCopyright and percent_text
                                            // becomes footerVersion, so footerText ends up bound
                                            // to percent_text.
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
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }
}
