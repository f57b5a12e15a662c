/*
 * Base for spans that draw their own text. getSize reports the plain text width, and draw measures
 * the run, lets the subclass set up the paint, then draws at the baseline.
 */
package textstyle

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/** A span that draws its text itself: [prepare] sets the paint up for a run of [width] pixels starting at [x]. */
abstract class TextPainter : ReplacementSpan() {
    abstract fun prepare(paint: Paint, x: Float, width: Float)

    /**
     * Filling fm gives the line the paint's own font metrics. The width is the measured text
     * rounded, for example 57.6 px becomes 58.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).roundToInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // Passing the measured width lets gradients span exactly the drawn text.
        prepare(paint, x, paint.measureText(text, start, end))
        // y is the baseline, so top and bottom are not needed here.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
