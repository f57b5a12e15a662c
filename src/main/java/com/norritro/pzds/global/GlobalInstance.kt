/*
 * Holds process-wide session and configuration state in a lifecycle-observing singleton. On
 * ON_CREATE it initializes the database, MMKV store, shared request headers, device info and
 * download library, then restores the auth header, current user and common config from MMKV. The
 * auth header is mirrored into Common.headers and split to derive sessionId, so updateAuthHeader
 * keeps all three in step. Lazily built use cases wrap user and config access, and boolean
 * predicates combine device, config and agreement state. ON_DESTROY clears only the in-memory user
 * and config.
 */
package com.norritro.pzds.global

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.domain.BaseRepositoryImpl
import app.domain.SettingsPrefs
import com.arialyy.aria.core.Aria
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.norritro.pzds.application.App
import com.norritro.pzds.business.market.video.VideoCacheManager
import com.norritro.pzds.config.ProConfigs
import com.norritro.pzds.entity.CommonConfig
import com.norritro.pzds.entity.User
import StringDecoder.StringDecoder
import com.norritro.pzds.common.utils.LogM

object GlobalInstance : LifecycleObserver {

    val appEntitiesRepository: BaseRepositoryImpl by lazy { BaseRepositoryImpl() }

    /**
     * The private setter routes writes through updateAuthHeader, so Common.headers and sessionId
     * follow this value.
     */
    var authHeader: String? = null
        private set

    /**
     * Keeps its previous value when a new header has no '-' separator, and logout does not clear
     * it.
     */
    var sessionId: String = ""
        private set

    var currentUser: User? = null

    val userQueryCase: UserQueryCase by lazy {
        UserQueryCase(appEntitiesRepository)
    }

    val userInsertOrUpdateCase: UserInsertOrUpdateCase by lazy {
        UserInsertOrUpdateCase()
    }

    val userDeleteCase: UserDeleteCase by lazy {
        UserDeleteCase()
    }

    fun needsWxLogin(): Boolean = currentUser == null || currentUser?.isAnonymous == true
            || currentUser?.wxCode.isNullOrEmpty()

    /**
     * Both comparisons ignore case, so manufacturer or brand values match regardless of
     * capitalization.
     */
    fun isVendorDevice(): Boolean = Build.MANUFACTURER.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            || Build.BRAND.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)

    /**
     * A null commonConfig passes the first test, so until loadCommonConfig runs, only App.agreed
     * and the model check decide the result.
     */
    fun isNotMarketReviewMode(): Boolean = commonConfig?.marketReview != false
            && !App.agreed
            && !isDeviceModelMatch()

    /**
     * Null handling is the reverse of isNotMarketReviewMode: a null config fails the first test,
     * so the result then rests on App.agreed and the two checks after it.
     */
    fun isMarketReviewPending(): Boolean = commonConfig?.marketReview == false || (App.agreed
            && !isInProConfigAltList() && !isFlagMatchFive())


    val configQueryCase: ConfigQueryCase by lazy {
        ConfigQueryCase(appEntitiesRepository)
    }

    val configInsertOrUpdateCase: ConfigInsertOrUpdateCase by lazy {
        ConfigInsertOrUpdateCase()
    }

    fun isFlagMatchOne(): Boolean =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isFlagMatchTwo(): Boolean =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isFlagMatchThree(): Boolean =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isFlagMatchFour(): Boolean =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isFlagMatchFive(): Boolean =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isFlagMatchSix(): Boolean =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isFlagMatchSeven(): Boolean =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isDeviceModelMatch(): Boolean = DeviceInfo.getModel() == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Volatile so values written by loadCommonConfig or onTerminate are seen by other threads that
     * read the predicates.
     */
    @Volatile
    var commonConfig: CommonConfig? = null

    fun isProConfigListed(): Boolean = StringDecoder.decode(byteArrayOf(), byteArrayOf()) in ProConfigs.envsB

    fun isInProConfigAltList(): Boolean = StringDecoder.decode(byteArrayOf(), byteArrayOf()) in ProConfigs.envsA

    fun isRestrictedRegion(): Boolean = isProConfigListed() || isInProConfigAltList()
            || isFlagMatchFive() || isFlagMatchSeven()

    /**
     * The stored user record is deleted through the use case, and a failure is only printed, not
     * rethrown.
     */
    fun logout() {
        updateAuthHeader(null)
        currentUser = null
        userDeleteCase.invoke(User::class.java.name) { it.fold({ it.printStackTrace() }, {}) }
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    /**
     * A non-null header is written into Common.headers and parsed for sessionId. A null header
     * removes that entry and leaves sessionId unchanged.
     */
    fun updateAuthHeader(header: String?) {
        authHeader = header
        header?.let {
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = it
            // The session id is the second part of the header value
            try {
                // Example: "abc-123-x" splits into ["abc","123","x"], so sessionId becomes "123".
                // A plain "abc" throws IndexOutOfBoundsException, which is caught and printed.
                sessionId = it.split('-')[1]
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        } ?: Common.headers.remove(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * An absent MMKV entry is turned into an empty string before GsonHelper parses it.
     */
    fun loadCurrentUser() {
        currentUser = GsonHelper.toEntity(
                CoreMMKV.mmkv.decodeString(User::class.java.name, null).orEmpty(),
                User::class.java
        )
    }

    fun loadCommonConfig() {
        commonConfig = CoreMMKV.mmkv.decodeParcelable(
                CommonConfig::class.java.name,
                CommonConfig::class.java
        )
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + commonConfig)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onInit() {
        // The database and MMKV are initialized first because the header, user and config restores
        // below read from MMKV.
        CoreDatabase.init(BaseApplication.context)
        CoreMMKV.init(BaseApplication.context)
        Common.init(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ProConfigs.versionCode,
                ProConfigs.appId)
        // An absent stored header comes back as a non-null default, so it still goes into
        // Common.headers.
        updateAuthHeader(CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        loadCurrentUser()
        loadCommonConfig()
        DeviceInfo.init(BaseApplication.context)
        // App.agreed is set here and is read by the review-mode predicates.
        App.agreed = SettingsPrefs.isAgreed()
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        Aria.init(BaseApplication.context)
        VideoCacheManager.ensureCacheDir()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onTerminate() {
        // The stored user, config and header stay in MMKV and are restored on the next ON_CREATE.
        currentUser = null
        commonConfig = null
    }
}
