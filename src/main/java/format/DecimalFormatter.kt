/*
 * Turns a Long or Double into a plain decimal string by dividing it by scaleValue with BigDecimal,
 * keeping scale digits under either HALF_UP or FLOOR rounding and optionally dropping trailing
 * zeros. The suffix variants call formatLong or formatDouble and append a StringDecoder result
 * only when withSuffix is true. styleCurrency wraps a finished string in a span, coloring just a
 * final '元'.
 */
package format

import android.text.SpannableString

import effects.toSpannable

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 弹性小数点格式化工具
 * 1. 自动移除多余的零（可选）
 *
 * 此类为线程安全
 */
object DecimalFormatter {

    /**
     * 格式化 Long 类型的值，并可在结果后面添加后缀。
     *
     * @param num         待格式化的长整型数字。
     * @param scaleValue  缩放比例，默认为 10000。
     * @param scale       保留的小数位数，默认为 2。
     * @param isHalfUp    是否使用四舍五入模式，默认为 false（向下取整）。
     * @param isClearZero 是否清除小数点后面的零，默认为 true。
     * @param withSuffix  是否在结果后面添加后缀，默认为 true。
     * @return            格式化后的字符串。
     */
    fun formatLongWithSuffix(
        num: Long,
        scaleValue: Int = 1_0000,
        scale: Int = 2,
        isHalfUp: Boolean = false,
        isClearZero: Boolean = true,
        withSuffix: Boolean = true,
    ): String {
        val formattedNumber = formatLong(num, scaleValue, scale, isHalfUp, isClearZero)
        return formattedNumber + if (withSuffix) StringDecoder.StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""
    }

    /**
     * 格式化 Double 类型的值，并可在结果后面添加后缀。
     *
     * @param num         待格式化的双精度浮点数字。
     * @param scaleValue  缩放比例，默认为 10000。
     * @param scale       保留的小数位数，默认为 2。
     * @param isHalfUp    是否使用四舍五入模式，默认为 false（向下取整）。
     * @param isClearZero 是否清除小数点后面的零，默认为 true。
     * @param withSuffix  是否在结果后面添加后缀，默认为 true。
     * @return            格式化后的字符串。
     */
    fun formatDoubleWithSuffix(
        num: Double,
        scaleValue: Int = 1_0000,
        scale: Int = 2,
        isHalfUp: Boolean = false,
        isClearZero: Boolean = true,
        withSuffix: Boolean = true,
    ): String {
        val formattedNumber = formatDouble(num, scaleValue, scale, isHalfUp, isClearZero)
        return formattedNumber + if (withSuffix) StringDecoder.StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""
    }

    fun formatDouble(
        num: Double,
        scaleValue: Int,
        scale: Int,
        isHalfUp: Boolean,
        isClearZero: Boolean,
    ): String {
        // valueOf goes through the Double's string form, so 0.1 stays 0.1 rather than its binary
        // expansion; NaN or infinity throw NumberFormatException.
        val doubleNum = BigDecimal.valueOf(num)
        val doubleScale = BigDecimal(scaleValue)

        // FLOOR rounds toward negative infinity, so -12.3456 becomes -12.35, not -12.34.
        val roundingMode = if (isHalfUp) RoundingMode.HALF_UP else RoundingMode.FLOOR

        // 除以指定的比例后保留指定的位数，再根据是否清除零返回字符串
        return doubleNum.divide(doubleScale, scale, roundingMode)
            .run { if (isClearZero) stripTrailingZeros() else this }
            .toPlainString()
    }

    fun formatLong(
        num: Long,
        scaleValue: Int,
        scale: Int,
        isHalfUp: Boolean,
        isClearZero: Boolean,
    ): String {
        val longNum = BigDecimal(num)
        val longScale = BigDecimal(scaleValue)

        val roundingMode = if (isHalfUp) RoundingMode.HALF_UP else RoundingMode.FLOOR

        // Example with defaults: 123456 / 10000 = 12.3456, FLOOR gives 12.34; 120000 gives 12.00,
        // stripped to 12, and toPlainString prints 12 rather than 1.2E+1. A scaleValue of 0 throws
        // ArithmeticException.
        return longNum.divide(longScale, scale, roundingMode)
            .run { if (isClearZero) stripTrailingZeros() else this }
            .toPlainString()

    }

    /** 字符串以“元”结尾时，只给末尾的“元”字着色 */
    fun styleCurrency(value: String, color: Int): SpannableString =
        if (value.last() == '元') {
            // The range from length - 1 to length covers only the final '元'; an empty value has
            // already failed in last() above.
            value.toSpannable().color(color, value.length - 1, value.length).span
        } else {
            value.toSpannable().span
        }
}
