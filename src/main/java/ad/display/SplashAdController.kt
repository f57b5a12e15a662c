/*
 * Loads a splash ad by one of two paths and passes its outcome to the caller's callbacks and
 * listener. The Factory stores the activity, position id, style, container, timeout and listener,
 * and the two setters attach the success and error callbacks and return the same instance for
 * chaining. show() reads the strategy id from AdConfigData: 3 takes the insert-ad path through
 * AdDisplayController, 0 to 2 load through SdkAdLoader, and any other value loads nothing.
 * Callbacks and listener are read only when load events fire, so they must be set before those
 * events arrive.
 */
package ad.display

import ad.AdEventListener
import android.app.Activity
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.mirevel.AppInitializer
import app.mirevel.InsertAdManager
import com.coohua.adsdkgroup.config.AdConfigData
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.mivono.base.call.DCall
import com.mivono.data_core.share.CoreMMKV
import com.mivono.utils.ThreadUtils
import com.norritro.pzds.application.App
import com.norritro.pzds.entity.CommonConfig
import com.norritro.pzds.exceptions.AdException
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.PermissionsHelper
import com.tencent.bugly.crashreport.CrashReport
import StringDecoder.StringDecoder
import adlistener.AdLoadListener
import adcallback.AdSplashListener
import analytics.AnalyticsTracker

/**
 * 统一封装开屏广告的创建逻辑。
 */
class SplashAdController {

    /**
     * Set by create; the insert path dereferences it with !!.
     */
    private var activity: Activity? = null
    private var posId: String? = null
    /**
     * Gets the failure message on the SDK path, but on the insert path it fires when the ad
     * closes.
     */
    private var errorCallback: DCall<String>? = null
    /**
     * Gets the loaded data on the SDK path and null on the insert path.
     */
    private var successCallback: DCall<CAdSplashData<*>>? = null
    private var container: ViewGroup? = null
    private var style: Int = 0
    /**
     * Used only by the SDK loader; the insert path passes its own fixed values.
     */
    private var timeoutMs: Int = 0

    /**
     * Notified only on the SDK path, where skip, time-over and render error all end as onAdClose.
     */
    private var listener: AdEventListener? = null

    companion object Factory {
        fun create(
            activity: Activity,
            posId: String?,
            style: Int,
            container: ViewGroup?,
            timeoutMs: Int,
            listener: AdEventListener?
        ): SplashAdController = SplashAdController().apply {
            this.activity = activity
            this.posId = posId
            this.style = style
            this.container = container
            this.timeoutMs = timeoutMs
            this.listener = listener
        }

    }


    /**
     * Returns this in every case, so a strategy id outside 0 to 3 leaves the caller with no
     * callback at all.
     */
    fun show(): SplashAdController {
        val strategy = AdConfigData.getInstance().strategyId
        if (strategy == 3) {
            showInsertAdSplash()
        } else if (strategy == 0 || strategy == 1 || strategy == 2) {
            SdkAdLoader.loadSplash(activity, timeoutMs, false,
                posId, style, object : AdLoadListener<CAdSplashData<*>> {

                    override fun onAdLoad(adData: CAdSplashData<*>) {
                        // Runs before the splash listener is attached and before rendering, so the
                        // caller gets the data even when nothing is drawn.
                        successCallback?.back(adData)
                        adData.setSplashAdListener(object : AdSplashListener {
                            override fun onAdClicked() {
                            }

                            override fun onAdSkip() {
                                AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                listener?.onAdClose()

                            }

                            override fun onAdTimeOver() {
                                AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                listener?.onAdClose()

                            }

                            override fun onAdShow() {
                                listener?.onAdShow()
                            }

                            override fun onError(message: String?) {
                                AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                listener?.onAdClose()

                            }

                        })

                        // With no container the ad is loaded and reported but never rendered.
                        container?.let {
                            adData.renderSplash(activity, it)
                        }
                    }

                    // Each failure is tracked, reported to crash reporting as an AdException with
                    // code 1001 carrying the message, then handed to errorCallback; the listener
                    // is not told.
                    override fun onAdFail(message: String?) {
                        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        CrashReport.postCatchedException(
                            AdException(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1001, message),
                            ThreadUtils.thread
                        )
                        errorCallback?.back(message)
                    }

                })
        }
        return this
    }

    private fun showInsertAdSplash() {
        // Runs loadSpareAd one second later on the main looper whatever the outcome of this
        // request.
        val mainHandler = Handler(activity!!.getMainLooper())
        mainHandler.postDelayed(
            Runnable { this.loadSpareAd() },
            1000
        )

        // Restores CommonConfig from MMKV only when pendingMode is not 1 and no config is held
        // yet.
        if (App.instance.pendingMode != 1) {
            if (GlobalInstance.commonConfig == null) {
                CoreMMKV.mmkv.decodeParcelable<CommonConfig?>(
                    CommonConfig::class.java.name,
                    CommonConfig::class.java
                )?.let { GlobalInstance.commonConfig = it }
            }
        }
        val instance = PermissionsHelper.instance
        // Permissions are asked only when the activity is a FragmentActivity, and the empty
        // completion ignores the result.
        if (instance.checkDeviceInfoMissing()) {
            (activity as? FragmentActivity)?.let { instance.requestPermissions(it, it) {} }
        }

        var adApi: AdDisplayController? = null
        // Without config, initialization is posted to the main queue and runs later; otherwise it
        // runs inline.
        if (GlobalInstance.commonConfig == null) {
            Handler(activity!!.getMainLooper()).post(
                Runnable {
                    AppInitializer.initIfNeeded(
                        false,
                        activity!!.javaClass.name
                    )
                })
        } else {
            AppInitializer.initIfNeeded(
                false,
                activity!!.javaClass.name
            )
        }


        val api = AdDisplayController.create(
            activity,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            container,
            GlobalInstance.commonConfig!!.adConf()!!.insert!!,
            350, 650
        )
        api.setAdCallback { ad ->
            successCallback?.back(null)
        }
        // The lambda reads the variable adApi when it fires, not when it is created, so it sees
        // the assignment made after requestAd.
        api.setErrorCallback { e -> this.closeOnError(adApi, e) }
        // Closing the insert ad signals through errorCallback, while insert errors only release
        // the controller.
        api.setCloseCallback {
            errorCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        api.requestAd(false)
        // 加载发起后才记录，出错回调据此释放广告
        adApi = api

        InsertAdManager.resetShownCount()
    }


    /**
     * Passing null clears the callback.
     */
    fun setSuccessCallback(successCallback: DCall<CAdSplashData<*>>?): SplashAdController {
        this.successCallback = successCallback
        return this
    }



    fun setErrorCallback(callback: DCall<String>?): SplashAdController {
        this.errorCallback = callback
        return this
    }
    private fun loadSpareAd() {
        InsertAdManager.runPendingAds()
    }

    /**
     * With a null ref it only logs; string concatenation turns a null e into the text null.
     */
    private fun closeOnError(ref: AdDisplayController?, e: String?) {
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e)
        ref?.release()
    }
}
