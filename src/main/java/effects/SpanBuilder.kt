/*
 * Wraps one SpannableString and lets colour calls be chained, since each returns the builder;
 * toSpannable starts a builder from a String. Spans are exclusive at both ends, so text inserted
 * at a span's edge stays uncoloured.
 */
package effects

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Styles parts of a text: [color] colours the characters from start to end (exclusive); [span] is the result. */
class SpanBuilder(text: CharSequence) {
    val span = SpannableString(text)

    fun color(color: Int, start: Int, end: Int): SpanBuilder {
        span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}

fun String.toSpannable(): SpanBuilder = SpanBuilder(this)
