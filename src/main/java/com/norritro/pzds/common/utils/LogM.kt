/*
 * Gates Android debug logging on a shared level that resolveLevel writes and logDebug reads, while
 * words flattens the arguments into one message.
 */
package com.norritro.pzds.common.utils

import android.util.Log
import StringDecoder.StringDecoder

object LogM {

    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Starts at 5, since resolveLevel(false) both stores and returns 5, so logDebug writes nothing
     * until the level is 2 or below.
     */
    @JvmField
    var logLevel: Int = resolveLevel(false)

    /** 调试日志：级别不高于 2 时输出 */
    fun logDebug(tag: String?, vararg msg: Any?) {
        if (logLevel <= 2) {
            val content = words(*msg)
            Log.d(tag, content)
        }
    }

    /** 同时写回日志级别 */
    fun resolveLevel(isDebug: Boolean): Int = if (isDebug) {
        logLevel = 1
        1
    } else {
        logLevel = 5
        5
    }

    /** 使用默认标签输出调试日志 */
    fun log(vararg msg: Any?) {
        logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), *msg)
    }

    /** 格式化参数 */
    fun words(vararg msg: Any?): String = when (val length = msg.size) {
        // One argument uses toString, so a null prints as "null"; 2 to 99 arguments are joined;
        // none, or 100 and more, yield an empty string.
        1 -> msg[0].toString()
        in 1..99 -> {
            msg.joinToString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        else -> ""
    }
}
