/*
 * Reacts to a permission request result by logging an analytics event and then choosing what runs
 * next. A partial grant asks for the permissions again through PermissionsHelper and hands it the
 * same continuation. A full grant or any denial runs afterPermission directly, so the caller's
 * flow continues either way.
 */
package com.norritro.pzds.helper

import android.content.Context
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import StringDecoder.StringDecoder
import com.hjq.permissions.OnPermissionCallback

class PermissionGrantCallback(
    private val context: Context,
    private val activity: FragmentActivity,
    private val afterPermission: () -> Unit,
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // On a partial grant the request is retried instead of continuing, and return keeps
        // afterPermission from also running here.
        if (!allGranted) {
            AnalyticsTracker.trackWithLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            PermissionsHelper.instance.requestPermissions(context, activity, afterPermission)
            return
        }
        AnalyticsTracker.trackWithLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        afterPermission()
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // Permanent and temporary denials log separately, but both continue with afterPermission,
        // so the flow proceeds without the permissions.
        if (never) {
            AnalyticsTracker.trackWithLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            afterPermission()
        } else {
            AnalyticsTracker.trackWithLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            afterPermission()
        }
    }
}
