/*
 * Sets up a risk-control SDK through SdkBridge with app credentials, a session ID and a device ID
 * from IdProvider, then tracks a default event. If initialize finds no session ID, initMetaSec
 * keeps polling in the background until one arrives and then hands it to upload. upload is also
 * reached through CallbackListener once registerListener has registered it; it pushes the new IDs
 * into the SDK and tracks the default event again. sessionId is shared mutable state written by
 * all these paths, and report reads it to decide whether a non-zero-code event is also sent
 * through UploadDeviceSessionUseCase.
 */
package com.norritro.pzds.security

import android.content.Context
import android.util.Log
import StringDecoder.StringDecoder
import com.mivono.data_core.functional.Either
import com.mivono.device.DeviceInfo
import com.norritro.pzds.common.repository.MiddleRepository
import com.norritro.pzds.global.GlobalInstance
import deviceid.IdProvider
import deviceid.SecurityCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import metasec.SdkBridge
import metasec.SdkConfig
import org.json.JSONObject
import app.usecase.UploadDeviceSessionUseCase

/**
 * 安全 SDK 集成单例
 *
 * 功能：SDK 初始化 + 事件上报
 */
object BytedanceSecurity {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var appId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var appSecret = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Written by initialize, the retry loop and upload; the setter logs only non-empty values, so
     * clearing it stays silent.
     */
    var sessionId: String = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                Log.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
            }
        }
    /**
     * Last fetched device ID, used both for the SDK config and for the upload made once polling
     * succeeds.
     */
    private var deviceId: String = ""

    // 默认事件名
    private val eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val appKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    /**
     * Lazy, so MiddleRepository.Share is not touched until report first needs to send a model,
     * which requires a non-zero code and a non-empty sessionId.
     */
    private val middleRepositoryLazy = lazy {
        MiddleRepository.Share.instance.getRepository()
    }
    private val uploadCaseLazy = lazy {
        UploadDeviceSessionUseCase(middleRepository)
    }

    private val middleRepository: MiddleRepository
        get() = middleRepositoryLazy.value
    private val uploadCase: UploadDeviceSessionUseCase
        get() = uploadCaseLazy.value

    /**
     * 初始化 MetaSec 风控配置
     */
    private fun initMetaSec() {
        // Each attempt is a new GlobalScope coroutine that is not tied to any lifecycle and has no
        // retry limit. For example, if the fetch is empty at about 3 s and 6 s but succeeds at
        // about 9 s, upload runs once at about 9 s.
        GlobalScope.launch(Dispatchers.Default) {
            // 延迟 3 秒后尝试获取会话 ID
            delay(3000)
            sessionId = IdProvider.fetchSessionId()
            deviceId = IdProvider.fetchDeviceId()
            if (sessionId.isNotEmpty()) {
                // Passes sessionId as did and deviceId as iid, so both reach the running SDK
                // instance.
                upload(sessionId, deviceId)
            } else {
                // 仍未获取到则继续重试
                initMetaSec()
            }
        }
    }

    /**
     * 初始化 SDK
     */
    fun initialize(context: Context) {
        // The builder below may receive an empty session ID; the background loop corrects it later
        // through upload.
        sessionId = IdProvider.fetchSessionId()
        if (sessionId.isEmpty()) {
            initMetaSec()
        }

        // 初始化 SdkConfig
        deviceId = IdProvider.fetchDeviceId()
        val builder = SdkConfig.Builder(appId, appSecret)
        builder.setSessionId(sessionId)                // 会话 ID
        builder.setClientType(1)
        builder.setChannel(DeviceInfo.getChannel())    // 渠道
        builder.setDeviceId(deviceId)                  // 设备 ID

        // upload and report look up the instance with getInstance(appId), so they depend on this
        // having run with the same appId.
        SdkBridge.initSdk(context, builder.build())

        // 初始化后上报默认事件
        report(eventName)
    }

    /**
     * 注册 ID 监听器
     */
    fun registerListener() {
        // Only onUpload and onResult act; the other three callbacks ignore their data.
        IdProvider.registerCallback(CallbackListener())
    }

    /**
     * 监听器回调类
     */
    class CallbackListener : SecurityCallback {
        override fun onUpload(did: String, iid: String, channel: String) {
            upload(did, iid)
        }

        override fun onResult(
            success: Boolean,
            did: String?,
            errMsg: String,
            iid: String,
            ua: String,
            channel: String,
            extra: String
        ) {
            // The success flag is not checked; any non-null did is forwarded.
            if (did != null) {
                upload(did, iid)
            }
        }

        override fun onFailure(errCode: String, errMsg: String) {
        }

        override fun onData(success: Boolean, resp: JSONObject?) {
        }

        override fun onResponse(success: Boolean, resp: JSONObject) {
        }
    }

    /**
     * 上报 ID 到 SDK
     */
    fun upload(did: String, iid: String) {
        try {
            // Only NullPointerException is caught here. If getInstance yields null, for example
            // before initSdk, the dereference is logged instead of crashing the caller.
            val sdk = SdkBridge.getInstance(appId)
            // Overwrites the shared sessionId, which then gates the extra upload in report.
            sessionId = did
            sdk.setSessionId(did)
            sdk.setDeviceId(iid)
            // ID 更新后上报默认事件
            report(eventName)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * 上报事件到风控系统
     *
     * @param event 事件名称
     * @param code 错误码（0 表示正常事件）
     * @param memo 备注信息
     * @param duration 持续时间
     */
    fun report(
        event: String,
        code: Int = 0,
        memo: String? = null,
        duration: Int? = null
    ) {
        try {
            val sdk = SdkBridge.getInstance(appId)
            // Every event is tracked whatever its code, and the safe call skips tracking when
            // there is no instance.
            sdk?.track(event)

            // 异常事件处理
            if (code == 0) return
            // Normal events (code 0) returned above, so only non-zero codes reach this check, and
            // only once a session ID exists. For example, report(e, code = 2) leaves duration as
            // -1 and memo as "" in the model.
            if (sessionId.isNotEmpty()) {
                val model = HashMap<String, Any>()
                model[StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )] = appKey
                model[StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )] = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                model[StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )] = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                model[StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )] = GlobalInstance.sessionId
                model[StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )] = sessionId
                model[StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )] = code
                model[StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )] = duration ?: -1
                model[StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )] = memo ?: ""
                // Runs on GlobalScope; a failure prints its exception and a success only logs.
                uploadCase.invoke(
                    model,
                    scope = GlobalScope,
                    onResult = { it: Either<Exception, *> ->
                        it.fold(
                            {
                                it.printStackTrace()
                            },
                            {
                                Log.d(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ),
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            })

                    }
                )
            }
        } catch (e: Exception) {
            // Any exception from tracking or building the upload is printed and not passed to the
            // caller.
            e.printStackTrace()
        }
    }
}
