// Stand-in for drake spannable's replaceSpan (com.drake.spannable, a JitPack AAR not served here): every match of
// the regular expression is handed to the replacement; null leaves the match as it is, a CharSequence takes its
// place, a span (or a list or array of spans) is set over it.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

fun CharSequence.replaceSpan(regex: String, replacement: (MatchResult) -> Any?): CharSequence {
    val matches = regex.toRegex().findAll(this).filter { !it.range.isEmpty() }.toList()
    if (matches.isEmpty()) return this
    val builder = SpannableStringBuilder(this)
    // from the last match back, so the ranges of the earlier ones stay where they are
    for (match in matches.asReversed()) {
        val start = match.range.first
        val end = match.range.last + 1
        when (val result = replacement(match) ?: continue) {
            is CharSequence -> builder.replace(start, end, result)
            is List<*> -> result.forEach { span -> span?.let { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
            is Array<*> -> result.forEach { span -> span?.let { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
            else -> builder.setSpan(result, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
