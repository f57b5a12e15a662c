/*
 * Tests that a throttled listener drops repeat clicks inside its interval and accepts one once the
 * recorded last-click time is old enough.
 */
package click

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickThrottlerTest {

    @Test
    fun aSecondClickWithinTheIntervalIsIgnored() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        // A 60-second interval ensures the two immediate clicks fall inside it.
        ClickThrottler.setOnThrottledClickListener(view, interval = 60_000) { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        // the interval has passed since the last click
        ClickThrottler.setLastClickTime(view, System.currentTimeMillis() - 60_001)
        view.performClick()
        assertEquals(2, clicks)
    }
}
