// Part of the coohua ad SDK stand-in: the stand-in ads' creative (one small image the SDK writes to the app's cache,
// no network) and the view that shows an ad: its image (a click on it opens the ad), its title, and a close control.
package com.coohua.adsdkgroup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.coohua.adsdkgroup.model.CAdData
import java.io.File

internal object Creative {
    private const val IMAGE_COLOR = 0xFF26A69A.toInt()

    /** The path of the creative image, written once. */
    fun imagePath(context: Context): String {
        val file = File(context.cacheDir, "adsdk_creative.png")
        if (!file.exists()) {
            val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(IMAGE_COLOR) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return file.absolutePath
    }

    fun view(context: Context, ad: CAdData<*>, closeLabel: String, onClose: () -> Unit): View =
        FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                ad.imageUrl?.let { setImageBitmap(BitmapFactory.decodeFile(it)) }
                setOnClickListener { ad.click(it) }
            }, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            addView(TextView(context).apply {
                text = ad.title
                setTextColor(Color.WHITE)
                setPadding(24, 24, 24, 24)
            }, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
            addView(TextView(context).apply {
                text = closeLabel
                setTextColor(Color.WHITE)
                setPadding(24, 24, 24, 24)
                setOnClickListener { onClose() }
            }, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
}
