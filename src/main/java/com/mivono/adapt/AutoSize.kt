/*
 * Rescales an activity's display metrics so the screen width spans 375 density-independent units,
 * keeping the user's font-scale ratio. The first call stores the application's density and
 * scaledDensity and registers a callback that refreshes scaledDensity after a font change.
 */
package com.mivono.adapt

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

object AutoSize {

    var density: Float = 0.0f
    private var scaledDensity: Float = 0.0f

    @JvmStatic
    fun setScaledDensity(value: Float) {
        scaledDensity = value
    }

    fun adaptActivityDensity(activity: Activity, application: Application) {
        val displayMetrics = application.resources.displayMetrics
        // Only the first call records the application metrics; every call adapts its activity
        if (density == 0f) {
            density = displayMetrics.density
            scaledDensity = displayMetrics.scaledDensity

            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    if (newConfig.fontScale > 0) {
                        setScaledDensity(application.resources.displayMetrics.scaledDensity)
                    }
                }

                override fun onLowMemory() {

                }

            })
        }

        // Example: a width of 1080 px gives a density of 2.88 and a densityDpi of 460 (460.8
        // truncated); with a stored density of 3 and a scaledDensity of 3.3, the new scaledDensity
        // is 1.1 × 2.88 = 3.168.
        val targetDensity = displayMetrics.widthPixels / 375f
        val targetScaledDensity = scaledDensity / density * targetDensity
        val targetDensityDpi = 160 * targetDensity

        // 修改需要的屏幕适配指标
        val activityDisplayMetrics = activity.resources.displayMetrics

        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaledDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi.toInt()
    }
}
