/*
 * Shows a title and a rich text body passed in through the intent, swaps two markers in that body
 * for Glide-loaded images, and lets the user capture the scrolling content as a bitmap, preview it
 * and save it. onCreate sets up the top bar, font and title, then posts initTextAndImages so the
 * body's measured width is known. That method loads the top image and then the centre image, and
 * each ScaledImageTarget reports a scaled height used to size the image spans. The close button
 * captures the scroll view into a preview dialog, whose confirm action runs
 * saveBitmapWithPermission and then writeBitmapToFile.
 */
package com.norritro.pzds.business.market.fakeshell

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.spannable.span.GlideImageSpan
import com.hjq.permissions.XXPermissions
import com.norritro.pzds.R
import com.norritro.pzds.databinding.ActivityMarketImageCotBinding
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

import StringDecoder.StringDecoder
import com.drake.spannable.replaceSpan
import dialogs.PermissionDialogs
import utils.ToastUtils
import util.captureBitmap

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MarketImageCotActivity : MarketBaseActivity() {
    lateinit var binding: ActivityMarketImageCotBinding
    /**
     * Measured width of contentText in pixels. It stays 0 until initTextAndImages runs after
     * layout, and both the capture guard and the span width depend on it.
     */
    private var textWidth = 0

    @SuppressLint("UseCompatLoadingForDrawables", "CheckResult", "WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMarketImageCotBinding.inflate(layoutInflater)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)
        setContentView(binding.root)

        binding.layoutTop.ivIcon.visibility = View.VISIBLE
        binding.layoutTop.ivIcon.setOnClickListener {
            finish()
        }

        binding.layoutTop.ivClose.visibility = View.VISIBLE
        binding.layoutTop.ivClose.setOnClickListener {
            // Only capture once the content text has been laid out
            if (textWidth != 0) {
                // The capture runs on the main thread after a 200 ms pause rather than directly
                // inside the click handler.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(200)
                    showPreviewDialog(binding.scrollView)
                }
            }
        }

        // createFromAsset throws rather than returning null when the asset can't be read, so the
        // let only guards the platform type. The same face is applied to both the title and the
        // body.
        val typeface = Typeface.createFromAsset(assets, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        typeface?.let {
            binding.layoutTop.tvTitle.typeface = it
            binding.contentText.typeface = it
        }

        // The title is replaced only when the extra is present; otherwise the layout's own text
        // stays.
        val mark = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (mark != null) {
            binding.layoutTop.tvTitle.text = mark
        }

        // Posting defers the call until after the pending layout pass, so contentText.width is
        // measured; read directly in onCreate it would still be 0.
        binding.contentText.post {
            initTextAndImages()
        }
    }

    private fun initTextAndImages() {
        // The plain body is shown first so it is laid out and visible while the images load, then
        // replaced once both loads finish.
        intent.getCharSequenceExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
            binding.contentText.text = it
        }
        textWidth = binding.contentText.width

        val topImage = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()
        val centerImage = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

        // The centre load starts only inside the top load's callback, so both heights are known
        // before any span is built. If either load fails, its callback never fires and the body
        // keeps its plain text.
        loadBitmap(topImage) { topHeight ->
            loadBitmap(centerImage) { centerHeight ->
                intent.getCharSequenceExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                    val text = it
                        .replaceSpan(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                            buildImageSpans(textWidth, topHeight, topImage)
                        }
                        .replaceSpan(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                            buildImageSpans(textWidth, centerHeight, centerImage)
                        }
                    binding.contentText.text = text
                }
            }
        }
    }

    private fun buildImageSpans(textWidth: Int, height: Int, url: String): List<Any> {
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "$textWidth $height $url")
        val span = GlideImageSpan(binding.contentText, url)
        // Width follows the text column, while height comes from the bitmap scaled to a 1080-pixel
        // width by ScaledImageTarget.
        span.setDrawableSize(textWidth, height)
        return listOf(span)
    }

    private fun loadBitmap(url: String, callback: (Int) -> Unit) {
        // Glide is bound to this activity, so loads stop when the activity is destroyed.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(ScaledImageTarget(callback))
    }

    private fun showPreviewDialog(view: View) {
        // The view is captured once, and this same bitmap is both previewed and saved.
        val bitmap = view.captureBitmap()
        MaterialDialog.Builder(view.context)
            .customView(R.layout.dialog_screenshot_preview, true)
            .title(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .titleColor(ContextCompat.getColor(this, R.color.black))
            .negativeColor(ContextCompat.getColor(this, R.color.colorWhite))
            .cancelable(false)
            .content(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .contentColor(ContextCompat.getColor(this, R.color.black))
            .positiveText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .positiveColor(ContextCompat.getColor(this, R.color.black))
            .onPositive { dialog, _ ->
                saveBitmapWithPermission(bitmap)
                dialog.dismiss()
            }.onNegative { dialog, _ -> dialog.dismiss() }
            .build()
            .apply {
                // The custom view already exists once build() returns, so the preview image is
                // filled in before show().
                val imageView = findViewById<ImageView>(R.id.image)
                imageView.setImageBitmap(bitmap)
                show()
            }
    }

    fun writeBitmapToFile(bitmap: Bitmap) {
        // The current millisecond timestamp keeps each saved file name distinct from earlier
        // saves.
        val name = System.currentTimeMillis().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val path = File(savePath?.path + "/" + name)
        try {
            // use closes the stream even if compress throws. PNG is lossless, so the quality value
            // of 100 has no effect.
            FileOutputStream(path).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
        } catch (e: IOException) {
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            e.printStackTrace()
            // A failed write returns early, so no media entry or broadcast is made for a missing
            // file.
            return
        }
        try {
            // insertImage adds a separate copy to the shared media store. The app-specific file
            // written above stays in place.
            MediaStore.Images.Media.insertImage(
                contentResolver,
                path.absolutePath,
                name,
                null
            )
            ToastUtils.showSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: FileNotFoundException) {
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            e.printStackTrace()
        }
        // The broadcast is sent even when the media store insert failed.
        sendBroadcast(
            Intent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Uri.fromFile(File(path.path))
            )
        )
    }

    fun saveBitmapWithPermission(bitmap: Bitmap) {
        if (XXPermissions.isGranted(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            writeBitmapToFile(bitmap)
        } else {
            // The system permission request is made only after the user confirms the rationale
            // dialog; declining it writes nothing.
            PermissionDialogs.getInstance().showRationale(
                this,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                { dialog, _ ->
                    dialog.dismiss()
                    XXPermissions.with(this)
                        .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .request { _, all ->
                            if (!all) {
                                ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            } else {
                                ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                writeBitmapToFile(bitmap)
                            }
                        }
                }, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }


    /**
     * Reports only a derived height and keeps no reference to the bitmap.
     */
    private class ScaledImageTarget(private val callback: (Int) -> Unit) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val width = resource.width
            val height = resource.height
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), width.toString())
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), height.toString())
            // Scales the image to a 1080-pixel width while keeping its aspect ratio; for example,
            // a 540×300 bitmap gives a factor of 2.0 and an adjusted height of 600.
            val scaleFactor = 1080f / width
            val adjustedHeight = (height * scaleFactor).toInt()
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adjustedHeight.toString())
            callback(adjustedHeight)
        }

        /**
         * Nothing needs releasing here because the bitmap was never stored or displayed.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // No-op
        }
    }


}
