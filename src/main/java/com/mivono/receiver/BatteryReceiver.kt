/*
 * Turns each battery broadcast into a percent and a charging flag, both kept in static fields that
 * any code can read but only onReceive writes.
 */
package com.mivono.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/** Keeps the last battery state; DeviceInfo.init registers it. */
class BatteryReceiver : BroadcastReceiver() {

    companion object {
        /** Percent, -1 until the first battery broadcast. */
        @JvmStatic
        var batteryLevel = -1
            private set

        /** 1 while charging or full on the charger, else 0. */
        @JvmStatic
        var chargingState = 0
            private set
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BATTERY_CHANGED) return
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Integer percent: level 45 of scale 50 gives 90. A missing level or scale keeps the
        // previous value.
        if (level >= 0 && scale > 0) batteryLevel = level * 100 / scale
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A missing status counts as not charging.
        chargingState = if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) 1 else 0
    }
}
