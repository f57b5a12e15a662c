/*
 * A failure handler that prints the stack trace of the exception it receives.
 */
package com.norritro.pzds.business.splash

object BindMasterIfNeedLeft : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        e.printStackTrace()
    }
}
