package com.mivono.common

import android.app.Activity
import android.content.Context
import android.graphics.Rect

/** Screen measures in px. */
object AlienScreeUtils {

    fun getStatusBarHeight(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** The height of the activity's visible window area. */
    fun getActivityHeight(activity: Activity): Int =
        Rect().also { activity.window.decorView.getWindowVisibleDisplayFrame(it) }.height()

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
