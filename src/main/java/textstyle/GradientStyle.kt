/*
 * Fills text with a horizontal gradient and can first stroke an outline under it. prepare sets the
 * shader for the measured run, and draw strokes the outline before the inherited draw fills over
 * it.
 */
package textstyle

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/** Draws the text filled with a left-to-right gradient of [setColors], outlined in the stroke colour when one is set. */
class GradientStyle : TextPainter() {
    /**
     * While null, prepare leaves the paint as it found it.
     */
    private var colors: IntArray? = null
    private var positions: FloatArray? = null
    /**
     * 1 is the "not set" marker that draw tests against.
     */
    private var strokeColor = 1

    fun setColors(colors: IntArray?) {
        this.colors = colors
    }

    fun setPositions(positions: FloatArray?) {
        this.positions = positions
    }

    /** 1, the reader's "not set", draws no outline. */
    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    override fun prepare(paint: Paint, x: Float, width: Float) {
        val colors = colors ?: return
        // The gradient spans exactly this run. For colors [red, blue], x 10 and width 100, it is
        // red at 10 and blue at 110, and CLAMP holds the end colours beyond them. Null positions
        // spread the colours evenly.
        paint.shader = LinearGradient(x, 0f, x + width, 0f, colors, positions, Shader.TileMode.CLAMP)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The outline is drawn first, so the fill drawn afterwards lies on top of its inner half.
        if (strokeColor != 1) {
            val style = paint.style
            paint.style = Paint.Style.STROKE
            // One twelfth of the text size: 36 px text gets a 3 px outline.
            paint.strokeWidth = paint.textSize / 12
            // A shader takes precedence over the colour, so it is cleared for a solid outline.
            paint.shader = null
            paint.color = strokeColor
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
            // Back to the original style, so the fill that follows is not stroked.
            paint.style = style
        }
        // The inherited draw calls prepare again, which puts the gradient back on the paint.
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
    }
}
