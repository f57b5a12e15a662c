// Stand-in for ByteDance's device registration (package `deviceid` in this code): registering a callback registers
// the device here, on the device, giving it a device id and an install id, and reports them to the callback once
// registerCallback has returned (posted to the main looper), as the registration answers later. Before that both ids
// are empty.
package deviceid

import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import kotlin.math.absoluteValue
import kotlin.random.Random

interface SecurityCallback {
    fun onUpload(did: String, iid: String, channel: String)
    fun onResult(success: Boolean, did: String?, errMsg: String, iid: String, ua: String, channel: String, extra: String)
    fun onFailure(errCode: String, errMsg: String)
    fun onData(success: Boolean, resp: JSONObject?)
    fun onResponse(success: Boolean, resp: JSONObject)
}

object IdProvider {
    // the registered device id (the app's session id) and install id (the app's device id)
    private var sessionId = ""
    private var deviceId = ""

    fun fetchSessionId(): String = sessionId

    fun fetchDeviceId(): String = deviceId

    fun registerCallback(callback: SecurityCallback) {
        synchronized(this) {
            if (sessionId.isEmpty()) {
                sessionId = Random.nextLong().absoluteValue.toString()
                deviceId = Random.nextLong().absoluteValue.toString()
            }
        }
        Handler(Looper.getMainLooper()).post { callback.onUpload(sessionId, deviceId, "") }
    }
}
