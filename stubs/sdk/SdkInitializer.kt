// Stand-in for the status SDK that the splash initialises (an outside service whose host and keys are hidden in
// the app, so it can't be had here). It answers the device's status from its service, which here is the host's
// setting `pzds.status` (as `pzds.server` is the backend's): an integer status, 1 being the restricted mode; with
// no setting the service can't be reached and the SDK reports a failure.
package sdk

import android.app.Application
import callback.ResultCallback
import model.StatusResult

object SdkInitializer {

    fun init(
        app: Application,
        options: Any?,
        appKey: String,
        deviceId: String,
        channel: String,
        callback: ResultCallback<StatusResult>
    ) {
        if (deviceId.isEmpty()) return callback.onFailed("no device id")
        val status = System.getProperty("pzds.status") ?: return callback.onFailed("status service unreachable")
        status.toIntOrNull()?.let { callback.onSuccess(StatusResult(it)) } ?: callback.onFailed("bad status: $status")
    }
}
