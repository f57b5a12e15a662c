package com.norritro.pzds.widget.textview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import com.norritro.pzds.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import yEBXzIoz09.GradientStyle

@RunWith(RobolectricTestRunner::class)
class UiTextViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aGradientTitleOnASolidShapeAndAPlainOne() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.uitv_text_gradient_enabled, "true")
            .addAttribute(R.attr.uitv_text_gradient_start_color, "#FF0000")
            .addAttribute(R.attr.uitv_text_gradient_end_color, "#0000FF")
            .addAttribute(R.attr.uitv_solid_color, "#00FF00")
            .build()
        val styled = UiTextView(context, attrs).apply { text = "邀请规则" }
        val spans = (styled.text as Spanned).getSpans(0, styled.text.length, GradientStyle::class.java)
        assertEquals(1, spans.size)
        assertEquals(Color.GREEN, (styled.background as GradientDrawable).color!!.defaultColor)

        // only a start colour: no gradient; no solid colour: the background stays as it was
        val plain = UiTextView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.uitv_text_gradient_enabled, "true")
            .addAttribute(R.attr.uitv_text_gradient_start_color, "#FF0000").build()).apply { text = "关于" }
        assertFalse(plain.text is Spanned)
        assertNull(plain.background)
    }
}
