/*
 * Coordinates runtime permission requests, analytics startup and device and session setup as one
 * singleton that also serves as a geo filter for LocationTracker. applyPermissions picks a flow:
 * the fixed list in requestPermissions, or a PermissionConf matched by channel and version in
 * requestConfPermissions, and on completion initPermissionModules starts analytics, location
 * tracking and device info for whatever was granted. Request results return through
 * PermissionChecker subscriptions or XXPermissions callbacks, and denials that include forced
 * permissions are asked again or sent to a settings screen. Companion flags with double-checked
 * ReentrantLocks make analytics and device-info setup run once, and pendingPermissionCheck carries
 * a deferred user-property refresh from initDeviceInfo to initSensorsData.
 */
package com.norritro.pzds.helper

import app.util.AppUtils
import app.usecase.UploadLbsUseCase
import tracking.Tracker
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import StringDecoder.StringDecoder
import com.mivono.base.call.DCall
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.hjq.permissions.XXPermissions
import com.norritro.pzds.application.App
import com.norritro.pzds.config.ProConfigs
import com.norritro.pzds.entity.CityCode
import com.norritro.pzds.entity.Permission
import com.norritro.pzds.entity.PermissionConf
import com.norritro.pzds.global.GlobalInstance
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.GlobalScope
import location.LocationTracker
import login.WxLoginHelper
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import permissions.PermissionChecker
import permissions.PermissionResult
import app.adsdk.SdkManager
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.text.split
import kotlin.text.toIntOrNull
import kotlin.text.startsWith
import kotlin.text.trim
import channel.ChannelReporter

/**
 * Private constructor plus the companion instance make this a process-wide singleton, so every
 * caller shares the same flags, lazy use case and registered location filter.
 */
class PermissionsHelper private constructor() : LocationTracker.GeoFilter {

    companion object {
        /**
         * JvmField exposes the singleton as a plain static field to Java callers.
         */
        @JvmField
        val instance: PermissionsHelper = PermissionsHelper()
        /**
         * Becomes true only after the analytics SDK has started inside initLock;
         * updateSensorsInitialized can reset it so that initSensorsData runs the startup again.
         */
        private var sensorsInitialized = false
        private val initLock = ReentrantLock()
        /**
         * Volatile so the unlocked fast-path check in initDeviceInfo sees a value written by
         * another thread under infoLock.
         */
        @Volatile
        private var infoLoaded = false
        private val infoLock = ReentrantLock()
        /**
         * Set when initDeviceInfo finds no login app or when setPendingCheck is called, and
         * cleared by initSensorsData after it refreshes the SDK user property.
         */
        private var pendingPermissionCheck = false
    }

    fun isInfoLoaded(): Boolean = infoLoaded
    fun isSensorsInitialized(): Boolean = sensorsInitialized
    /**
     * Passing false makes the next initSensorsData call configure and start the SDK again.
     */
    fun updateSensorsInitialized(value: Boolean) {
        sensorsInitialized = value
    }

