package channel

import analytics.AnalyticsTracker
import android.content.Context

/** Reports the channel the app was installed from. */
object ChannelReporter {
    fun report(context: Context, channel: String) =
        AnalyticsTracker.send("channel", "channel" to channel, "package" to context.packageName)
}
