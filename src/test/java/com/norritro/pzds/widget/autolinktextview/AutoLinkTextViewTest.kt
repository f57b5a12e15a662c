/*
 * Sets up an AutoLinkTextView with phone, email and a custom hashtag pattern and checks that each
 * match becomes an AutoLinkSpan, that the link movement method is installed so spans get taps, and
 * that clicking a span passes its mode and matched text to the callback.
 */
package com.norritro.pzds.widget.autolinktextview

import android.text.Spanned
import app.util.pattern.AutoLinkMovementMethod
import app.util.pattern.AutoLinkSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoLinkTextViewTest {

    @Test
    fun eachModesMatchesAreLinksAndAClickReportsModeAndWord() {
        val clicks = mutableListOf<Pair<AutoLinkMode, String>>()
        val view = AutoLinkTextView(RuntimeEnvironment.getApplication()).apply {
            addAutoLinkMode(AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_EMAIL, AutoLinkMode.MODE_CUSTOM)
            setCustomRegex("#\\w+")
            setAutoLinkCallback { mode, word -> clicks += mode to word }
            setAutoLinkText("call 13800138000, mail help@example.com #games")
        }
        val text = view.text as Spanned
        // Sorting by start position lines the spans up with the text, whatever order getSpans
        // returns them in.
        val links = text.getSpans(0, text.length, AutoLinkSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("13800138000", "help@example.com", "#games"),
            links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertTrue(view.movementMethod is AutoLinkMovementMethod)

        // After sorting, index 1 is the email span.
        links[1].onClick(view)
        assertEquals(listOf(AutoLinkMode.MODE_EMAIL to "help@example.com"), clicks)
    }
}
