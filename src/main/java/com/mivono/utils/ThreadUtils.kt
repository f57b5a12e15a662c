/*
 * Checks the current thread and moves work either to the main thread or to one shared background
 * thread.
 */
package com.mivono.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {

    /** One background thread: work handed to it runs in the order it came. */
    private val background: ExecutorService = Executors.newSingleThreadExecutor()

    val mainThread: Thread
        get() = Looper.getMainLooper().thread

    val thread: Thread
        get() = Thread.currentThread()

    /** Runs [block] now when called on the main thread, else posts it there. */
    fun runOnUiThread(block: () -> Unit) {
        // On the main thread the block runs before this returns. Elsewhere it is queued on the
        // main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block()
        else Handler(Looper.getMainLooper()).post(block)
    }

    fun runOnBackground(block: () -> Unit) {
        // Tasks run one after another, so a long task delays every later one.
        background.execute(block)
    }
}
