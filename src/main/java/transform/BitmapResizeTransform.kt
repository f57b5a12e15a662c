/*
 * Glide transformation that scales wide bitmaps down to a fixed width. Its equality, hash and
 * disk-cache key all depend on the class and resizeWidth, so Glide caches each width's result
 * separately.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/** Shrinks a loaded bitmap wider than [resizeWidth] to that width, keeping its proportions, so it takes less memory. */
class BitmapResizeTransform(private val resizeWidth: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Returns the same bitmap untouched when the width is non-positive or the bitmap is
        // already narrow enough.
        if (resizeWidth <= 0 || toTransform.width <= resizeWidth) return toTransform
        // Long arithmetic avoids overflow. For 3000×2000 to 1000 wide, 2000×1000/3000 gives 666.
        // For 4000×1, the result 0 is raised to 1.
        val height = (toTransform.height.toLong() * resizeWidth / toTransform.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(toTransform, resizeWidth, height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(javaClass.name.toByteArray())
        // The width is written as 4 big-endian bytes after the class name, so different widths
        // give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(resizeWidth).array())
    }

    override fun equals(other: Any?) = other is BitmapResizeTransform && other.resizeWidth == resizeWidth

    /**
     * Consistent with equals, which compares only the class and resizeWidth.
     */
    override fun hashCode() = javaClass.name.hashCode() * 31 + resizeWidth
}
