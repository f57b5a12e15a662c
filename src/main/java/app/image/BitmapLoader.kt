/*
 * Loads images through Glide with a resize transform, then stretches them to an exact width and
 * height, falling back to a bundled default image when there is no URL or the load fails. It also
 * saves a scaled copy of an image to a fixed file under the external cache directory. loadBitmap
 * either decodes the default image at once or starts Glide with a ScaledBitmapTarget. Both the
 * success and failure paths of that target go through scaleBitmap before reaching the
 * BitmapCallback, so callers receive the requested size either way.
 */
package app.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mivono.base.glide.GlideApp
import com.norritro.pzds.R
import com.norritro.pzds.application.App
import imagefile.ImageFileSaver
import StringDecoder.StringDecoder
import transform.BitmapResizeTransform
import java.io.File

object BitmapLoader {

    /**
     * 缓存目录名
     */
    @JvmField
    val cacheDirName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 缓存文件名
     */
    @JvmField
    val fileName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 异步加载图片，配置Resize缩图以避免OOM，失败时加载缺省图
     * @param url 要加载的图片url
     * @param scaleWidth 要缩放的宽度
     * @param scaleHeight 要缩放的高度
     * @param resizeWidth 缩图配置的Resize宽度，非常重要，配置不当可能会造成OOM
     * @param bitmapCallback 加载回调
     */
    @SuppressLint("CheckResult")
    fun loadBitmap(
        url: String?,
        scaleWidth: Int,
        scaleHeight: Int,
        resizeWidth: Int,
        bitmapCallback: BitmapCallback
    ) {
        // A null or empty URL never reaches Glide: the default image is decoded and delivered on
        // the calling thread before loadBitmap returns.
        if (url.isNullOrEmpty()) {
            val defaultBitmap =
                BitmapFactory.decodeResource(App.instance.resources, R.drawable.bg_default_img)
            bitmapCallback.onLoaded(scaleBitmap(defaultBitmap, scaleWidth, scaleHeight))
        } else {
            val options = RequestOptions()
            // The transform runs inside Glide before the target sees the bitmap, so the target's
            // final scaling starts from the transformed image rather than the full-size download.
            options.transform(BitmapResizeTransform(resizeWidth))

            GlideApp
                .with(App.instance)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(ScaledBitmapTarget(bitmapCallback, scaleWidth, scaleHeight))
        }
    }

    /**
     * 加载图片
     * @param context 上下文
     * @param url 图片路径
     * @param target
     */
    @SuppressLint("CheckResult")
    fun loadIntoTarget(context: Context, url: String?, target: SimpleTarget<Bitmap>) {
        // No transform and no default-image fallback are applied here; the caller's target
        // receives the raw bitmap and handles failure itself.
        GlideApp.with(context).asBitmap().load(url).into(target)
    }

    /**
     * 缓存图片
     * @param url 图片路径
     * @param width 要缩放的宽度
     * @param height 要缩放的高度
     * @return 缓存文件路径
     */
    fun cacheImage(url: String, width: Int, height: Int): String? {
        // Zero means no size was given, so 220 is used; for example width 0 and height 300 give
        // 220 by 300, while negative values pass through unchanged.
        val scaleWidth = if (width == 0) 220 else width
        val scaleHeight = if (height == 0) 220 else height

        val dirPath = StringBuilder().append(App.instance.externalCacheDir?.path).append(File.separator)
            .append(cacheDirName).toString()
        val dirFile = File(dirPath)
        if (!dirFile.exists()) {
            // mkdir creates only the last directory level and its result is not checked; if the
            // directory is missing, saveBitmap decides the outcome.
            dirFile.mkdir()
        }

        // The file name is fixed, so every call targets the same path.
        val filePath = "$dirPath${File.separator}$fileName"
        if (ImageFileSaver.saveBitmap(url, scaleWidth, scaleHeight, filePath)) {
            return filePath
        }

        return null
    }

    /**
     * 缩放图片
     * @param bitmap 原始图片
     * @param newWidth 要缩放的宽度
     * @param newHeight 要缩放的高度
     * @return 缩放后图片
     */
    fun scaleBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        // Width and height factors are computed separately, so aspect ratio is not kept: a 400 by
        // 200 bitmap scaled to 220 by 220 gets 0.55 horizontally and 1.1 vertically.
        val scaleW = newWidth / width.toFloat()
        val scaleH = newHeight / height.toFloat()
        matrix.postScale(scaleW, scaleH)
        // Passing true enables filtering for smoother results when the matrix scales the pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * 包装缩放处理
     */
    class ScaledBitmapTarget(
        val callback: BitmapCallback,
        val width: Int,
        val height: Int
    ) : SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback.onLoaded(scaleBitmap(resource, width, height))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // The superclass handler runs first, then the default image is scaled to the same
            // target size as a successful load.
            super.onLoadFailed(errorDrawable)
            val defaultBitmap =
                BitmapFactory.decodeResource(App.instance.resources, R.drawable.bg_default_img)
            callback.onLoaded(scaleBitmap(defaultBitmap, width, height))
        }
    }

    /**
     * 加载回调
     */
    interface BitmapCallback {
        /**
         * 当加载完成
         */
        fun onLoaded(bitmap: Bitmap?)
    }
}
