package com.norritro.pzds.helper.ad.base

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import app.mirevel.AppInitializer
import app.mirevel.InsertAdManager

import appstate.AppState

import StringDecoder.StringDecoder

import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.mivono.base.call.Call
import com.mivono.base.call.DCall
import com.mivono.utils.SpanUtils
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.norritro.pzds.config.ProConfigs
import com.norritro.pzds.exceptions.AdException
import com.norritro.pzds.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport

import ad.VideoCompleteHandler

import kotlin.random.Random

import adlistener.AdLoadListener
import adlistener.RewardAdListener

import org.cocos2dx.javascript.AppActivityObserver

/**
 * Runs one rewarded video request, from a tap through to the reward or error callback. A caller
 * builds an instance with create, may attach an error callback, then calls show. show turns the
 * request away when app state is unavailable, a request is still loading or the three-second
 * cooldown is running, and short-cuts it in the mock, review-pending and no-ad modes; otherwise it
 * calls loadAd. loadAd builds the SDK request config, sets the loading flag and hands a listener
 * to SdkAdLoader, and a render type 1 ad is shown with a reward listener that reports to
 * completeListener on close only if onReward fired. The loading flag, last request time and last
 * reward time live in the companion object, so every instance shares them.
 */
class AdVideo {


    /**
     * Set by create; loadAd returns null while it is null, and the mock dialog path dereferences
     * it with !!.
     */
    private var activity: Activity? = null
    /**
     * Receives failure text for a failed load, a late arrival, the cooldown, a dismissed mock
     * dialog or an ad closed without reward.
     */
    private var errorCallback: DCall<String>? = null
    /**
     * Notified on the UI thread with each ad that arrives within the timeout, before any render
     * type check.
     */
    private var videoCallback: DCall<CAdVideoData<*>>? = null
    /**
     * Cancelled, if set, when show is refused by the cooldown.
     */
    private var cancelCall: Call? = null


    // 增励视频开始加载时间
    private var loadStartTime: Long = 0L

    /**
     * Cleared in onAdShow and set in onReward, then read in onAdClose to choose between the reward
     * and error callbacks; volatile so a write from one SDK callback is visible to the close
     * callback whatever thread each runs on.
     */
    @Volatile
    private var rewarded = false

    /**
     * Returns this so it can be chained after create.
     */
    fun setErrorCallback(errorCallback: DCall<String>?): AdVideo {
        this.errorCallback = errorCallback
        return this
    }

    /**
     * Gets the result: 100 from the mock dialog, a random 10 to 99 when ads are skipped, or the
     * eCPM and ids from a rewarded close.
     */
    private var completeListener: VideoCompleteHandler? = null
    /**
     * Segments of the toast shown before loading, each with text, a color string and whether a
     * line break comes first.
     */
    private var tips: TipList? = null
    /**
     * position, adPage and requestPosId are only passed into the request config in loadAd.
     */
    private var position: Int = 0
    private var adPage: String? = null


    private var requestPosId: Int = 0

