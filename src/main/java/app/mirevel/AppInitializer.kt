/*
 * Starts the ad SDK and keeps its user data current. initIfNeeded calls initialize only when
 * isReady finds no SDK context or user property. initialize picks a permission entry for the
 * device channel and calls initSdk with one of two callbacks. It then pushes a UserProperty built
 * from device and session data, and registers per-network app ids from the ad config. updateUserId
 * refreshes the user id on an existing property, or runs a full initialize when there is none.
 * getService and createService map an integer type to an ad view.
 */
package app.mirevel

import app.adsdk.SdkManager
import analytics.AnalyticsTracker
import app.callback.SdkInitCallback
import com.norritro.pzds.common.utils.LogM
import StringDecoder.StringDecoder
import tracker.PermissionReporter
import app.util.AppUtils
import ads.nativeview.BaseAdView
import ads.nativeview.DrawAdRenderer
import ads.nativeview.NativeAdRenderer
import ads.nativeview.NativeAdView
import ads.nativeview.TemplateAdRenderer
import com.coohua.adsdkgroup.hit.UserProperty
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.norritro.pzds.application.App
import com.norritro.pzds.config.ProConfigs
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.security.BytedanceSecurity
import com.tencent.bugly.crashreport.CrashReport

/**
 * 初始化配置
 * - 判断是否需要初始化
 */
object AppInitializer {

