/*
 * Handles the failure side of an Either by printing the exception's stack trace.
 */
package com.norritro.pzds.helper.ad.base

object PostCopyInfoFailure : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        e.printStackTrace()
    }
}
