/*
 * Applies the app's theme to an activity.
 */
package styling

import android.app.Activity
import com.norritro.pzds.R

/** The market pages' look: the app's AppCompat theme, which their dialogs and widgets need, set before they build. */
object ActivityStyler {
    fun applyStyle(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }
}
