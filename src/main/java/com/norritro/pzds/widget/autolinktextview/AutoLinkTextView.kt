/*
 * Turns plain text into clickable spans. setAutoLinkText runs each added mode's pattern over the
 * text and wraps every match in an AutoLinkSpan that reports the mode and matched word to the
 * callback. It then sets the spanned text with AutoLinkMovementMethod so that touches reach the
 * spans. Modes and the custom regex must be set before setAutoLinkText, because spans are built
 * only then.
 */
package com.norritro.pzds.widget.autolinktextview

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.util.pattern.AutoLinkCallback
import app.util.pattern.AutoLinkHelper
import app.util.pattern.AutoLinkItem
import app.util.pattern.AutoLinkMovementMethod
import app.util.pattern.AutoLinkSpan
import java.util.regex.Pattern

/**
 * Shows a text whose matches of the added modes (AutoLinkHelper's pattern for each) are clickable links in the
 * link colour, in the highlight colour while pressed; a click hands the mode and the matched word to the callback.
 */
class AutoLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val modes = mutableListOf<AutoLinkMode>()
    private var customRegex: String? = null
    private var callback: AutoLinkCallback? = null

    fun addAutoLinkMode(vararg modes: AutoLinkMode) {
        // Modes accumulate across calls, and nothing here removes them.
        this.modes += modes
    }

    /** The pattern of AutoLinkMode.MODE_CUSTOM. */
    fun setCustomRegex(regex: String?) {
        customRegex = regex
    }

    fun setAutoLinkCallback(callback: AutoLinkCallback?) {
        this.callback = callback
    }

    fun setAutoLinkText(text: String) {
        val spannable = SpannableString(text)
        for (item in findItems(text)) {
            val span = object : AutoLinkSpan(linkTextColors.defaultColor, highlightColor, false) {
                override fun onClick(widget: View) {
                    // The callback field is read at click time, so a callback set after the text
                    // still receives clicks.
                    callback?.onAutoLinkClick(item.mode, item.text)
                }
            }
            spannable.setSpan(span, item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(spannable)
        // Without this movement method the spans get no touch events, and clicks would do nothing.
        movementMethod = AutoLinkMovementMethod()
    }

    private fun findItems(text: String): List<AutoLinkItem> = modes.flatMap { mode ->
        val matcher = Pattern.compile(AutoLinkHelper.resolveText(mode, customRegex)).matcher(text)
        // Each find() resumes after the previous match, so one mode's matches never overlap, and
        // the sequence ends at the first failed find. For example, two URLs give two items in text
        // order.
        generateSequence { if (matcher.find()) AutoLinkItem(matcher.start(), matcher.end(), matcher.group(), mode) else null }.toList()
    }

    companion object {
        @JvmField
        val TAG: String = AutoLinkTextView::class.java.simpleName
    }
}
