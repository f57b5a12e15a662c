package analytics

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.norritro.pzds.common.utils.LogM

/**
 * The app's analytics calls. Each sends one [TrackEvent], which is dropped until SensorsData is started
 * (PermissionsHelper.initSensorsData); with [debug] on, each event is logged as well.
 */
object AnalyticsTracker {
    private const val VALUE = "value"
    private const val AGREEMENT = "agreement"
    private const val SESSION = "session"
    private const val PERMISSIONS = "permissions"

    var debug = false

    fun trackEvent(event: String) = send(event)

    fun trackEvent(event: String, value: String) = send(event, VALUE to value)

    fun trackPair(key: String, value: String) = send(key, key to value)

    fun trackTriple(event: String, key: String, value: String) = send(event, key to value)

    fun trackWithLog(event: String, key: String, value: String) {
        LogM.log(event, key, value)
        send(event, key to value)
    }

    fun trackToggle(agreed: Boolean) = send(AGREEMENT, "agreed" to agreed)

    /** One foreground session of the app: when it began and ended, and how long it lasted (ms). */
    fun trackDurations(start: Long, end: Long, duration: Long) =
        send(SESSION, "start" to start, "end" to end, "duration" to duration)

    /** Whether each permission the app asks for is granted. */
    fun reportPermissions(context: Context) {
        val requested = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        send(PERMISSIONS, *requested.map {
            it to (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED)
        }.toTypedArray())
    }

    internal fun send(event: String, vararg properties: Pair<String, Any?>) {
        if (debug) LogM.log(event, *properties)
        val trackEvent = TrackEvent.create(event)
        properties.forEach { (key, value) -> trackEvent.addObject(key, value) }
        trackEvent.sendAsync()
    }
}
