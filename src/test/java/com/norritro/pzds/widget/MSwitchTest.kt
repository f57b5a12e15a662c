/*
 * Taps MSwitch's icon and records each reported state: a long throttle interval swallows the
 * second tap, and clearing the last click time lets the next one through, each accepted tap also
 * swapping the icon drawable.
 */
package com.norritro.pzds.widget

import click.ClickThrottler
import com.norritro.pzds.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MSwitchTest {

    @Test
    fun aTapFlipsItOnceWithinTheThrottleInterval() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.switch_close_res, "@drawable/switch_off")
            .addAttribute(R.attr.switch_open_res, "@drawable/switch_on").build()
        val switch = MSwitch(RuntimeEnvironment.getApplication(), attrs)
        val changes = mutableListOf<Boolean>()
        switch.setOnCheckedChangeListener { changes += it }
        val icon = switch.mBind.ivIcon
        ClickThrottler.setClickInterval(icon, 60_000) // no stall of a busy machine lets the second tap through

        icon.performClick()
        icon.performClick()
        // One change, false: the switch starts on, and the second tap lands inside the interval.
        assertEquals(listOf(false), changes)
        assertSame(switch.switchCloseRes, icon.drawable)

        // Setting the last click time to 0 ends the throttle without waiting out the interval.
        ClickThrottler.setLastClickTime(icon, 0)
        icon.performClick()
        assertEquals(listOf(false, true), changes)
        assertSame(switch.switchOpenRes, icon.drawable)
    }
}
