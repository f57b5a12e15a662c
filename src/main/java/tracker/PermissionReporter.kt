/*
 * Sends the sign-in and real-name analytics events, each tagged with a channel that can be
 * overridden at runtime.
 */
package tracker

import analytics.AnalyticsTracker
import com.mivono.device.DeviceInfo

/** Reports the sign-in and real-name steps, each with the channel: the install channel until [setChannel]. */
object PermissionReporter {
    /**
     * Null until setChannel, and then it stays for the rest of the process.
     */
    private var channel: String? = null

    fun setChannel(channel: String) {
        this.channel = channel
    }

    /**
     * The fallback is read on every report, not cached.
     */
    fun report(event: String) = AnalyticsTracker.send(event, "channel" to (channel ?: DeviceInfo.getChannel()))

    fun reportPageShow() = report("login_page_show")

    fun show() = report("real_name_show")
}
