// Stand-in for the coohua ad SDK's manager (package `app.adsdk` in this code): it keeps what the app initialises it
// with (context, user property, the ad networks' app ids) and tells the stand-in loaders which network serves ads.
// Nothing goes to a network.
package app.adsdk

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.callback.SdkInitCallback
import com.coohua.adsdkgroup.hit.UserProperty

/** What the app lets the SDK know about the device: the OAID it has, and whether the SDK may read device ids itself. */
interface PrivacyCallback {
    fun getOaid(): String
    fun canReadDeviceIds(): Boolean
}

class SdkManager private constructor() {
    private var context: Context? = null
    private var userProperty: UserProperty? = null
    private var userId: String? = null
    private var privacy: PrivacyCallback? = null
    private var testEnv = false
    private var gdtAppId: String? = null
    private var ksAppId: String? = null
    private var ttAppId: String? = null

    fun initSdk(
        context: Context, app: Application, userId: String?, appId: Int, appKey: String,
        hitChannel: Boolean, enabled: Boolean, privacy: PrivacyCallback
    ) {
        this.context = context.applicationContext ?: context
        this.userId = userId
        this.privacy = privacy
    }

    fun setTestEnv(test: Boolean) {
        testEnv = test
    }

    fun updateUserProperty(property: UserProperty) {
        userProperty = property
    }

    fun getUserProperty(): UserProperty? = userProperty

    /** Back in the foreground: the user property now describes a hot start. */
    fun refreshUserProperty() {
        userProperty?.isColdBoot = false
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun getContext(): Context? = context

    fun setGdtAppId(id: String) {
        gdtAppId = id
    }

    fun setKsAppId(id: String) {
        ksAppId = id
    }

    /** Starts the Pangle network; a blank app id fails. Answers on the main thread. */
    fun initTt(appId: String, callback: SdkInitCallback) {
        Handler(Looper.getMainLooper()).post {
            if (appId.isBlank()) {
                callback.onFailed("no Pangle app id")
            } else {
                ttAppId = appId
                callback.onResult(true)
            }
        }
    }

    /** The ad type (platform id) of the network that serves: Pangle, GDT, Kuaishou, else the SDK's own ads. */
    internal fun servingAdType(): Int = when {
        !ttAppId.isNullOrBlank() -> 1002
        !gdtAppId.isNullOrBlank() -> 1011
        !ksAppId.isNullOrBlank() -> 1021
        else -> 1007
    }

    companion object {
        private val instance = SdkManager()

        @JvmStatic
        fun getInstance(): SdkManager = instance
    }
}
