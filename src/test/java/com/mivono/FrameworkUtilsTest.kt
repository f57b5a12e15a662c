/*
 * Robolectric tests of shared helpers: the fast-click check, chained span building, a device id
 * that survives a cleared in-memory value, and item spacing converted from dp.
 */
package com.mivono

import android.graphics.Color
import android.graphics.Rect
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivono.common.ClickUtils
import com.mivono.device.DeviceInfo
import com.mivono.utils.SpanUtils
import com.norritro.pzds.widget.SpaceItemDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FrameworkUtilsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aClickWithinHalfASecondOfTheLastOneLetThroughIsFast() {
        // Sets a baseline; its result depends on earlier calls, so it is ignored.
        ClickUtils.isFastClick()
        // 510 ms is just past the half-second window.
        Thread.sleep(510)
        // This call passes and records its time, so the immediate next one counts as fast.
        assertFalse(ClickUtils.isFastClick())
        assertTrue(ClickUtils.isFastClick())
    }

    @Test
    fun spansStyleTheLastAppendedSegmentAndClicksReachTheListener() {
        val view = TextView(app)
        var clicks = 0
        // Each style applies to the segment appended last: the red colour covers "cd" (2..4) and
        // the click covers "ef" (4..6).
        SpanUtils.with(view).append("ab").append("cd").setForegroundColor(Color.RED)
            .append("ef").setClickSpan(Color.BLUE, false) { clicks++ }.create()

        val text = view.text as Spanned
        assertEquals("abcdef", text.toString())
        val colour = text.getSpans(0, 6, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, colour.foregroundColor)
        assertEquals(2 to 4, text.getSpanStart(colour) to text.getSpanEnd(colour))
        val link = text.getSpans(0, 6, ClickableSpan::class.java).single()
        assertEquals(4 to 6, text.getSpanStart(link) to text.getSpanEnd(link))
        link.onClick(view)
        assertEquals(1, clicks)
        // Adding a clickable span also installs a link movement method, which lets the click be
        // tapped.
        assertTrue(view.movementMethod is LinkMovementMethod)
    }

    @Test
    fun theDeviceIdIsKeptAcrossRestarts() {
        // Earlier tests may have left an id in memory.
        restart() // this process's earlier tests kept an id of their own
        DeviceInfo.init(app)
        val id = DeviceInfo.getDeviceId()
        // After the in-memory id is cleared, the id is read back and must match.
        restart()
        assertEquals(id, DeviceInfo.getDeviceId())

        DeviceInfo.setDeviceId("restored")
        // Setting null after "restored" must not erase the stored id.
        DeviceInfo.setDeviceId(null)
        restart()
        assertEquals("restored", DeviceInfo.getDeviceId())
    }

    /** A new process starts with no id in memory. */
    private fun restart() {
        // A static field, so the receiver passed to set is null.
        DeviceInfo::class.java.getDeclaredField("deviceId").apply { isAccessible = true }.set(null, null)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun itemSpacesAreGivenInDp() {
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        val item = View(app).apply { layoutParams = RecyclerView.LayoutParams(10, 10) }
        val outRect = Rect()
        SpaceItemDecoration().apply { spaceTop = 6; spanCount = 1 }
            .getItemOffsets(outRect, item, list, RecyclerView.State())
        assertEquals(12, outRect.top)
    }
}
