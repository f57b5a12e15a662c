/*
 * Shows one image full screen from a URL passed in the launching Intent, and saves that image as a
 * PNG into the device gallery when asked. onCreate reads the URL into imageUrl, wires the close
 * and save buttons and starts a Glide load into the preview. A save runs from the button through a
 * permission check, or a rationale dialog and a permission request, to loadBitmap. Its Glide
 * callback then hands the decoded bitmap to saveBitmapToGallery. imageUrl is the only state shared
 * along that path.
 */
package com.norritro.pzds.business.market.fakeshell;

import utils.ToastUtils;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import StringDecoder.StringDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.permissions.XXPermissions;
import com.norritro.pzds.R;
import com.norritro.pzds.databinding.ActivityMarketImageBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import dialogs.PermissionDialogs;

public class MarketImageActivity extends MarketBaseActivity {
    /**
     * Set in onCreate from the Intent extra, and read by both the preview load and loadBitmap;
     * getStringExtra leaves it null when the extra is absent.
     */
    public String imageUrl;

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "CheckResult", "WrongConstant"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityMarketImageBinding binding = ActivityMarketImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On Android 11 and later the window stops fitting system windows, so the preview draws
        // behind the bars, and hidden bars come back briefly on a swipe. Older versions get the
        // same edge-to-edge layout from the legacy flags. Both branches make the status bar
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            if (insetsController != null) {
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        this.imageUrl = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.closeButton.setOnClickListener(view -> {
            onCloseClick(view);
        });
        binding.saveButton.setOnClickListener(view -> {
            onSaveButtonClick(view);
        });
        // Both callbacks return false, so Glide goes on with its default handling of the result on
        // the preview view; the placeholder shows until then.
        Glide.with(this).load(this.imageUrl).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).placeholder(R.drawable.market_image_placeholder).into(binding.previewImage);
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * When the permission is already granted the save starts at once; otherwise the request is
     * made only after the user taps the rationale dialog's button.
     */
    private void onSaveButtonClick(View view) {
        if (XXPermissions.isGranted(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            loadBitmap();
        } else {
            PermissionDialogs.getInstance().showRationale(this, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog, which) -> {
                onPermissionDialogClick(dialog, which);
            }, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The rationale is dismissed before the request starts, and the result is routed to
     * onPermissionResult with this activity.
     */
    private void onPermissionDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        XXPermissions.with(this).permission(StringDecoder.decode(new byte[]{}, new byte[]{})).request((permissions, allGranted) -> onPermissionResult(this, permissions, allGranted));
    }

    public static void onBitmapLoaded(MarketImageActivity activity, Bitmap bitmap) {
        activity.saveBitmapToGallery(bitmap);
    }

    /**
     * A toast reports either outcome, but only a full grant goes on to load and save the bitmap.
     */
    public static void onPermissionResult(MarketImageActivity activity, List permissions, boolean allGranted) {
        if (!allGranted) {
            ToastUtils.showMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            ToastUtils.showMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activity.loadBitmap();
        }
    }

    /**
     * This is a second, separate load of the same URL as a Bitmap, into a target not tied to any
     * view. Glide calls onResourceReady on the main thread, so the whole save runs there.
     */
    public final void loadBitmap() {
        Glide.with(this).asBitmap().load(this.imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                MarketImageActivity.onBitmapLoaded(MarketImageActivity.this, bitmap);
            }
        });
    }

    public final void saveBitmapToGallery(Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(((externalFilesDir != null ? externalFilesDir.getPath() : null) + StringDecoder.decode(new byte[]{}, new byte[]{})) + fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect. try-with-resources closes
            // the stream even when compress or flush throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            ToastUtils.showMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.printStackTrace();
            return;
        }
        try {
            // Adds the written file to the shared MediaStore images with fileName as its title. A
            // FileNotFoundException is reported here, but the broadcast below still runs.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
            ToastUtils.showSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (FileNotFoundException e) {
            ToastUtils.showMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.printStackTrace();
        }
        sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
