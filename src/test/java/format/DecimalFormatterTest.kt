/*
 * Checks DecimalFormatter's scaling, rounding and suffix options on longs and doubles, the
 * formatFloat extension, and styleCurrency colouring a trailing 元.
 */
package format

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.norritro.pzds.common.extension.formatFloat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecimalFormatterTest {

    @Test
    fun amountsAreScaledRoundedAndSuffixedOnRequest() {
        assertEquals("1.23", DecimalFormatter.formatLong(12345, 10000, 2, false, true))
        // 12355 over 10000 is 1.2355, so 1.24 shows a round up where cutting at two places gives
        // 1.23.
        assertEquals("1.24", DecimalFormatter.formatLong(12355, 10000, 2, true, true))
        assertEquals("1.00", DecimalFormatter.formatLong(10000, 10000, 2, false, false))
        assertEquals("1", DecimalFormatter.formatLongWithSuffix(10000, withSuffix = false))
        // a double without an exact binary form keeps its last digit, a float income too
        assertEquals("0.29", DecimalFormatter.formatDouble(0.29, 1, 2, false, true))
        assertEquals("0.29", formatFloat(0.29f))
        // the unit follows the number
        val withUnit = DecimalFormatter.formatDoubleWithSuffix(12345.0)
        assertTrue(withUnit, withUnit.startsWith("1.23") && withUnit.length > 4)
    }

    @Test
    fun onlyATrailingYuanIsColoured() {
        val styled = DecimalFormatter.styleCurrency("1.23元", Color.RED)
        val span = styled.getSpans(0, styled.length, ForegroundColorSpan::class.java).single()
        // Index 4 is just past 1.23, so the span covers only the 元.
        assertEquals(4, styled.getSpanStart(span))
        assertEquals(Color.RED, span.foregroundColor)
        val plain = DecimalFormatter.styleCurrency("1.23", Color.RED)
        assertEquals(0, plain.getSpans(0, plain.length, ForegroundColorSpan::class.java).size)
    }
}
