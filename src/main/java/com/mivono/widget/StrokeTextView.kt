/*
 * Draws the text layout once as an outline in a fixed dark colour, then lets TextView draw the
 * normal fill on top.
 */
package com.mivono.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView whose text is drawn with a dark outline under its fill, readable on any background. */
open class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val strokeColor = Color.parseColor("#333333")
    /**
     * 1.5 dp in pixels, for example 3 px at density 2.
     */
    private val strokeWidth = 1.5f * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (layout != null) {
            val paint = layout.paint
            val style = paint.style
            val color = paint.color
            val width = paint.strokeWidth
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            canvas.save()
            // The same offset TextView applies before drawing its layout, so the outline lines up
            // with the fill.
            canvas.translate(totalPaddingLeft.toFloat() - scrollX, totalPaddingTop.toFloat())
            layout.draw(canvas)
            canvas.restore()
            // The layout's paint is the one TextView fills with, so its style, width and colour
            // must be put back or the fill would be drawn as a stroke.
            paint.style = style
            paint.strokeWidth = width
            paint.color = color
        }
        super.onDraw(canvas)
    }
}
