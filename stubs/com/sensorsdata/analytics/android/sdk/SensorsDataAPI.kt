// Stand-in for the SensorsData Android SDK (com.sensorsdata.analytics.android.sdk), which is not served: the members
// the app calls. Tracked events are kept in memory and printed; nothing is sent to the configured server.
package com.sensorsdata.analytics.android.sdk

import android.content.Context
import org.json.JSONObject

class SAConfigOptions(val serverUrl: String) {
    /**
     * Ignores the flag, whereas the SDK's enableLog turns its logging on or off.
     */
    fun enableLog(enableLog: Boolean): SAConfigOptions = this
}

class SensorsDataAPI private constructor(private val options: SAConfigOptions) {

    /** Every tracked event, oldest first: its name and a copy of its properties. */
    val events: MutableList<Pair<String, JSONObject>> = java.util.Collections.synchronizedList(mutableListOf())

    fun track(eventName: String, properties: JSONObject?) {
        val copy = JSONObject(properties?.toString() ?: "{}")
        events.add(eventName to copy)
        println("SensorsData track $eventName $copy")
    }

    fun flush() {
        println("SensorsData flush: ${events.size} events kept, none sent to ${options.serverUrl}")
    }

    companion object {
        private var started: SensorsDataAPI? = null

        @JvmStatic
        fun startWithConfigOptions(context: Context, options: SAConfigOptions) {
            started = SensorsDataAPI(options)
        }

        /** The started instance; null before startWithConfigOptions. */
        @JvmStatic
        fun sharedInstance(context: Context): SensorsDataAPI? = started
    }
}
