/*
 * Wraps NotificationCompat to build and post one notification under a fixed id. Factory.create
 * sets the manager, context, channel id and notification id. applyViews then makes the builder,
 * creating the channel on Android O and later, and show or notifyNow posts the result. Calling
 * show before applyViews does nothing because builder is still null. All state is kept in instance
 * fields, so each helper posts to a single id.
 */
package notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import StringDecoder.StringDecoder
import com.norritro.pzds.R

internal class NotificationHelper {

    private var notificationManager: NotificationManager? = null
    private var notificationId = 0
    private var notification: Notification? = null
    private var context: Context? = null
    private var builder: NotificationCompat.Builder? = null
    private var channelId: String? = null

    /**
     * 伴生对象-创建NotificationHelper
     */
    companion object Factory {
        fun create(context: Context, channelId: String?, notificationId: Int): NotificationHelper {
            val helper = NotificationHelper()
            // The service name comes from StringDecoder; the cast throws if the returned service
            // is not a NotificationManager.
            helper.notificationManager = context.applicationContext.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as NotificationManager
            helper.notificationId = notificationId
            helper.context = context
            helper.channelId = channelId

            return helper
        }
    }

    fun applyViews(intent: PendingIntent?, vararg remoteViews: RemoteViews?): NotificationHelper {
        // On O and later the channel has to exist before posting, and a null channelId makes the
        // !! throw; older versions use the builder without a channel and set a zero vibration
        // pattern and no sound on it instead.
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelId!!)
            NotificationCompat.Builder(context!!, channelId!!)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentIntent(intent)
        } else {
            NotificationCompat.Builder(context!!)
                .setSmallIcon(R.mipmap.ic_notification)
                .setVibrate(longArrayOf(0))
                .setSound(null)
                .setContentIntent(intent)
        }
        // Index 1 is the expanded view and index 0 the collapsed one; passing fewer than two views
        // throws ArrayIndexOutOfBoundsException.
        if (remoteViews[1] != null && builder != null) {
            builder!!.setCustomBigContentView(remoteViews[1])
        }
        if (remoteViews[0] != null && builder != null) {
            builder!!.setCustomContentView(remoteViews[0])
        }
        return this
    }

    /**
     * 立即发送
     */
    fun notifyNow(build: Notification?) {
        if (notificationManager != null && notificationManager != null) {
            // Posting again with an id that is already shown replaces that notification.
            notificationManager!!.notify(notificationId, build)
        }
    }

    /**
     * 发送Notification
     *
     * @param isOngoing 是否添加常驻flag
     */
    fun show(isOngoing: Boolean) {
        if (builder != null && notificationManager != null) {
            if (isOngoing) {
                // The notification is built once and stored so its flags can be changed before
                // posting.
                notification = if (builder != null) builder!!.build() else null
                if (null == notification) {
                    return
                }
                if (notification != null) {
                    // These flags keep the notification through clear-all and mark it as ongoing.
                    notification!!.flags = notification!!.flags or Notification.FLAG_NO_CLEAR or
                            Notification.FLAG_ONGOING_EVENT or
                            Notification.FLAG_FOREGROUND_SERVICE
                }
                if (notificationManager != null) {
                    notificationManager!!.notify(notificationId, notification)
                }
            } else {
                // The non-ongoing path builds a fresh notification from the builder and posts it
                // without extra flags.
                notifyNow(if (builder != null) builder!!.build() else notification)
            }
        }
    }

    /**
     * Android 8.0以上需适配
     */
    @SuppressLint("NewApi")
    private fun createChannel(channel: String) {
        // The channel uses default importance and takes its name from StringDecoder; when the id
        // matches one decoded value, lights, vibration and sound are turned off for that channel,
        // and the description is always the id itself.
        val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(channel, StringDecoder.decode(byteArrayOf(), byteArrayOf()), importance)
        if (channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationChannel.setSound(null, null)
        }
        notificationChannel.description = channel
        if (notificationManager != null) {
            notificationManager!!.createNotificationChannel(notificationChannel)
        }
    }

}
