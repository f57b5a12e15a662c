/*
 * Builds page and API addresses by joining a base (RetrofitHelper.mainBaseUrl, altBaseUrl, or
 * none) with a decoded path, then passing the result through appendCommonParams. The two signed
 * getters read App.agreed on every call, so their output follows the flag's current value. Nothing
 * is cached, so each call reads the current bases and headers.
 */
package app.util

import StringDecoder.StringDecoder
import com.mivono.data_core.interceptor.Common
import com.norritro.pzds.application.App
import com.norritro.pzds.helper.RetrofitHelper

/**
 * URL 构建工具类
 */
object UrlBuilder {

    fun getBaseUrl():String{
        return appendCommonParams(RetrofitHelper.mainBaseUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun getSignedUrl():String{
        // App.agreed selects which of two decoded paths is appended to altBaseUrl.
        return if (App.agreed){
            appendCommonParams(RetrofitHelper.altBaseUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }else{
            appendCommonParams(RetrofitHelper.altBaseUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun getHomeUrl():String{
        // No base URL is prepended here; the decoded string is the whole address before the
        // parameters are added.
        return appendCommonParams(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun getApiUrl():String{
        return appendCommonParams(RetrofitHelper.mainBaseUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun getAltSignedUrl():String{
        return if (App.agreed){
            appendCommonParams(RetrofitHelper.altBaseUrl+ StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }else{
            appendCommonParams(RetrofitHelper.altBaseUrl +StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun appendCommonParams(url: String): String {
        var pageUrl = "$url?"
        val iterator = Common.headers.entries.iterator()
        // Every entry of Common.headers becomes key=value&, in the map's iteration order.
        while (iterator?.hasNext() == true) {
            val entry = iterator.next()
            pageUrl += entry.key + "=" + entry.value + "&"
        }
        // Cuts off the trailing '&', or the lone '?' when there are no headers. "base" with a=1
        // and b=2 becomes "base?a=1&b=2", and with no headers it stays "base".
        pageUrl = pageUrl.substring(0, pageUrl.length - 1)
        return pageUrl
    }


    fun getDefaultUrl(): String {
        return appendCommonParams(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

}
