package app.effects

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationManagerCompat
import com.mivono.base.ui.BaseApplication
import java.io.IOException
import login.WxLoginHelper

/** What the device allows the app and what the app ships. */
object DeviceHelper {

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(BaseApplication.context).areNotificationsEnabled()

    /** The picture at [path] in the app's assets; null when there is none. */
    fun loadAssetBitmap(path: String): Bitmap? = try {
        BaseApplication.context.assets.open(path).use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }

    /** Whether an app on the device takes a shared picture: where the system and timeline shares go. */
    fun isPrimaryActivityAvailable(): Boolean = BaseApplication.context.packageManager
        .queryIntentActivities(Intent(Intent.ACTION_SEND).setType("image/*"), 0).isNotEmpty()

    /** Whether WeChat, where the friend and session shares go, is installed. */
    fun isSecondaryActivityAvailable(): Boolean = WxLoginHelper.isInstalled(BaseApplication.context)
}
