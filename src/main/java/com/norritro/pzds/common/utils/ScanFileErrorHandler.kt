/*
 * Serves as a Throwable callback that discards every error it receives.
 */
package com.norritro.pzds.common.utils

object ScanFileErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // 忽略扫描错误
    }
}
