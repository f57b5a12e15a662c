/*
 * Sends one analytics event carrying the device's identity fields. A non-empty session id then
 * becomes the shared session token.
 */
package tracking

import analytics.AnalyticsTracker
import android.content.Context

/** Reports the device's identity; once it went out under a session id, that id is the [TrackerSession] token. */
class Tracker private constructor() {

    /**
     * Every field is passed through as a string, unchecked.
     */
    fun report(
        sessionId: String,
        channel: String,
        authHeader: String,
        appKey: String,
        sdkInt: String,
        noAdEnvs: Array<String>,
        header: String,
        model: String,
        brand: String,
        version: String,
        extra: String,
        context: Context,
    ) {
        // noAdEnvs is sent comma-joined, so ["a", "b"] becomes "a,b". The package name comes from
        // context, not from a parameter.
        AnalyticsTracker.send(
            "device", "session_id" to sessionId, "channel" to channel, "auth" to authHeader, "app_key" to appKey,
            "sdk_int" to sdkInt, "no_ad_envs" to noAdEnvs.joinToString(","), "header" to header, "model" to model,
            "brand" to brand, "version" to version, "extra" to extra, "package" to context.packageName,
        )
        // An empty session id sends the event but leaves the previous token in place.
        if (sessionId.isNotEmpty()) TrackerSession.getInstance().token = sessionId
    }

    companion object {
        /**
         * The constructor is private, so this one instance is the only one.
         */
        private val tracker = Tracker()

        fun instance(): Tracker = tracker
    }
}
