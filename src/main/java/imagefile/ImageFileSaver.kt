package imagefile

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.mivono.base.ui.BaseApplication
import java.io.File
import java.io.FileOutputStream

object ImageFileSaver {
    /**
     * Loads the image at [url] scaled to [width] x [height] and writes it to [path] as a PNG. Blocks until done, so
     * it is called off the main thread; false when the image can't be had or written.
     */
    fun saveBitmap(url: String, width: Int, height: Int, path: String): Boolean = try {
        val bitmap = Glide.with(BaseApplication.context).asBitmap().load(url).submit(width, height).get()
        FileOutputStream(File(path)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
