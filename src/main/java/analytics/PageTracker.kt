package analytics

import com.norritro.pzds.helper.PermissionsHelper

/** Analytics of the app's pages: views, clicks and the events on them, sent through [AnalyticsTracker]. */
object PageTracker {

    fun trackEvent(event: String) = AnalyticsTracker.trackEvent(event)

    fun trackClick(event: String, value: String) = AnalyticsTracker.send(event, "click" to value)

    fun trackPage(page: String) = AnalyticsTracker.send("page_view", "page" to page)

    fun trackPair(key: String, value: String) = AnalyticsTracker.trackPair(key, value)

    fun trackTriple(event: String, key: String, value: String) = AnalyticsTracker.trackTriple(event, key, value)

    fun trackProperties(key: String, value: String) = AnalyticsTracker.send("properties", key to value)

    /** Starts SensorsData if it isn't yet, then sends [event]. */
    fun initSensorsAndTrack(event: String) {
        PermissionsHelper.instance.initSensorsData()
        trackEvent(event)
    }
}
