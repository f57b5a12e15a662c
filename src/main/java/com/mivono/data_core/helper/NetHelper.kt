/*
 * Builds Retrofit instances that all share one lazily built OkHttp client with Gson conversion.
 * Every request first passes an interceptor that copies the current Common headers and query
 * parameters onto it. It then passes one that logs method, URL and status when the switch is on.
 * Each base URL is checked first. One that does not parse is replaced by the server system
 * property, and a trailing slash is added.
 */
package com.mivono.data_core.helper

import android.util.Log
import com.mivono.data_core.interceptor.Common
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetHelper {

    /**
     * Host-side setting (a Java system property): the server address used where the address the app names
     * is not a usable URL, e.g. `-Dpzds.server=http://127.0.0.1:8080/`.
     */
    const val SERVER_PROPERTY = "pzds.server"

    /**
     * Volatile because OkHttp's threads read the switch while setLogSwitch may run on another
     * thread.
     */
    @Volatile
    private var logEnabled = false

    fun setLogSwitch(enable: Boolean) {
        logEnabled = enable
    }

    /** Sends [Common.headers] as headers and [Common.params] as query parameters with every request. */
    private val commonInterceptor = Interceptor { chain ->
        val request = chain.request()
        val url = request.url().newBuilder()
        // Works on snapshots, so concurrent writes to Common cannot disturb the loops. A value
        // replaces any same-named one already on the request, and null or empty values are
        // skipped.
        Common.params.snapshot().forEach { (k, v) -> if (!v.isNullOrEmpty()) url.setQueryParameter(k, v) }
        val builder = request.newBuilder().url(url.build())
        Common.headers.snapshot().forEach { (k, v) -> if (!v.isNullOrEmpty()) builder.header(k, v) }
        chain.proceed(builder.build())
    }

    private val logInterceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        if (logEnabled) Log.d("NetHelper", "${chain.request().method()} ${chain.request().url()} -> ${response.code()}")
        response
    }

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(commonInterceptor)
            .addInterceptor(logInterceptor)
            .build()
    }

    fun newRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(usableUrl(baseUrl))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson))
        .build()

    private fun usableUrl(baseUrl: String): String {
        val url = if (HttpUrl.parse(baseUrl) != null) baseUrl
        else System.getProperty(SERVER_PROPERTY) ?: error("$baseUrl is not a URL and $SERVER_PROPERTY is not set")
        return if (url.endsWith("/")) url else "$url/"
    }
}
