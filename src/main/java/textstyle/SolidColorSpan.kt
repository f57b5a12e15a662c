/*
 * Paints its text in one fixed colour.
 */
package textstyle

import android.graphics.Paint

/** Draws the text in one colour. */
class SolidColorSpan : TextPainter() {
    /**
     * 0 is fully transparent until setColor.
     */
    private var color = 0

    fun setColor(color: Int) {
        this.color = color
    }

    override fun prepare(paint: Paint, x: Float, width: Float) {
        // A shader left on the shared paint would override the colour.
        paint.shader = null
        paint.color = color
    }
}
