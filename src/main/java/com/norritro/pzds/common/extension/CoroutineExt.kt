package com.norritro.pzds.common.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] in this scope after [delayMs] milliseconds, unless the scope ends first. */
fun CoroutineScope.launchDelayed(delayMs: Long, block: suspend CoroutineScope.() -> Unit): Job = launch {
    delay(delayMs)
    block()
}
