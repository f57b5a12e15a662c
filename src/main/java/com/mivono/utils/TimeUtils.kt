/*
 * Formats epoch milliseconds with a caller's pattern in the default locale and time zone.
 */
package com.mivono.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** Epoch millis [time] written with [pattern]; null when the pattern is not a valid one. */
    fun formatTime(time: Long, pattern: String): String? = try {
        // One instance per call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    } catch (e: IllegalArgumentException) {
        null
    }
}
