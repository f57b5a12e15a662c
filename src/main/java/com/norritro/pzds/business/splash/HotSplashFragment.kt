/*
 * Shows a splash ad in the fragment's frame layout and closes the screen when the ad closes, fails
 * to load, or a timeout passes. onInit starts a timeout coroutine, logs an event, then calls
 * loadSplashAd, which builds a SplashAdController. The controller's success and error callbacks
 * share timeoutJob: each cancels it, so once an ad has loaded, only onAdClose ends the screen.
 */
package com.norritro.pzds.business.splash

import ad.display.SplashAdController
import ad.AdEventListener
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.mirevel.AppInitializer
import StringDecoder.StringDecoder
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.mivono.base.ui.BaseFragment
import com.norritro.pzds.R
import com.norritro.pzds.databinding.ActivitySplashBinding
import com.norritro.pzds.global.GlobalInstance
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HotSplashFragment:BaseFragment<ActivitySplashBinding>() {

    /**
     * Holds the coroutine that closes the screen when time runs out, so either load callback can
     * cancel it.
     */
    private var timeoutJob: Job? = null

    override fun getLayoutId(): Int
        = R.layout.activity_splash

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onInit() {
        // Falls back to 5200 ms when there is no config or no timeout value.
        val splashAdTimeOut = GlobalInstance.commonConfig?.splashAdTimeOut?:5200L

        // 超时后关闭开屏页
        timeoutJob = lifecycleScope.launch {
            delay(splashAdTimeOut)
            close()
        }

        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        loadSplashAd()
    }

    private fun loadSplashAd() {
        // When this check is true, the screen closes at once and no ad is requested.
        if (GlobalInstance.isMarketReviewPending()) {
            close()
            return
        }
        AppInitializer.initIfNeeded(false, this::class.java.name)

        // With no splash position configured, this returns without closing, and the timeout job is
        // what ends the screen.
        val splashLocation = GlobalInstance.commonConfig?.adConf()?.splash?.toInt()?:return
        
        SplashAdController.create(
            requireActivity(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            binding.frameLayout,
            splashLocation,
            object : AdEventListener() {
                override fun onAdShow() {
                }

                override fun onAdClose() {
                    close()
                }
            }
        ).apply {
            setSuccessCallback { adData -> onSplashAdLoaded(adData) }
            setErrorCallback { msg -> onSplashFailed(msg.orEmpty()) }
        }.show()
    }


    private fun onSplashAdLoaded(adData: CAdSplashData<*>?) {
        // From here the screen waits for the ad's own close event and no longer for the timeout.
        timeoutJob?.cancel()
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onSplashFailed(message: String) {
        timeoutJob?.cancel()
        close()
    }

}
