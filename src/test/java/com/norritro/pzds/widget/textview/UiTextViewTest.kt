/*
 * Checks the styling UiTextView builds from its attributes in three cases: the title of the
 * inflated popup layout, a text gradient given only a start colour, and background gradient
 * colours with no solid colour. Results are read from the spans on the text and from the
 * GradientDrawable set as background.
 */
package com.norritro.pzds.widget.textview

import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.view.LayoutInflater
import com.norritro.pzds.R
import com.norritro.pzds.databinding.IncludePopModuleBinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import textstyle.CombinedSpan

@RunWith(RobolectricTestRunner::class)
class UiTextViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aPopupTitleGetsItsGradientShadowAndShapeFromTheLayoutAndAPlainOneNone() {
        val root = LayoutInflater.from(context).inflate(R.layout.include_pop_module, null)
        val styled = IncludePopModuleBinding.bind(root).tvTitle.apply { text = "邀请规则" }
        // Setting the text is expected to style it, so it reads back as Spanned.
        val title = styled.text as Spanned
        // gradient and shadow together: one span over the whole title
        val span = title.getSpans(0, title.length, CombinedSpan::class.java).single()
        assertEquals(title.length, title.getSpanEnd(span))
        val shape = styled.background as GradientDrawable
        // 0xFFFFF3E0 does not fit in an Int, so toInt wraps it to -3104, the signed ARGB form the
        // colour is compared in.
        assertEquals(0xFFFFF3E0.toInt(), shape.color!!.defaultColor)
        // This is 8dp in pixels: at density 2 it is 16f, so the expectation follows the test
        // device's density.
        assertEquals(8 * context.resources.displayMetrics.density, shape.cornerRadius)

        // only a start colour: no gradient; no solid colour: the background stays as it was
        val plain = UiTextView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.uitv_text_gradient_enabled, "true")
            .addAttribute(R.attr.uitv_text_gradient_start_color, "#FF0000").build()).apply { text = "关于" }
        assertFalse(plain.text is Spanned)
        assertNull(plain.background)

        // gradient colours without a solid colour: the gradient is the background
        val gradient = UiTextView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.uitv_gradient_start_color, "#FF0000")
            .addAttribute(R.attr.uitv_gradient_end_color, "#0000FF").build())
        assertArrayEquals(intArrayOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()), (gradient.background as GradientDrawable).colors)
    }
}
