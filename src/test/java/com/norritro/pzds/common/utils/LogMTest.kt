/*
 * Checks LogM against Robolectric's captured log: words joins all arguments, null too, with the
 * decoded separator, and log writes under that value as tag only while App's log switch is on.
 */
package com.norritro.pzds.common.utils

import StringDecoder.StringDecoder
import com.norritro.pzds.application.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogMTest {
    private val separator = StringDecoder.decode(byteArrayOf(), byteArrayOf())   // and the tag: every hidden string

    @Test
    fun wordsKeepsEveryArgumentBetweenTheSeparators() {
        assertEquals("a${separator}1${separator}null", LogM.words("a", 1, null))
    }

    @Test
    fun loggingSwitchedOnPrintsLogMsLinesAndSwitchedOffNone() {
        App.setLogEnabled(true)
        LogM.log("on")
        App.setLogEnabled(false)
        LogM.log("off")
        // Keeping only the two messages written here stops other lines under that tag from
        // entering the comparison.
        assertEquals(listOf("on"), ShadowLog.getLogsForTag(separator).map { it.msg }.filter { it == "on" || it == "off" })
    }
}
