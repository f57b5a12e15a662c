/*
 * Wraps another text painter and puts a shadow layer on the shared paint for the length of its
 * drawing.
 */
package textstyle

import android.graphics.Canvas
import android.graphics.Paint

/** Draws the text twice: first its [shadow], then the text itself through [inner]. */
class CombinedSpan(private val shadow: ShadowStyle, private val inner: TextPainter) : TextPainter() {
    /**
     * Size and paint setup come entirely from inner, so wrapping changes neither width nor fill.
     */
    override fun prepare(paint: Paint, x: Float, width: Float) = inner.prepare(paint, x, width)

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        shadow.castBy(paint)
        inner.draw(canvas, text, start, end, x, top, y, bottom, paint)
        // The paint is shared with the rest of the text, so the shadow is removed before anything
        // else is drawn with it.
        paint.clearShadowLayer()
    }
}
