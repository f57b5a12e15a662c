/*
 * Keeps a static reference to the current game host and its front flag in step with lifecycle
 * events. Creation sets the reference, resume and pause flip onFronted, and destroy clears the
 * reference only if it still points to this activity.
 */
package org.cocos2dx.javascript

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Follows the game host's lifecycle: which host is running, and whether it is in front. */
class AppActivityObserver(private val activity: AppActivity) : LifecycleEventObserver {

    companion object {
        /** The running game host, null when there is none. */
        @JvmStatic
        var cocosActivity: AppActivity? = null
            private set
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> cocosActivity = activity
            Lifecycle.Event.ON_RESUME -> activity.onFronted = true
            Lifecycle.Event.ON_PAUSE -> activity.onFronted = false
            // The identity check keeps a newer host, created before this one is destroyed, from
            // being cleared.
            Lifecycle.Event.ON_DESTROY -> if (cocosActivity === activity) cocosActivity = null
            else -> {}
        }
    }
}
