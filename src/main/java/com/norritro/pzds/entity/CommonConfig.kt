/*
 * Holds app-wide settings for ad timing, ad display and skip counts, channel lists, agreements,
 * permissions and certificate data, with a default for every field. It is Parcelable so it can
 * pass between Android components. save() hands the whole instance to GlobalInstance to insert or
 * update it. adConf() picks the ad settings: a set androidAdConf comes first, then a fixed test
 * setup in test or no-ad mode, otherwise null.
 */
package com.norritro.pzds.entity

import android.os.Parcelable
import StringDecoder.StringDecoder
import com.mivono.data_core.model.BaseBean
import com.norritro.pzds.config.ProConfigs
import com.norritro.pzds.global.GlobalInstance
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A no-argument construction gives defaults such as hotTime 150 and splashAdTimeOut 5200.
 * Generated equals and copy cover only these constructor fields, not testAd.
 */
@Parcelize
data class CommonConfig(
    var hotTime: Long = 150,
    var splashAdTimeOut: Long = 5200,
    var marketReview: Boolean = false,
    var insertSkipTimes: Int = 0,
    var showInsertAd: Boolean = true,
    var showStaticAd: Boolean = true,
    var staticSkipTimes: Int = 0,
    var maxAdTimes: Int = 500,
    var videoTimeout: Long = 5000,
    var largeImageSkip: Int = 0,
    var showLargeImage: Boolean = false,
    var channels: ArrayList<String>? = null,
    var agreements: ArrayList<ChannelConf>? = null,

    var ysdk: ArrayList<ChannelConf>? = null,

    var androidAdConf: AndroidAdConf? = null,
    var onlineReport: Boolean = false,

    var newCheckStrategy: ArrayList<ChannelConf>? = null,

    var permissions: ArrayList<PermissionConf>? = null,

    var oaidCert: String? = null,
    var protocolCompany: String? = null,
) : BaseBean(), Parcelable {
    // 保存配置
    fun save() {
        GlobalInstance.configInsertOrUpdateCase(this)
    }

    // 获取广告配置
    fun adConf(): AndroidAdConf? {
        // With androidAdConf set, it is returned whatever the test or no-ad flags say. With it
        // null and isTestEnv true, testAd is returned. With both flags false, the result is null,
        // so callers must handle null.
        if (androidAdConf != null) {
            return androidAdConf
        }
        // 测试环境或无广告模式下使用测试广告配置
        return if (ProConfigs.isTestEnv || ProConfigs.noAd) {
            testAd
        } else {
            null
        }
    }

    /**
     * Parcelize writes only constructor properties, and this annotation marks testAd as
     * deliberately left out. lazy builds it once per instance, on its first read.
     */
    @IgnoredOnParcel
    val testAd: AndroidAdConf by lazy {
        AndroidAdConf(
            splash = 1001179,
            staticImage = 1001174,
            insert = 1001175,
        )
    }

    override fun toString(): String {
        // Values are appended in declaration order after decoded labels, and a null field prints
        // as "null".
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hotTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + splashAdTimeOut +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + marketReview +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + insertSkipTimes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showInsertAd +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showStaticAd +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + staticSkipTimes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxAdTimes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoTimeout +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + largeImageSkip +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showLargeImage +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channels +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + agreements +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ysdk +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + androidAdConf +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + onlineReport +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newCheckStrategy +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + permissions +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oaidCert +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + protocolCompany +
                ")"
    }
}
