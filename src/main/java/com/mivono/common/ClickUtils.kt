package com.mivono.common

object ClickUtils {

    private const val INTERVAL = 500L
    private var lastClick = 0L

    /** True for a click within [INTERVAL] ms of the last one let through; those are to be ignored. */
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClick < INTERVAL) return true
        lastClick = now
        return false
    }
}
