/*
 * Helpers for Robolectric tests of the game host: one builds AppActivity through setup, the other
 * polls a condition, idling the main looper between tries and failing after ten seconds.
 */
package org.cocos2dx.javascript

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The game host as the app starts it, with the pages the game opens over it. */
fun startGameHost(): AppActivity = Robolectric.buildActivity(AppActivity::class.java).setup().get()

/** Runs the main looper until [done] holds: the server, downloads and timers answer there. */
fun waitFor(what: String = "awaited state", done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > deadline) fail("no $what")
        shadowOf(Looper.getMainLooper()).idle()
        // The pause gives other threads time to post to the main looper.
        Thread.sleep(5)
    }
}
