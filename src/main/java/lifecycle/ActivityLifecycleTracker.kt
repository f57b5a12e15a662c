/*
 * Counts started activities to detect when the app as a whole enters or leaves the foreground, and
 * forwards each change to an optional listener. The first start while in the background may
 * refresh a user property through the ad SDK, sets the foreground flag and records a start time.
 * The stop that brings the count to zero or below clears the flag, notifies the listener and
 * reports the elapsed time to analytics.
 */
package lifecycle

import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.adsdk.SdkManager
import com.norritro.pzds.global.GlobalInstance
import com.ss.android.downloadlib.activity.TTDelegateActivity

class ActivityLifecycleTracker(private val listener: ForegroundListener?) : Application.ActivityLifecycleCallbacks {

    interface ForegroundListener {
        fun onForeground()
        fun onBackground()
    }

    private var activityCount = 0
    private var isForeground = false
    private var startTime = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        activityCount++
        if (activityCount > 0 && !isForeground) {
            // Refresh only when no market review is pending and a user property with a non-null
            // product already exists.
            if (GlobalInstance.isMarketReviewPending().not() && SdkManager.getInstance().getUserProperty()?.product != null) {
                SdkManager.getInstance().refreshUserProperty()
            }
            isForeground = true
            listener?.onForeground()
            startTime = System.currentTimeMillis()
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        activityCount--
        if (activityCount <= 0) {
            isForeground = false
            val endTime = System.currentTimeMillis()

            val activityName = activity.javaClass.simpleName
            // If the last activity stopped is TTDelegateActivity, return before the background
            // callback and the duration report; isForeground is already false, so the next start
            // fires onForeground again with no matching onBackground.
            if ( TTDelegateActivity::class.java.simpleName == activityName ) {
                return
            }

            listener?.onBackground()
            // Example: a start at 1000 ms and a stop at 6000 ms reports 1000, 6000 and 5000.
            AnalyticsTracker.trackDurations(startTime, endTime, endTime - startTime)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
