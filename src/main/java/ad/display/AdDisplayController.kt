/*
 * Loads one ad for a fixed slot through SdkAdLoader and attaches it to the caller's container. A
 * controller is built with create and given callbacks through the chained setters. Then requestAd
 * starts the load. On success, onAdLoad stores the ad, hands it to the ad callback on the UI
 * thread and calls bindAdView, which wires the close view, the click views and the listeners, and
 * renders by renderType. On failure an AdException goes to the crash reporter and the message goes
 * to the error callback. release tears down the renderer and the ad, and renderInsertAd can queue
 * this controller with InsertAdManager when it cannot show yet.
 */
package ad.display

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import ads.nativeview.BaseAdView
import app.mirevel.AppInitializer
import app.mirevel.InsertAdManager
import StringDecoder.StringDecoder
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.CAdData
import com.mivono.base.call.Call
import com.mivono.base.call.DCall
import com.mivono.extension.view.dp
import com.mivono.utils.ThreadUtils
import com.heytap.msp.mobad.api.R
import com.norritro.pzds.application.App
import com.norritro.pzds.exceptions.AdException
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.ad.base.AdVideo
import com.tencent.bugly.crashreport.CrashReport
import adlistener.AdDislikeListener
import adlistener.AdEventListener
import adlistener.AdLoadListener
import org.cocos2dx.javascript.AppActivity

/**
 * Holds the state of a single ad request: fields are set by create and the setters before
 * requestAd, then read later from the loader callbacks.
 */
class AdDisplayController {
    private var activity: Activity? = null
    private var container: ViewGroup? = null
    private var dislikeListener: AdDislikeListener? = null
    private var closeCallback: Call? = null

    private var adCallback: DCall<CAdData<*>?>? = null
    private var errorCallback: DCall<String>? = null

    private var adData: CAdData<*>? = null
    private var adWidth = 0
    private var adHeight = 0

    private var renderer: BaseAdView? = null
    /**
     * Set by requestAd and passed to AppInitializer.getService when bindRenderer chooses a
     * renderer.
     */
    private var renderFlag: Boolean = false
    private var adPage: String? = null
    private var position = 0
    /**
     * Compared against the configured staticImage, fixedImage, insert and banner slot ids to
     * decide styling, insert handling and the failure label.
     */
    private var posId = 0

    companion object {
        /**
         * Stores every argument as given, nulls included; with a null activity bindRenderer does
         * nothing.
         */
        fun create(activity: Activity?, adPage: String?, position: Int, container: ViewGroup?, posId: Int, adWidth: Int, adHeight: Int): AdDisplayController {
            val controller = AdDisplayController()
            controller.activity = activity
            controller.adPage = adPage
            controller.position = position
            controller.container = container
            controller.posId = posId
            controller.adWidth = adWidth
            controller.adHeight = adHeight
            return controller
        }
    }

    /**
     * Releases the renderer and the ad before notifying the close callback, so the callback runs
     * after the ad is destroyed.
     */
    private fun handleCloseClick(v: View) {
        release()
        closeCallback?.call()
    }

    fun setErrorCallback(call: DCall<String>?): AdDisplayController {
        this.errorCallback = call
        return this
    }

    fun setAdCallback(call: DCall<CAdData<*>?>): AdDisplayController {
        this.adCallback = call
        return this
    }

    /**
     * Does nothing until an ad has been loaded or set, since adData starts null.
     */
    fun resumeAd() {
        adData?.resume()
    }

    fun setAdData(data: CAdData<*>?) {
        this.adData = data
    }

    fun getAdData(): CAdData<*>? {
        return adData
    }

