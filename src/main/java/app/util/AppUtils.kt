/*
 * Groups app-wide helpers: a numeric comparison of dotted versions, a WebActivity launch with a
 * URL built from the session id plus UrlBuilder's common query parameters, a memory summary from
 * ActivityManager, and a boolean agreement flag kept in CoreMMKV.mmkv. The object holds no fields
 * of its own. Storage keys, the service name and the text pieces all come from
 * StringDecoder.decode rather than from literals. saveAgreementAccepted only writes true, while
 * isAgreementAccepted reads the stored boolean.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import StringDecoder.StringDecoder
import com.mivono.base.ui.NoBindActivity
import com.mivono.data_core.share.CoreMMKV
import com.mivono.extension.launchActivity
import com.mivono.utils.ThreadUtils
import com.norritro.pzds.common.component.WebActivity
import com.norritro.pzds.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport

object AppUtils {
    init {
        // Decoded when the object loads; the results are not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Returns 1, -1 or 0; a part that is not a number gives -1
    fun compareVersions(version1: String, version2: String): Int {
        // An empty version string splits into one empty part, which fails toInt and ends in the
        // catch below.
        val parts1 = version1.split(".").toTypedArray()
        val parts2 = version2.split(".").toTypedArray()

        // The shorter version is padded with zeros, so "1.0" against "1" returns 0.
        val length = maxOf(parts1.size, parts2.size)

        for (i in 0..<length) {
            val number1: Int
            val number2: Int
            // One catch covers both parses, so a bad part on either side gives -1; "a.1" against
            // "1" and "1" against "a.1" both return -1.
            try {
                number1 = if (parts1.size > i) parts1[i].toInt() else 0
                number2 = if (parts2.size > i) parts2[i].toInt() else 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1
            }
            // The first unequal part decides the result. For "1.2.10" against "1.2.9", the loop
            // reaches i = 2, 10 - 9 = 1, and it returns 1 without looking at any later parts.
            val difference = number1 - number2
            if (difference > 0) {
                return 1
            } else if (difference < 0) {
                return -1
            }
        }
        return 0
    }

    fun openWebActivity(activity: NoBindActivity) {
        // The address is a decoded prefix, then the current session id, then a decoded suffix.
        // appendCommonParams then adds the header query string to it.
        val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.sessionId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val bundle = Bundle()
        // The bundle carries two string extras: a fixed decoded value and the finished URL.
        bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.appendCommonParams(url))
        activity.launchActivity(WebActivity::class.java, bundle)
    }

    fun getMemoryInfo(context: Context): String {
        // The safe cast yields null when the service is missing or has another type, which leads
        // to the fallback string below.
        val activityManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? ActivityManager
        if (activityManager != null){
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // Used memory is derived as total minus available, all in bytes.
            val used = memoryInfo.totalMem - memoryInfo.availMem
            // Each figure is divided by 1024 * 1024 with Long integer division, giving whole MiB:
            // a totalMem of 3221225472 bytes shows as 3072.
            return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + memoryInfo.totalMem / (1024 * 1024) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + used / (1024 * 1024) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + memoryInfo.availMem / (1024 * 1024) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Returned when no ActivityManager was obtained.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun saveAgreementAccepted(){
        // Stores true under a decoded key; no method here ever stores false.
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
    }

    fun isAgreementAccepted(): Boolean {
        // Yields false when nothing is stored under the key.
        return CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
    }

}
