/*
 * Renders text as a QR code bitmap and saves it as a PNG file, reporting success as a Boolean.
 */
package imagefile

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream

object ImageFileSaver {
    /**
     * Encodes [text] (an invite link) as a QR code of [width] x [height] pixels and writes it to [path] as a PNG;
     * false when it can't be encoded or written.
     */
    fun saveBitmap(text: String, width: Int, height: Int, path: String): Boolean = try {
        // MARGIN 1 keeps a quiet zone one module wide around the code.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to Charsets.UTF_8.name(), EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
        // Pixels are filled row by row: index i is column i % width and row i / width. For
        // example, with width 300, i = 301 is (1, 1).
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        // The result is compress's own Boolean, and use closes the stream even if compress throws.
        FileOutputStream(File(path)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
