/*
 * Reports whether the device has an active network that says it is connected, and false when there
 * is no active network at all.
 */
package com.mivono.data_core.helper

import android.content.Context
import android.net.ConnectivityManager

object NetworkHandler {

    @Suppress("DEPRECATION") // the one check that works on every API level the app runs on
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
