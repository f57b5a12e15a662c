/*
 * Sends every toast through ThreadUtils.runOnUiThread, so callers may use it from any thread. show
 * and longToast differ only in duration.
 */
package com.mivono.utils

import android.view.View
import com.mivono.base.ui.BaseApplication

/** Toasts over the application context, shown from the main thread; empty messages are dropped. */
object Toast {

    private const val SHOW_MILLIS = 2000L

    fun show(msg: CharSequence?) = post(msg, android.widget.Toast.LENGTH_SHORT)

    fun longToast(msg: CharSequence?) = post(msg, android.widget.Toast.LENGTH_LONG)

    /** Shows a view the caller filled: a detached one as a toast of its own, one in a layout in place for a while. */
    @Suppress("DEPRECATION")
    fun showView(view: View) = ThreadUtils.runOnUiThread {
        // An in-layout view ends up GONE, not INVISIBLE, after SHOW_MILLIS, so it gives its space
        // back.
        if (view.parent == null) {
            android.widget.Toast(view.context.applicationContext).apply {
                this.view = view
                duration = android.widget.Toast.LENGTH_SHORT
            }.show()
        } else {
            view.visibility = View.VISIBLE
            view.postDelayed({ view.visibility = View.GONE }, SHOW_MILLIS)
        }
    }

    private fun post(msg: CharSequence?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        ThreadUtils.runOnUiThread {
            android.widget.Toast.makeText(BaseApplication.context, msg, duration).show()
        }
    }
}
