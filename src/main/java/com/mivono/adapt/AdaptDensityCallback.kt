/*
 * On a configuration change with a positive font scale, passes the application's current
 * scaledDensity to AutoSize; application must be assigned before any callback fires.
 */
package com.mivono.adapt

import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

class AdaptDensityCallback : ComponentCallbacks {

    lateinit var application: Application

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale > 0) {
            AutoSize.setScaledDensity(application.resources.displayMetrics.scaledDensity)
        }
    }

    override fun onLowMemory() {

    }
}