    /**
     * Returns before registering anything when there is no container. The same list is passed as
     * both view lists to registerClickView.
     */
    private fun bindAdView(ad: CAdData<*>) {
        if (container == null) return
        val clickViews = mutableListOf<View?>()
        val adView = container?.findViewById<View>(R.id.ad_container)
        val adCloseView = container?.findViewById<View>(com.alimm.tanx.ui.R.id.iv_close)
        adCloseView?.run { setOnClickListener { handleCloseClick(it) } }
        // 注册可点击的view
        clickViews.add(adView)

        // 渲染view
        when (ad.renderType) {
            // Types 1 to 3 go through a renderer, 4 renders full screen, and any other type
            // renders nothing here but still gets click and listener registration.
            1, 2, 3 -> bindRenderer(ad)
            4 -> {
                val foregroundState = App.instance.foregroundState
                // Full-screen rendering needs foregroundState 1, and an AppActivity must also be
                // onFronted; otherwise the ad is skipped here and not queued, unlike in
                // renderInsertAd.
                if (foregroundState == 1) {
                    if (activity is AppActivity) {
                        if ((activity as AppActivity).onFronted) ad.renderScreen(activity)
                    } else {
                        ad.renderScreen(activity)
                    }
                }
            }
        }

        ad.registerClickView(activity, container, clickViews, clickViews)
        ad.setAdEventListener(object : AdEventListener {
            override fun onAdComplete() {
            }

            override fun onAdShow() {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + System.currentTimeMillis())
            }

            override fun onAdSkip() {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onADStatusChanged() {
            }

            override fun onAdClick(clickView: View?) {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onRenderFail() {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            // Unlike the close view's click, this notifies the close callback without calling
            // release.
            override fun onAdClose() {
                closeCallback?.call()
            }
        })

        ad.setDownLoadListener(AdDownloadListener())

        ad.setDislikeListener(object : AdDislikeListener {
            override fun onSelected(position: Int, value: String?) {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
                // Hides the container before forwarding the choice, so the slot disappears even
                // when no outer dislike listener is set.
                container?.visibility = View.GONE
                dislikeListener?.onSelected(position, value)
            }

            override fun onCancel() { }
        })
    }

    private fun onRenderDone() {

    }

    /**
     * If posId is the configured staticImage or fixedImage slot, only ad types 1007 and 1014 get a
     * white background; any other slot gets 10dp padding on all four sides.
     */
    private fun applyAdStyle(ad: CAdData<*>) {
        val commonConfig = GlobalInstance.commonConfig
        val isStaticImage = commonConfig?.adConf()?.staticImage == posId
        val isFixedImage = commonConfig?.adConf()?.fixedImage == posId
        val isImage = isStaticImage || isFixedImage
        if (isImage) {
            if (ad.adType == 1007 || ad.adType == 1014) {
                container?.setBackgroundColor(Color.WHITE)
            }
        } else {
            val padding = 10.dp.toInt()
            container?.setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * The renderer is stored in the field so release can reach it. Its close call restyles the
     * container through applyAdStyle, and its display call goes to onRenderDone.
     */
    fun bindRenderer(ad: CAdData<*>?) {
        try {
            val currentActivity = activity
            if (currentActivity != null && ad != null) {
                val renderer = AppInitializer.getService(ad.renderType, renderFlag)
                renderer?.run {
                    setCloseCall { applyAdStyle(ad) }
                    setDisplayCall { onRenderDone() }
                }
                this.renderer = renderer
                renderer?.bind(ad, currentActivity, container)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only when posId is the configured insert slot and ad is non-null. Pass isPending true
     * when replaying from the pending queue, so the controller is not queued twice.
     */
    fun renderInsertAd(isPending: Boolean, ad: CAdData<*>?) {
        val isInsert = GlobalInstance.commonConfig?.adConf()?.insert == posId
        if (!isInsert || ad == null) return
        // 是插屏类型
        val foregroundState = App.instance.foregroundState
        if (foregroundState == 1) {
            if (activity is AppActivity) {
                if ((activity as AppActivity).onFronted && !AdVideo.isLoading()) {
                    ad.renderScreen(activity)
                } else {
                    // Reached when an AppActivity is not fronted or a video is loading; the ad
                    // waits in InsertAdManager instead of being dropped.
                    if (!isPending) InsertAdManager.addPendingAd(this)
                }
            } else {
                // Outside an AppActivity a loading video drops the render with no queueing.
                // Nothing happens at all when foregroundState is not 1.
                if (!AdVideo.isLoading()) {
                    ad.renderScreen(activity)
                }
            }
        }
    }

    /**
     * Gives Java callers a no-argument overload that requests with isRenderDisplay false.
     */
    @JvmOverloads
    fun requestAd(isRenderDisplay: Boolean = false): AdDisplayController {
        // While a market review is pending no request is made and neither callback ever fires.
        if (GlobalInstance.isMarketReviewPending()) return this
        this.renderFlag = isRenderDisplay
        val configuredBuilder = BaseAdRequestConfig.Builder().setRequestPosId(posId).setGoldPostion(false)
            .setAdPage(adPage).setAdWidth(adWidth).setAdHeight(adHeight).setPosition(position)
            .setParentView(container)

        SdkAdLoader.loadInsertAd(activity, configuredBuilder.build(), object : AdLoadListener<CAdData<*>> {
            override fun onAdFail(msg: String?) {
                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                val commonConfig = GlobalInstance.commonConfig
                val isStaticImage = commonConfig?.adConf()?.staticImage == posId
                val isFixedImage = commonConfig?.adConf()?.fixedImage == posId
                val isImage = isStaticImage || isFixedImage
                // Labels the failure by slot type, checked in the order image, insert, banner,
                // then a fallback, so a posId matching several configured slots takes the first
                // match.
                val name = when {
                    isImage -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else -> {
                        val isInsert = commonConfig?.adConf()?.insert == posId
                        when {
                            isInsert -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            else -> {
                                val isBanner = commonConfig?.adConf()?.banner == posId
                                when {
                                    isBanner -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                }
                            }
                        }
                    }
                }
                //保存信息到 crash
                val exception = AdException(name, 1001, msg)
                // Code 1001 and the loader's message travel with the slot label to the crash
                // reporter.
                CrashReport.postCatchedException(exception, ThreadUtils.mainThread)

                if (errorCallback != null) ThreadUtils.runOnUiThread { errorCallback?.back(msg) }
            }

            override fun onAdLoad(ad: CAdData<*>) {
                // Stored before the destroyed check, so a later release still destroys an ad that
                // arrived after its activity died.
                setAdData(ad)
                if (activity?.isDestroyed == true) return
                // The callback is posted to the UI thread while bindAdView runs right away on the
                // current thread, so binding can happen before the callback runs.
                if (adCallback != null) ThreadUtils.runOnUiThread { adCallback?.back(ad) }
                bindAdView(ad)
            }
        })

        return this
    }

    fun setCloseCallback(call: Call?): AdDisplayController {
        this.closeCallback = call
        return this
    }

    /**
     * Fields are not cleared, so getAdData still returns the destroyed ad afterwards.
     */
    fun release() {
        renderer?.release()
        adData?.destroy()
    }
}