    /**
     * Readiness needs both an SDK context and a user property, so once initialize has set both,
     * later calls only log.
     */
    fun initIfNeeded(isColdBoot: Boolean, source: String) {
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source)
        if (!isReady()) {
            initialize(isColdBoot, source)
        }
    }

    /**
     * isColdBoot defaults to true and is only forwarded into the UserProperty. The two try blocks
     * are separate, so a failure during SDK or user property setup does not stop the network id
     * registration. PermissionReporter.report runs after both blocks either way. Nothing runs
     * while GlobalInstance.isMarketReviewPending() is true.
     */
    fun initialize(isColdBoot: Boolean = true, source: String) {
        if (GlobalInstance.isMarketReviewPending()) {
            return
        }

        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source)
        // hitChannel is false when the config is missing, when it has no channel list, or when the
        // list lacks the device channel.
        val hitChannel = GlobalInstance.commonConfig?.channels?.let {
            it.contains(DeviceInfo.getChannel())
        } ?: false
        val permissionList = GlobalInstance.commonConfig?.permissions
        // 依次按渠道列表、渠道前缀、指定渠道查找版本满足要求的权限配置
        val permissions =
            permissionList?.firstOrNull {
                // The entry's channel field is split on commas, so a value of "a,b" matches device
                // channel "b". Any compareVersions result other than -1 satisfies the entry's
                // version. Within each pass the first match wins, and a later pass runs only when
                // the earlier one found nothing. permissions stays null when all three passes miss
                // or the list is null.
                it.channel.split(
                    ','
                ).contains(
                    DeviceInfo.getChannel()
                ) && AppUtils.compareVersions(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    it.version
                ) != -1
            } ?: permissionList
                ?.firstOrNull {
                    (it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && DeviceInfo.getChannel().startsWith(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                            && AppUtils.compareVersions(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it.version
                    ) != -1)
                }
            ?: permissionList
                ?.firstOrNull {
                    it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && AppUtils.compareVersions(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it.version
                    ) != -1
                }
        // The stored value is read with the current request header as its default, and an empty
        // string is used when that header is absent.
        val oaid =
            CoreMMKV.mmkv.decodeString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]?.toString() ?: ""
            )
        try {
            // Because && binds tighter than ||, this branch runs when the device model matches, or
            // when a permission entry was found and App.agreed is true. Otherwise the SDK is still
            // initialized; only the callback passed differs.
            if (GlobalInstance.isDeviceModelMatch() || permissions != null && App.agreed
            ) {
                SdkManager.getInstance()
                    .initSdk(
                        App.instance.applicationContext,
                        App.instance,
                        GlobalInstance.authHeader,
                        ProConfigs.appId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        hitChannel,
                        true, OaidCallback(oaid)
                    )
            } else {
                SdkManager.getInstance()
                    .initSdk(
                        App.instance.applicationContext,
                        App.instance,
                        GlobalInstance.authHeader,
                        ProConfigs.appId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        hitChannel,
                        true, UserCallback(oaid)
                    )
            }

            SdkManager.getInstance().setTestEnv(ProConfigs.isTestEnv)
            // Ad logging is on when either flag is set, so a test environment always logs.
            AnalyticsTracker.debug = ProConfigs.isAdLog || ProConfigs.isTestEnv

            AnalyticsTracker.trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(97, -32, 113, 15, 67, -118, -21, 46)
                ) + GlobalInstance.sessionId
            )

            // A sessionId that does not parse as a Long becomes user id 0. Location is fixed at
            // (0.0, 0.0), and region filtering is turned off.
            val user =
                UserProperty.Builder().setAppid(ProConfigs.appId).setOaid(oaid)
                    .setMac_Address(
                        DeviceInfo.macAddress()
                    )
                    .setUserid(
                        GlobalInstance.sessionId.toLongOrNull() ?: 0L
                    ).setActiveChannel(
                        DeviceInfo.getChannel()
                    ).setAnonymous(GlobalInstance.needsWxLogin())
                    .setFilterRegion(false).setIsColdBoot(isColdBoot)
                    .setVestPackge(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setProduct(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setLocation(arrayOf(0.0, 0.0)).build()
            SdkManager.getInstance().updateUserProperty(user)
        } catch (e: Exception) {
            e.printStackTrace()
            // The report wraps a message built from a prefix plus the exception's toString. The
            // original exception is not attached as the cause, so its stack trace is only printed
            // locally.
            CrashReport.postCatchedException(RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e))
        }
        try {
            // Each network id is applied only when present. An exception in one step skips the
            // steps after it in this block.
            GlobalInstance.commonConfig?.adConf()?.gdtAppId?.let {
                LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                SdkManager.getInstance().setGdtAppId(it)
            }
            GlobalInstance.commonConfig?.adConf()?.ksAppId?.let {
                LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                SdkManager.getInstance().setKsAppId(it)
            }
            GlobalInstance.commonConfig?.adConf()?.ttAppId?.let {
                LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                SdkManager.getInstance().initTt(it, InitCallback())
                // The listener is registered before BytedanceSecurity.initialize, and both happen
                // only when a tt app id is configured.
                BytedanceSecurity.registerListener()
                BytedanceSecurity.initialize(BaseApplication.instance)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(
                RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e),
                ThreadUtils.mainThread
            )
        }
        PermissionReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Unlike initialize, failures here are only printed and never posted to Bugly.
     */
    fun updateUserId(source: String) {
        if (GlobalInstance.isMarketReviewPending()) {
            return
        }
        try {
            val userProperty = SdkManager.getInstance().getUserProperty()
            if (userProperty == null) {
                // With no property yet, a full initialize runs, and isColdBoot takes its default
                // of true.
                initialize(source = source)
            } else {
                userProperty.setUserid(
                    GlobalInstance.sessionId.toLongOrNull() ?: 0L
                )
                SdkManager.getInstance().updateUserProperty(userProperty)
                // The SDK user id is set from authHeader, while the property's user id comes from
                // the parsed sessionId.
                SdkManager.getInstance().setUserId(
                    GlobalInstance.authHeader
                )
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    fun isReady(): Boolean {
        val uContext = SdkManager.getInstance().getContext()
        val uProperty = SdkManager.getInstance().getUserProperty()
        return uContext != null && uProperty != null
    }

    class InitCallback : SdkInitCallback {
        /**
         * The success flag is ignored; only onFailed produces a log line.
         */
        override fun onResult(success: Boolean) {
        }

        override fun onFailed(reason: String) {
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    }

    @JvmOverloads
    fun getService(type: Int, native: Boolean): BaseAdView? {
        // A null from createService, meaning any type outside 1 to 3, shows a toast and tracks an
        // event, and the caller still receives null.
        return createService(type, native).also {
            if (it == null) {
                Toast.show(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    fun createService(type: Int, native: Boolean): BaseAdView? {
        // For type 1, native chooses the view: true yields NativeAdRenderer and false yields
        // NativeAdView. Types 2 and 3 ignore native, so createService(2, true) returns a
        // DrawAdRenderer.
        return when (type) {
            1 -> {
                if (native) NativeAdRenderer() else NativeAdView()
            }

            2 -> DrawAdRenderer()
            3 -> TemplateAdRenderer()
            else -> null
        }
    }
}
