/*
 * Tests that activity density is rescaled so the screen is 375 dp wide, both for the first
 * activity and for a later one still at the system density.
 */
package com.mivono.adapt

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoSizeTest {

    @Test
    fun everyActivityIsLaidOutFor375DpAcross() {
        // Clears any density left by earlier use, so it is computed fresh.
        AutoSize.density = 0f
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val metrics = activity.resources.displayMetrics
        // For example, 720 px wide gives 1.92.
        val expected = metrics.widthPixels / 375f

        AutoSize.adaptActivityDensity(activity, activity.application)
        assertEquals(expected, metrics.density, 0.0001f)
        // densityDpi follows as 160 × density: 1.92 gives 307.
        assertEquals((160 * expected).toInt(), metrics.densityDpi)

        // a later activity, still at the system density, is adapted too
        val later = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Stands in for the system density on a new activity.
        later.resources.displayMetrics.density = 2f
        AutoSize.adaptActivityDensity(later, later.application)
        assertEquals(expected, later.resources.displayMetrics.density, 0.0001f)
    }
}
