// Stand-in for the coohua ad SDK's loader: answers each request on the main thread through the listener the app
// passes. It fails while the SDK is not initialised (SdkManager has no context), without a live activity, or for a
// position id that is not positive; otherwise it serves an ad of the network that is set up (see SdkManager).
// Nothing goes to a network.
package com.coohua.adsdkgroup.loader

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import adlistener.AdLoadListener
import app.adsdk.SdkManager
import com.coohua.adsdkgroup.Creative
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.coohua.adsdkgroup.model.video.CAdVideoData
import java.util.UUID
import kotlin.random.Random

object SdkAdLoader {
    private val handler = Handler(Looper.getMainLooper())
    private var lastAdId = 0

    /** A portrait size (taller than wide) asks for a full-screen interstitial, any other for a native ad. */
    @JvmStatic
    fun loadInsertAd(activity: Activity?, config: BaseAdRequestConfig, listener: AdLoadListener<CAdData<*>>) =
        answer(activity, config, listener) { adType, title, image ->
            val renderType = if (config.adHeight > config.adWidth) CAdData.RENDER_SCREEN else CAdData.RENDER_NATIVE
            CAdData<Any>(adType, renderType, title, DESCRIPTION, image, config)
        }

    @JvmStatic
    fun loadVideo(activity: Activity, config: BaseAdRequestConfig, listener: AdLoadListener<CAdVideoData<*>>) =
        answer(activity, config, listener) { adType, title, image ->
            CAdVideoData<Any>(adType, CAdData.RENDER_NATIVE, title, DESCRIPTION, image, config, Random.nextInt(100, 1000))
        }

    @JvmStatic
    fun loadSplash(
        activity: Activity?, posId: Int, goldPosition: Boolean, adPage: String?, position: Int,
        listener: AdLoadListener<CAdSplashData<*>>
    ) {
        val config = BaseAdRequestConfig.Builder().setRequestPosId(posId).setGoldPostion(goldPosition)
            .setAdPage(adPage).setPosition(position).build()
        answer(activity, config, listener) { adType, title, image -> CAdSplashData<Any>(adType, title, DESCRIPTION, image, config) }
    }

    private fun <A> answer(
        activity: Activity?, config: BaseAdRequestConfig, listener: AdLoadListener<A>, serve: (Int, String, String) -> A
    ) {
        handler.post {
            val context: Context? = SdkManager.getInstance().getContext()
            when {
                context == null -> listener.onAdFail("ad SDK not initialised")
                activity == null || activity.isFinishing -> listener.onAdFail("no activity for the ad")
                config.requestPosId <= 0 -> listener.onAdFail("no ad for position ${config.requestPosId}")
                else -> {
                    config.adid = ++lastAdId
                    config.hid = UUID.randomUUID().toString()
                    listener.onAdLoad(serve(SdkManager.getInstance().servingAdType(), "Ad ${config.adid}", Creative.imagePath(context)))
                }
            }
        }
    }

    private const val DESCRIPTION = "Stand-in ad"
}
