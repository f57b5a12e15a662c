/*
 * Fake video pull failures are only passed to handleError.
 */
package com.norritro.pzds.business.splash

class PullFakeVideoErrorHandler(private val model:SplashViewModel):(Exception)->Unit {
    override fun invoke(it:Exception){
        model.handleError(it)
    }
}
