package app.mirevel

import app.adsdk.PrivacyCallback

/** 用户已同意（或指定机型）时交给广告 SDK：可自行读取设备标识，并附上已有的 OAID */
class OaidCallback(private val oaid: String?) : PrivacyCallback {
    override fun getOaid(): String = oaid.orEmpty()

    override fun canReadDeviceIds(): Boolean = true
}
