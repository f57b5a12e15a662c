/*
 * Holds the app's single WeChat API instance and starts WeChat login. regToWx creates and
 * registers the API once, and sendAuthRequest calls it first so the API exists before the SendAuth
 * request is sent. WXEntryActivity reads the same api to handle the intents WeChat returns.
 */
package com.norritro.pzds.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.norritro.pzds.application.App
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import StringDecoder.StringDecoder
import tracker.PermissionReporter

object WXPlatform {
    val appId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) // 于微信开发者平台申请的应用id
    val authState = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Only regToWx assigns it, and it stays null until that runs.
     */
    var api: IWXAPI? = null
        private set

    // 调用微信登录
    fun sendAuthRequest(context: Context?) {
        PermissionReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        regToWx(context)
        val req = SendAuth.Req().apply {
            scope = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            state = authState
        }
        // If API creation returned null, the call is skipped.
        api?.sendReq(req) // 发起微信授权的code请求
    }

    // 注册到微信
    fun regToWx(context: Context?) {
        if (api == null) {
            // Falls back to the application instance when no context is passed; in that case the
            // receiver below is not registered.
            val appContext = context ?: App.instance
            api = WXAPIFactory.createWXAPI(appContext, appId, true)?.apply {
                registerApp(appId)
            }
            context?.applicationContext?.registerReceiver(
                object : BroadcastReceiver() {  // 收到广播后重新注册应用
                    override fun onReceive(context: Context, intent: Intent) {
                        api?.registerApp(appId)
                    }
                },
                IntentFilter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        }
    }
}
