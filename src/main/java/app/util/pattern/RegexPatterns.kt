/*
 * Exposes the Android phone-number and email-address regular expressions as plain pattern strings,
 * published through @JvmField so Java sees static fields.
 */
package app.util.pattern

import android.util.Patterns
import StringDecoder.StringDecoder
import kotlin.jvm.JvmField

/**
 * 正则表达式
 */
object RegexPatterns {
    init {
        // 解码结果未被使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 手机号
     */
    @JvmField
    val phonePattern = Patterns.PHONE.pattern()

    /**
     * 邮箱
     */
    @JvmField
    val emailPattern = Patterns.EMAIL_ADDRESS.pattern()

}