    /**
     * 展示看视频广告
     */
    fun show(): AdVideo? {
        // An unavailable app state only shows a toast; no callback runs.
        if (!AppState.getInstance().isAvailable()) {
            Toast.longToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return this
        }
        // A loading flag blocks a new request until timeOut has passed since lastRequestTime,
        // after which it is treated as stale and cleared. Example: with a 5000 ms timeout, a tap
        // 6000 ms after the request goes on, while a tap at 2000 ms only shows a toast.
        if (loading) {
            if ((System.currentTimeMillis() - lastRequestTime) >= timeOut) {
                loading = false
            } else {
                Toast.longToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return this
            }
        }

        // Mock mode shows a two-button dialog instead of an ad: the positive button reports
        // completion with 100, the negative one reports an error.
        if (ProConfigs.mockVideo) {
            //使用模拟的广告展示
            AlertDialog.Builder(activity!!)
                .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setPositiveButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { di: DialogInterface, i: Int ->
                    completeListener?.videoComplete(100)
                }
                .setNegativeButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { di: DialogInterface, i: Int ->
                    errorCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                .create()
                .show()
            return this
        }
        //在审核期间 或者 开启关闭广告的模式 都直接跳过视频的播放
        if (GlobalInstance.isMarketReviewPending() || ProConfigs.noAd) {
            completeListener?.videoComplete(Random.nextInt(10, 100))
            return this
        }

        // 距上次看完视频不足 3 秒时不再加载广告
        val currentTime = System.currentTimeMillis()
        // lastAttemptTime is only set after a rewarded close or by setLastAttemptTime, so 0 means
        // the cooldown does not apply.
        val timeSinceLastAttempt = currentTime - lastAttemptTime
        if (lastAttemptTime != 0L && timeSinceLastAttempt <= 3000) {
            // Integer division floors the elapsed seconds. Example: 1800 ms since the last reward
            // gives 3 - 1 = 2; exactly 3000 ms still counts as inside the cooldown and gives 0.
            val remainSeconds =
                3 - (timeSinceLastAttempt / 1000) // 计算剩余的秒数，除法结果向下取整，丢掉小数部分
            Toast.longToast(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainSeconds +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // 调用错误回调，通知广告加载失败，便于处理
            errorCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Inside the cooldown, the refusal reports an error and cancels cancelCall, and show
            // returns this without loading.
            cancelCall?.cancel()
        } else {
            // 用 tips 拼出提示文字并显示 Toast
            tips?.let { tips ->
                AppActivityObserver.cocosActivity?.tvToast?.let { tvToast ->
                    SpanUtils.with(tvToast).apply {
                        // Each segment is appended after an optional line break and colored with
                        // its color string, which Color.parseColor must accept or it throws
                        // IllegalArgumentException.
                        tips.forEach {
                            if (it.newline) {
                                append("\n")
                            }
                            append(it.content)
                            setForegroundColor(Color.parseColor(it.color))
                        }
                    }.create()
                    // The toast appears only when both tips and the activity's tvToast exist;
                    // loading goes on either way.
                    Toast.showView(tvToast)
                }
            }
            // loadAd returns null when no activity is set, which is the only way show returns
            // null.
            return loadAd(null)
        }
        return this
    }

    /**
     * 加载广告
     */
    fun loadAd(container: ViewGroup?): AdVideo? {
        // Without an activity nothing is requested and the loading flag is left as it was.
        activity ?: return null
        //设置请求配置
        val config = BaseAdRequestConfig.Builder()
            .setRequestPosId(requestPosId)
            .setGoldPostion(false)
            .setAdPage(adPage)
            .setPosition(position)
            .build()

        // Set before the request so another show within timeOut is refused; cleared by a failure,
        // a late arrival or the ad closing.
        loading = true
        Log.e(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppInitializer.isReady())

        // loadStartTime belongs to this instance and times this request's arrival; lastRequestTime
        // is shared and drives the stale-flag check in show.
        loadStartTime = System.currentTimeMillis()
        lastRequestTime = loadStartTime

        SdkAdLoader
            .loadVideo(activity!!, config, object : AdLoadListener<CAdVideoData<*>> {
                // Reports the failure to Bugly as an AdException with code 1000, posts the SDK
                // message to errorCallback on the UI thread, then clears loading.
                override fun onAdFail(fail: String?) {
                    Log.e(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    CrashReport.postCatchedException(
                        AdException(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            1000, fail
                        ), ThreadUtils.mainThread
                    )
                    if (errorCallback != null) {
                        ThreadUtils.runOnUiThread { errorCallback?.back(fail) }
                    }
                    loading = false
                }


                override fun onAdLoad(data: CAdVideoData<*>) {
                    //  判断超时
                    if ((System.currentTimeMillis() - loadStartTime) > timeOut) {
                        errorCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        Log.e(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        loading = false
                        return
                    }
                    if (videoCallback != null) {
                        ThreadUtils.runOnUiThread { videoCallback?.back(data) }
                    }
                    Log.e(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.adType
                    )
                    // Only render type 1 is shown here; any other type goes to videoCallback
                    // alone, and loading stays set until show finds it stale.
                    if (data.renderType == 1) {  //直接拉起原生视频
                        data.showAd(activity)
                        // Reward state is tracked across these callbacks: onAdShow resets it,
                        // onReward sets it and onAdClose acts on it.
                        data.setRewardAdListener(object : RewardAdListener {
                            override fun onAdShow() {
                                rewarded = false
                            }

                            override fun onReward() {
                                Log.e(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                rewarded = true
                            }

                            override fun onVideoComplete() {
                            }

                            override fun onAdClick(view: View?) {
                            }

                            override fun onAdClose() {
                                Log.e(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                loading = false
                                // On a rewarded close the listener gets the eCPM truncated to Int,
                                // the app state code and the ad's config ids, the cooldown clock
                                // starts and the skip count is raised. If rewarded but
                                // completeListener is null, neither callback runs.
                                if (completeListener != null && rewarded) {
                                    completeListener?.videoComplete(
                                        data.ecpm.toInt(),
                                        AppState.getInstance().code,
                                        data.config.adid,
                                        data.config.hid
                                    )
                                    lastAttemptTime = System.currentTimeMillis()
                                    InsertAdManager.incrementSkipCount()
                                } else if (!rewarded) {
                                    errorCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                            }

                            // The download callbacks only log and change no state.
                            override fun onDownloadFinished() {
                                Log.e(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }

                            override fun onInstalled() {
                                Log.e(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }

                            override fun onDownloadStart() {
                                Log.e(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }

                            override fun onDownloadProgress(total: Long, current: Long) {
                                Log.e(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }

                            override fun onDownloadFail() {
                                Log.e(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }
                        })
                    }
                }

            })

        return this
    }

    companion object {
        /**
         * Shared by every instance, so one loading request blocks show on all of them; setLoading
         * lets outside code override it.
         */
        private var loading = false

        fun isLoading(): Boolean {
            return loading
        }

        fun setLoading(isLoading: Boolean) {
            loading = isLoading
        }

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Read from commonConfig on first access and then fixed for the life of the process; falls
         * back to 5000 ms when the config or its value is null.
         */
        val timeOut: Long by lazy {
            GlobalInstance.commonConfig?.videoTimeout ?: 5000L
        }

        /**
         * Forces that first read when the companion is initialised, so the value comes from
         * whatever commonConfig holds at that moment.
         */
        init {
            // 类加载时先读取一次超时配置
            timeOut
        }

        // 最后一次请求广告时间
        private var lastRequestTime: Long = 0

        /**
         * Time of the last rewarded close, used for the three-second cooldown in show;
         * setLastAttemptTime can set or reset it.
         */
        private var lastAttemptTime: Long = 0
        fun setLastAttemptTime(time: Long) {
            lastAttemptTime = time
        }


        /**
         * Fills every request field; errorCallback is attached afterwards through
         * setErrorCallback.
         */
        fun create(
            activity: Activity,
            adPage: String,
            position: Int,
            videoCallback: VideoCompleteHandler?,
            requestPosId: Int,
            tips: TipList?
        ): AdVideo {
            return AdVideo().apply {
                this.adPage = adPage
                this.requestPosId = requestPosId
                this.activity = activity
                this.position = position
                this.completeListener = videoCallback
                this.tips = tips
            }
        }

    }
}
