/*
 * Fluent builder over one SpannableStringBuilder. append records where the newest segment starts,
 * and each setter spans from there to the current end, so several setters in a row stack on the
 * same segment. create optionally puts the result into the TextView and turns on link taps when a
 * click span was added.
 */
package com.mivono.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.mivono.base.ui.BaseApplication

/** Builds styled text segment by segment; each setter styles the segment appended last. */
class SpanUtils private constructor(private val textView: TextView?) {

    companion object {
        @JvmStatic
        fun with(textView: TextView?): SpanUtils = SpanUtils(textView)
    }

    private val builder = SpannableStringBuilder()
    /**
     * Start of the newest segment. Before any append it is 0, so a setter then covers an empty
     * range.
     */
    private var start = 0
    private var clickable = false

    fun append(text: CharSequence): SpanUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    /** [align]: 0 bottom, 1 baseline, 2 centre (ImageSpan's own values). */
    fun appendImage(@DrawableRes resId: Int, align: Int): SpanUtils {
        // The space is the character that the ImageSpan draws over.
        append(" ")
        // Without a TextView, the drawable is loaded through the application context.
        return span(ImageSpan(textView?.context ?: BaseApplication.context, resId, align))
    }

    fun setForegroundColor(@ColorInt color: Int) = span(ForegroundColorSpan(color))

    fun setBold() = span(StyleSpan(Typeface.BOLD))

    fun setUnderline() = span(UnderlineSpan())

    /**
     * With isSp true, AbsoluteSizeSpan reads size in density-independent pixels, otherwise in
     * pixels.
     */
    fun setFontSize(size: Int, isSp: Boolean) = span(AbsoluteSizeSpan(size, isSp))

    fun setClickSpan(@ColorInt color: Int, underlineText: Boolean, listener: View.OnClickListener): SpanUtils {
        clickable = true
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                // Replaces the default link look, so the colour and underline follow the
                // arguments.
                ds.color = color
                ds.isUnderlineText = underlineText
            }
        })
    }

    /** Puts the text into the view (links made clickable) and returns it. */
    fun create(): SpannableStringBuilder {
        textView?.apply {
            if (clickable) {
                // ClickableSpan only receives taps under LinkMovementMethod. The transparent
                // highlight hides the tap background.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
            text = builder
        }
        return builder
    }

    private fun span(what: Any): SpanUtils {
        // EXCLUSIVE_EXCLUSIVE means text appended after this segment does not take its styles.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