    /**
     * Double-checked start: the unlocked check skips the lock once started, and the second check
     * inside the lock stops a thread that waited on it from starting the SDK twice.
     */
    fun initSensorsData() {
        if (sensorsInitialized) return
        initLock.withLock {
            if (sensorsInitialized) return
            // The constructor argument is picked by ProConfigs.isTestEnv, so test and production
            // builds start the SDK with different settings.
            val config = SAConfigOptions(
                if (ProConfigs.isTestEnv)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) else
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            config.enableLog(false)
            SensorsDataAPI.startWithConfigOptions(
                App.instance, config
            )
            // Set only after startWithConfigOptions returns; if it throws, withLock releases the
            // lock and the flag stays false, so a later call tries again.
            sensorsInitialized = true
            AnalyticsTracker.trackToggle(App.agreed)
            // A refresh requested before the SDK existed is run here once and the flag is cleared
            // so it does not repeat.
            if (pendingPermissionCheck) {
                pendingPermissionCheck = false
                SdkManager.getInstance().refreshUserProperty()
            }
            ChannelReporter.report(
                App.instance, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }


    /**
     * Starts each module only when its own permission is granted right now; the checks are
     * independent, so any mix of grants starts the matching subset. applyPermissions calls this
     * after each permission flow ends.
     */
    fun initPermissionModules(context: Context) {
        initSensorsData()
        AnalyticsTracker.trackPair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Clearing filters before adding this instance keeps repeated calls from registering
            // the same filter twice.
            LocationTracker.apply {
                clearFilters()
                addFilter(this@PermissionsHelper)
                start()
            }
        }
        // Either of the two permissions is enough for the phone info step.
        if (ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            DeviceInfo.initPhoneInfo(App.instance)
        }
        if (ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            DeviceInfo.apply {
                setContext(App.instance)
                init(App.instance)
            }
        }
    }

    /**
     * Created on first use by uploadLbs, so nothing is built until a location sync happens.
     */
    val lbsCase: UploadLbsUseCase by lazy { LbsCaseFactory() }

    /**
     * Builds the request list from a server config. Entries marked force are asked whenever not
     * granted or permanently denied. Other entries are asked at most once per two days, using a
     * timestamp in MMKV. An empty list calls successCallback at once; otherwise the result is
     * handled by handlePermissionResult.
     */
    fun requestConfPermissions(
        context: Context,
        activity: FragmentActivity,
        conf: PermissionConf,
        successCallback: () -> Unit
    ) {
        val permissionsToRequest = mutableListOf<String>()
        val checker = PermissionChecker(activity)

        val permissionRequests = HashMap<String, Permission>()

        // 添加电话权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (conf.phone.apply) {
                if (conf.phone.force) {
                    if (!checker.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                        checker.isPermanentlyDenied(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ) {
                        permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        permissionRequests[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = conf.phone
                    }
                } else {
                    val mmkv = CoreMMKV.mmkv
                    // A missing key reads as 0, so the first check always passes because the
                    // elapsed time equals the current epoch millis.
                    val lastRequestTime = mmkv.decodeLong(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0
                    )
                    val currentTime = System.currentTimeMillis()
                    // 2 * 24 * 60 * 60 * 1000 is 172,800,000 ms, which fits in Int and is widened
                    // for the Long comparison; a request at day 0 is not repeated until 48 hours
                    // later.
                    if (currentTime - lastRequestTime >= 2 * 24 * 60 * 60 * 1000) { // 2天
                        permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        permissionRequests[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = conf.phone
                        // The timestamp is stored when the permission is queued, not when it is
                        // granted, so a denial also waits out the full two days.
                        mmkv.encode(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTime
                        )
                    }
                }
            }
        }

        // 添加定位权限
        if (conf.location.apply) {
            if (conf.location.force) {
                if (!checker.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                    checker.isPermanentlyDenied(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionRequests[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = conf.location
                }
            } else {
                val mmkv = CoreMMKV.mmkv
                val lastRequestTime = mmkv.decodeLong(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0
                )
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastRequestTime >= 2 * 24 * 60 * 60 * 1000) { // 2天
                    permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionRequests[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = conf.location
                    mmkv.encode(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTime
                    )
                }
            }
        }

        // 添加存储权限
        if (conf.storage.apply) {
            // Storage covers two permissions, each checked separately and both mapped to
            // conf.storage so either can trigger the force handling.
            if (conf.storage.force) {
                if (!checker.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                    checker.isPermanentlyDenied(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionRequests[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = conf.storage
                }

                if (!checker.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                    checker.isPermanentlyDenied(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionRequests[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = conf.storage
                }
            } else {
                val mmkv = CoreMMKV.mmkv
                val lastRequestTime = mmkv.decodeLong(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0
                )
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastRequestTime >= 2 * 24 * 60 * 60 * 1000) { // 2天
                    permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionRequests[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = conf.storage

                    // In the non-forced case both storage permissions are queued together and
                    // share one timestamp.
                    permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionRequests[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = conf.storage

                    mmkv.encode(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTime
                    )
                }
            }
        }

        // 如果没有权限需要请求，直接执行成功回调
        if (permissionsToRequest.isEmpty()) {
            successCallback.invoke()
            return
        }

        // 请求权限
        try {
            // Both the error handler and the exception branch still call successCallback, so the
            // caller's flow continues even when the request itself fails.
            checker.request(*permissionsToRequest.toTypedArray())
                .subscribe(
                    { result: PermissionResult ->
                        handlePermissionResult(
                            successCallback, permissionRequests, context, activity, conf, result
                        )
                    },
                    { throwable: Throwable -> onPermissionCheckError(throwable); successCallback.invoke() }
                )
            // Runs right after subscribing, before the user answers, so it records state at
            // request time rather than the outcome.
            AnalyticsTracker.reportPermissions(context)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            successCallback.invoke()
        }
    }

    /**
     * Decides the next step from the combined result. Only permissions named in the result that
     * map to a force entry matter. With rationale it repeats the whole config request; without it
     * (permanent denial) it opens the app settings screen. In every other case successCallback
     * runs.
     */
    private fun handlePermissionResult(
        successCallback: () -> Unit,
        permissionRequests: Map<String, Permission>,
        context: Context,
        activity: FragmentActivity,
        conf: PermissionConf,
        result: PermissionResult
    ) {
        if (!result.granted) {
            if (result.rationale) {
                // names is a comma list; "a, b" splits to "a" and " b", and trim turns the second
                // into "b" so it matches the map key.
                val hasForcePermission = result.names.split(",")
                    .map { it.trim() }
                    .any { permissionRequests[it]?.force == true }

                if (hasForcePermission) {
                    // The retry goes back through requestConfPermissions, where non-forced entries
                    // were just timestamped and so fall inside their two-day window; the repeat
                    // therefore asks only for the forced ones.
                    instance.requestConfPermissions(
                        context, activity, conf, successCallback
                    )
                } else {
                    successCallback.invoke()
                }
            } else {
                val hasForcePermission = result.names.split(",")
                    .map { it.trim() }
                    .any { permissionRequests[it]?.force == true }

                if (hasForcePermission) {
                    val settingsIntent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                        data = Uri.fromParts(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.packageName, null)
                    }
                    // successCallback is not invoked on this path; the outcome arrives at the
                    // activity's result handling with request code 34.
                    activity.startActivityForResult(settingsIntent, 34)
                } else {
                    successCallback.invoke()
                }
            }
        } else {
            successCallback.invoke()
        }
    }

    private fun onPermissionCheckError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Fixed flow used before the user has agreed: up to four permissions, the first only below
     * Android Q, each queued if not granted or permanently denied. A matching vendor or flag uses
     * XXPermissions; otherwise PermissionChecker, with results going to handlePermissionState.
     */
    fun requestPermissions(context: Context, activity: FragmentActivity, successCallback: () -> Unit) {
        val permissionsToRequest = mutableListOf<String>()
        val checker = PermissionChecker(activity)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!checker.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                checker.isPermanentlyDenied(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        if (!checker.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
            checker.isPermanentlyDenied(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        if (!checker.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
            checker.isPermanentlyDenied(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        if (!checker.isGranted(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
            checker.isPermanentlyDenied(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        if (permissionsToRequest.isEmpty()) {
            successCallback.invoke()
            return
        }

        try {
            // Devices that match either GlobalInstance check use the XXPermissions library instead
            // of PermissionChecker.
            if (GlobalInstance.isFlagMatchFour() || GlobalInstance.isVendorDevice()) {
                AnalyticsTracker.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // Rechecks the queued list with XXPermissions; if that library reports all
                // granted, the request is skipped and successCallback runs directly.
                val deniedPermissions = mutableListOf<String>()
                for (permission in permissionsToRequest) {
                    if (!XXPermissions.isGranted(activity, permission)) {
                        deniedPermissions.add(permission)
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    AnalyticsTracker.trackWithLog(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    successCallback.invoke()

                } else {
                    // The request passes the full queued list, not only deniedPermissions;
                    // PermissionGrantCallback receives the context, activity and callback to
                    // continue the flow.
                    XXPermissions.with(context)
                        .permission(permissionsToRequest)
                        .request(PermissionGrantCallback(context, activity, successCallback))
                }

                // Runs synchronously after the branch above, so it fires before any permission
                // dialog result is known.
                AnalyticsTracker.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                AnalyticsTracker.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // Errors from the subscription are logged and then successCallback runs, matching
                // the behaviour of the config flow.
                checker.request(*permissionsToRequest.toTypedArray())
                    .subscribe(
                        { result: PermissionResult ->
                            handlePermissionState(
                                successCallback, context, activity, result
                            )
                        },
                        { throwable: Throwable -> onPermissionRequestError(throwable); successCallback.invoke() }
                    )

                AnalyticsTracker.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsTracker.reportPermissions(context)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            // Any exception while starting the request still lets the caller proceed.
            successCallback.invoke() // 兜底
        }
    }

    /**
     * Maps the result to the next step: granted calls successCallback, rationale runs
     * requestPermissions again from scratch, and anything else (permanent denial) also calls
     * successCallback, so unlike the config flow no settings screen is opened here.
     */
    private fun handlePermissionState(
        successCallback: () -> Unit,
        context: Context,
        activity: FragmentActivity,
        result: PermissionResult
    ) {
        when {
            result.granted -> {
                AnalyticsTracker.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successCallback.invoke()
            }

            result.rationale -> {
                AnalyticsTracker.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                instance.requestPermissions(
                    context, activity, successCallback
                )
            }

            else -> {
                AnalyticsTracker.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successCallback.invoke()
            }
        }
    }

    private fun onPermissionRequestError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Lets other code request the deferred user-property refresh that the next initSensorsData run
     * will perform.
     */
    fun setPendingCheck(value: Boolean) {
        pendingPermissionCheck = value
    }

    /**
     * Restores cached device id, brand, model and an auth header from MMKV into DeviceInfo and
     * Common.headers, then reports whether a session or the header is still missing. Null brand or
     * model become empty strings, and an empty header is still written to the header map.
     */
    fun checkDeviceInfoMissing(): Boolean {
        val mmkv = CoreMMKV.mmkv
        val deviceId = mmkv.decodeString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
        )
        DeviceInfo.setDeviceId(deviceId)
        val tmpBrand =
            mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        DeviceInfo.setBrand(tmpBrand.orEmpty())
        val tmpModel = mmkv.decodeString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
        )
        DeviceInfo.setModel(tmpModel.orEmpty())
        val authHeader = mmkv.decodeString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ""
        )
        Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            authHeader
        val sess = DeviceInfo.getSession()
        // 判断 session 和 headers 是否缺失
        return sess.isNullOrEmpty() || authHeader.isNullOrEmpty()
    }

    /**
     * Sends the session id, two fixed 0.0 values and the selected site's fields through lbsCase on
     * GlobalScope, ignoring the result; with no selectedSite those five fields are null.
     */
    fun uploadLbs() {
        val params = hashMapOf<String, Any?>(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to (GlobalInstance.sessionId ?: ""),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 0.0,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 0.0,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationTracker.selectedSite?.name,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationTracker.selectedSite?.address,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationTracker.selectedSite?.id,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationTracker.selectedSite?.phone,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationTracker.selectedSite?.city,
        )
        // The cast does not remove null values; the map is passed as built, nulls included.
        lbsCase.invoke(params as HashMap<String, Any>, GlobalScope) { }
    }

    /**
     * Top-level entry. Before agreement it runs the fixed request list; after agreement but while
     * App.logging is false it calls successCallback with no requests or module setup; otherwise it
     * picks a server PermissionConf. Every path that requests permissions runs
     * initPermissionModules before successCallback.
     */
    fun applyPermissions(
        context: Context,
        activity: FragmentActivity,
        successCallback: () -> Unit
    ) {
        if (!App.agreed) {
            requestPermissions(context, activity) {
                initPermissionModules(activity)
                successCallback()
            }
        } else if (!App.logging) {
            successCallback.invoke()
        } else {
            val configList = GlobalInstance.commonConfig?.permissions
            // First choice: an entry whose comma-separated channel list contains the device
            // channel exactly; the pieces are not trimmed, so "a, b" yields " b" and does not
            // match channel "b".
            val specificly = configList?.firstOrNull {
                DeviceInfo.getChannel() in it.channel.split(",") &&
                        AppUtils.compareVersions(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.version) != -1
            }
            // Second choice: an entry with a specific channel marker, matched when the device
            // channel starts with a given prefix.
            val prefixMatch = specificly ?: configList?.firstOrNull {
                it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) &&
                        DeviceInfo.getChannel()
                            .startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
                        AppUtils.compareVersions(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.version) != -1
            }
            // Last choice: an entry with another channel marker. Every tier accepts an entry
            // unless compareVersions returns -1 against its version.
            val fallback = prefixMatch ?: configList?.firstOrNull {
                it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) &&
                        AppUtils.compareVersions(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.version) != -1
            }

            if (fallback != null) {
                requestConfPermissions(context, activity, fallback) {
                    initPermissionModules(activity)
                    successCallback()
                }
            } else {
                // With no matching config nothing is requested, but modules for already-granted
                // permissions still start.
                initPermissionModules(activity)
                successCallback()
            }
        }
    }

    /**
     * Runs for each location fix and returns true on every path, so it never excludes a fix; its
     * real work is a once-per-day sync. The day is Calendar.DAY_OF_YEAR (1 to 366) in the default
     * time zone, and it is compared with a value saved in MMKV.
     */
    override fun matches(
        latitude: Double,
        longitude: Double,
        address: String?,
        isSuccess: Boolean
    ): Boolean {
        val dayOfYear =
            Calendar.getInstance(Locale.CHINA)[Calendar.DAY_OF_YEAR]

        val raw = GlobalInstance.authHeader
        // With no auth header the sync is skipped without recording the day, so a later fix after
        // login can still sync today.
        if (raw.isNullOrEmpty()) return true

        val mmkv = CoreMMKV.mmkv
        val hasSyncedSession =
            mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) == dayOfYear
        if (!hasSyncedSession) {
            // A null address leaves the header and city code untouched, yet the day is still
            // recorded and the upload still runs.
            if (address != null) {
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = address
                sendCityCode(address)
            }
            // The day is stored before uploadLbs, so a failed upload is not retried until the day
            // changes.
            mmkv.encode(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), dayOfYear
            )
            uploadLbs()
        }

        return true
    }

    /**
     * Starts the login helper when it reports itself installed, bridging its result to call
     * through DCallAdapter; otherwise answers "" at once. A null call gets no answer.
     */
    fun requestAuthorization(context: Context, call: DCall<String?>?) {
        if (WxLoginHelper.isInstalled(context)) {
            WxLoginHelper.login(context, DCallAdapter(call))
        } else {
            call?.back("")
        }
    }

    /**
     * Parses the string as an Int code for the Cocos bridge: "310000" becomes 310000, and null or
     * "abc" becomes 0.
     */
    fun sendCityCode(cityCode: String?) {
        val result = CityCode(cityCode?.toIntOrNull() ?: 0)
        NativeCallCocosBridge.CallbackFunction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).callback(result)
    }

    /**
     * Sends one device report to Tracker built from session, channel, auth header, system and
     * device fields; a missing header entry turns into the text "null" through toString on a null
     * value.
     */
    fun reportDeviceInfo() {
        Tracker.instance().report(
            GlobalInstance.sessionId,
            DeviceInfo.getChannel(),
            GlobalInstance.authHeader ?: "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            Build.VERSION.SDK_INT.toString(),
            ProConfigs.noAdEnvs,
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString(),
            DeviceInfo.getModel(),
            Build.BRAND,
            DeviceInfo.getVersion(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
           App.instance.applicationContext
            )

    }

     /**
      * Loads device info and session once. Later calls copy the MMKV session into both headers and
      * params, answer call with it, then report device info. The first call sets up DeviceInfo and
      * then either starts login or answers "" and marks pendingPermissionCheck.
      */
     fun initDeviceInfo(context: Context?=null,call: DCall<String?>? = null) {
        // A null context skips DeviceInfo.init here, and the same null is then passed to
        // WxLoginHelper.isInstalled.
        context?.let{DeviceInfo.init(it)}

        if (infoLoaded) {
            val sessionId = CoreMMKV.mmkv
                .decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = sessionId
            Common.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = sessionId
            call?.back(sessionId)

            reportDeviceInfo()
            return
        }

        // Second check under infoLock so only one thread runs the setup; others waiting on the
        // lock take the cached path once it finishes.
        infoLock.withLock {
            if (infoLoaded) {
                val sessionId = CoreMMKV.mmkv
                    .decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = sessionId
                Common.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = sessionId
                call?.back(sessionId)

                reportDeviceInfo()
                return
            }

            // Setup uses the application instance regardless of the context passed in.
            DeviceInfo.setup(App.instance)

            if (!WxLoginHelper.isInstalled(context)) {
                call?.back("")
                // With no login app, the deferred user-property refresh is left for
                // initSensorsData to perform.
                pendingPermissionCheck = true
            } else {
                WxLoginHelper.login(context, TokenSaveCallback(call))
            }

            // Set once login has been started, not when it completes, and also when there is no
            // login app; later calls then read whatever session MMKV holds, possibly "".
            infoLoaded = true
        }

    }

}
