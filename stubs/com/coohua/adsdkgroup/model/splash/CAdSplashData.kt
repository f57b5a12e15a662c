// Stand-in for the coohua ad SDK's splash ad: rendered into the app's container, it shows for SHOW_MILLIS and then
// reports its time over; its skip control and a click on it end it earlier.
package com.coohua.adsdkgroup.model.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import adcallback.AdSplashListener
import com.coohua.adsdkgroup.Creative
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.model.CAdData

class CAdSplashData<T>(adType: Int, title: String?, desc: String?, imageUrl: String?, config: BaseAdRequestConfig) :
    CAdData<T>(adType, RENDER_SCREEN, title, desc, imageUrl, config) {

    private var splashListener: AdSplashListener? = null
    private var finished = false

    fun setSplashAdListener(listener: AdSplashListener?) {
        splashListener = listener
    }

    fun renderSplash(activity: Activity?, container: ViewGroup) {
        if (activity == null || activity.isFinishing) {
            finish { it.onError("no activity to show the splash in") }
            return
        }
        container.addView(Creative.view(container.context, this, SKIP) { finish { it.onAdSkip() } },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        handler.post { splashListener?.onAdShow() }
        handler.postDelayed({ finish { it.onAdTimeOver() } }, SHOW_MILLIS)
    }

    override fun click(view: View?) {
        if (!finished) splashListener?.onAdClicked()
    }

    override fun destroy() {
        finished = true
        super.destroy()
    }

    private fun finish(report: (AdSplashListener) -> Unit) {
        if (finished) return
        finished = true
        handler.removeCallbacksAndMessages(null)
        splashListener?.let(report)
    }

    companion object {
        const val SHOW_MILLIS = 5000L
        private const val SKIP = "Skip"
    }
}
