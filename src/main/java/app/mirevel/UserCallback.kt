package app.mirevel

import app.adsdk.PrivacyCallback

/** 未获授权时交给广告 SDK：不读取设备标识，只用应用给出的 OAID */
class UserCallback(private val oaid: String?) : PrivacyCallback {
    override fun getOaid(): String = oaid.orEmpty()

    override fun canReadDeviceIds(): Boolean = false
}
