package app.effects

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationManagerCompat
import com.mivono.base.ui.BaseApplication
import java.io.IOException

/** What the device allows the app and what the app ships. */
object DeviceHelper {

    fun areNotificationsEnabled2(): Boolean = NotificationManagerCompat.from(BaseApplication.context).areNotificationsEnabled()

    /** The picture at [path] in the app's assets; null when there is none. */
    fun loadAssetBitmap(path: String): Bitmap? = try {
        BaseApplication.context.assets.open(path).use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }
}
