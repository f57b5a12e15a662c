/*
 * Holds project settings: environment lists, lazily cached flags each obtained by comparing
 * decoded strings, build values copied from ConfigValues, and three strings picked by isTestEnv.
 * Kotlin runs the initializers top to bottom, so the isTestEnv delegate exists before the
 * test-dependent values below force it.
 */
package com.norritro.pzds.config

import support.ConfigValues
import StringDecoder.StringDecoder

/**
 * 项目配置
 */
object ProConfigs {
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    val envsA = arrayOf<String>()
    val envsB = arrayOf<String>()

    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // 测试环境列表
    @JvmStatic
    val testEnvs = arrayOf<String>()

    // 无广告环境列表
    @JvmStatic
    val noAdEnvs = arrayOf<String>()

    /**
     * Forced during object construction by the three values below; with testEnvs empty as
     * declared, contains returns false.
     */
    val isTestEnv: Boolean by lazy {
        testEnvs.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Not read inside this object, so it is computed on first outside access and cached
     * afterwards; the same holds for noAd, enable and mockVideo.
     */
    val isAdLog: Boolean by lazy {
        val value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        value == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    val noAd: Boolean by lazy {
        noAdEnvs.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    val enable: Boolean by lazy {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    val mockVideo: Boolean by lazy {
        val channel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /**
     * Read once, when the object is initialized.
     */
    val versionCode: Int = ConfigValues.VERSION_CODE
    val appId: Int = ConfigValues.APP_ID


    // 以下配置按是否测试环境取值
    val testDailySpeech = if (isTestEnv) {
        // Picked once at construction; the choice cannot change later, since isTestEnv is a lazy
        // val.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    val testLevelLayout = if (isTestEnv) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    val testLevelSpeechConfig = if (isTestEnv) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
