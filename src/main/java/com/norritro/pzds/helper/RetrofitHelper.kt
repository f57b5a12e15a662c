/*
 * Builds the base URLs and Retrofit clients used for network access. The two URL strings are
 * computed when the object is first initialized, each by joining a decoded prefix to a suffix
 * picked by matching a decoded key. The three Retrofit clients are built lazily through
 * NetHelper.newRetrofit the first time each is read. Two of them choose their endpoint from
 * ProConfigs.isTestEnv at that moment.
 */
package com.norritro.pzds.helper

import StringDecoder.StringDecoder

import com.mivono.data_core.helper.NetHelper
import com.norritro.pzds.config.ProConfigs

import retrofit2.Retrofit

object RetrofitHelper{
    // Decoded prefix followed by a suffix selected by the decoded key; no match leaves the suffix empty
    val mainBaseUrl: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            when (StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else -> ""
            }

    // Decoded prefix followed by a suffix selected by the decoded key, with a decoded fallback suffix
    val altBaseUrl: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            when (StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build just one
     * client.
     */
    private val gankRetrofit: Retrofit by lazy {
        NetHelper.newRetrofit(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()))
    }

    val middleRetrofit: Retrofit by lazy {
        // isTestEnv is read only once, on first access, so changing it later does not switch an
        // already built client.
        NetHelper.newRetrofit(if (ProConfigs.isTestEnv)
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf(),) else
                    StringDecoder.decode(byteArrayOf(),
                        byteArrayOf(),))
    }

    val dataRetrofit: Retrofit by lazy {
        // Same test or production choice as middleRetrofit, fixed at first read.
        NetHelper.newRetrofit(if (ProConfigs.isTestEnv) {
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf(),)
        } else {
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf(),)
        }
        )
    }
}
