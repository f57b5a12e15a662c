/*
 * Builds an ongoing notification with a small and a big custom layout whose tap opens AppActivity,
 * and posts it through NotificationHelper. The views and pending intent are kept in object fields
 * that buildViews fills before it calls showNotification. An analytics event is recorded only when
 * notifications are enabled.
 */
package notification

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.effects.DeviceHelper
import org.cocos2dx.javascript.AppActivity
import StringDecoder.StringDecoder

@SuppressLint("StaticFieldLeak")
object RemoteNotifier {
    private var smallView: RemoteViews? = null
    private var bigView: RemoteViews? = null
    private var pendingIntent: PendingIntent? = null

    /**
     * 展示通知
     */
    private fun showNotification(context: Context?, channelId : String?, notificationId: Int) {
        val builder = NotificationHelper.Factory.create(context!!, channelId, notificationId )
        // Argument order matters: smallView lands at index 0 as the collapsed view and bigView at
        // index 1 as the expanded one.
        builder.applyViews(pendingIntent, smallView, bigView)
        builder.show(true)
    }

    internal fun buildViews(
        context: Context?,
        channelId: String?,
        notificationId: Int
    ) {
        // With a null context nothing is built or posted.
        if (context != null) {
            smallView =
                RemoteViews(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    com.coohua.adsdkgroup.R.layout.notification_small
                )
            bigView =
                RemoteViews(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    com.coohua.adsdkgroup.R.layout.notification_big
                )
            val notificationIntent = Intent(context, AppActivity::class.java)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Using the current time as the action makes each intent differ from earlier ones, so
            // getActivity returns a new PendingIntent instead of reusing the earlier one.
            notificationIntent.action = System.currentTimeMillis().toString()
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            showNotification(context, channelId, notificationId)
            // The notification is posted before this check, so the event depends only on whether
            // DeviceHelper reports notifications as enabled.
            if (DeviceHelper.areNotificationsEnabled()) {
                AnalyticsTracker.trackTriple(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            }
        }
    }
}
