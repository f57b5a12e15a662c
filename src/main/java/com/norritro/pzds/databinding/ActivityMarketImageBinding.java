/*
 * Binds the market image layout's close button, save button and preview image, and
 * MarketImageActivity uses it in onCreate. inflate inflates without attaching, adds the view to
 * the parent when asked, and then calls bind. bind checks each child in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.norritro.pzds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.norritro.pzds.R;

public final class ActivityMarketImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ImageView previewImage;

    /**
     * The trailing constraintLayout receives the same root view as rootLayout and is not stored.
     */
    public ActivityMarketImageBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull ImageButton closeButton,
                                      @NonNull Button saveButton,
                                      @NonNull ImageView previewImage,
                                      @NonNull ConstraintLayout constraintLayout) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.previewImage = previewImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMarketImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMarketImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_market_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarketImageBinding bind(@NonNull View view) {
        // id is preset for the first two lookups, but imageView's id is set only after its lookup
        // fails. The message still names the missing view: close_button, save_button or imageView,
        // depending on which check failed first.
        int id = R.id.close_button;
        ImageButton closeButton = view.findViewById(R.id.close_button);
        if (closeButton != null) {
            id = R.id.save_button;
            Button saveButton = view.findViewById(R.id.save_button);
            if (saveButton != null) {
                ImageView previewImage = view.findViewById(R.id.imageView);
                if (previewImage != null) {
                    // The root view itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new ActivityMarketImageBinding(constraintLayout, closeButton, saveButton, previewImage, constraintLayout);
                }
                id = R.id.imageView;
            }
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }
}
