/*
 * Builds one analytics event. Chainable add methods put typed key/value pairs into a JSON object.
 * send passes the event name and those properties to the Sensors Data SDK, can add device and
 * session fields first, and can flush afterwards. sendAsync runs send on a background thread
 * without flushing. Nothing is tracked unless the permissions helper reports the Sensors SDK as
 * initialized.
 */
package analytics

import StringDecoder.StringDecoder
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.receiver.BatteryReceiver
import com.mivono.utils.ThreadUtils
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.PermissionsHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

class TrackEvent(private val eventName: String) {
    /**
     * One property object per event, filled by every add method and sent as it is by send.
     */
    private val props: JSONObject

    init {
        this.props = JSONObject()
    }

    /**
     * send reads props on another thread, so add all properties before calling this.
     */
    fun sendAsync(deviceInfo: Boolean = false) {
        ThreadUtils.runOnBackground {
            send(false, deviceInfo)
        }
    }



      fun addInt(key: String, value: Int): TrackEvent {
        try {
            // A JSONException is printed and swallowed, so the chain continues without that
            // property.
            props?.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }



      fun addString(key: String, value: String?): TrackEvent {
        try {
            // A null value removes the key from props instead of storing it.
            props?.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }

     fun send(flush: Boolean, deviceInfo: Boolean) {
        // When the SDK is not initialized the event is dropped, and no device fields are added.
        if (!PermissionsHelper.instance.isSensorsInitialized()) return
        // Device fields are added at send time, so they reflect the moment of sending, not the
        // moment of creation.
        addDeviceInfo(deviceInfo)
        val sdk = SensorsDataAPI.sharedInstance(BaseApplication.context) ?: return
        sdk.track(eventName, props)
        // Flushing asks the SDK to upload queued events now instead of waiting for its own
        // schedule.
        if (flush) {
            sdk.flush()
        }
    }



      fun addLong(key: String, value: Long): TrackEvent {
        try {
            props?.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }



      /**
       * When deviceInfo is true, adds the session id, device model and brand, battery level and
       * charging state, a login flag, OS version, network type and stored values, each under a key
       * from StringDecoder; two of the keys always get 0.
       */
      fun addDeviceInfo(deviceInfo: Boolean): TrackEvent {
        try {
            if (deviceInfo && props != null) {
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.sessionId)
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getModel())
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getBrand())
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), BatteryReceiver.batteryLevel)
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), BatteryReceiver.chargingState)
                // The login flag is stored as 1 or 0, not as a boolean.
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (GlobalInstance.needsWxLogin()) 1 else 0)
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getOsVersion())
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getNetworkType())
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }



       /**
        * The value is stored as given, and null removes the key, as in addString.
        */
       fun addObject(key: String, value: Any?): TrackEvent {
        try {
            props?.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }

    companion object {
        /**
         * Same as the constructor; it starts a chain such as create(name).addInt(key,
         * 1).sendAsync().
         */
        fun create(eventName: String): TrackEvent {
            return TrackEvent(eventName)
        }
    }
}
