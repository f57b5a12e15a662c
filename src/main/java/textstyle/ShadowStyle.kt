/*
 * Holds a shadow's colour and blur radius and applies them to a paint.
 */
package textstyle

import android.graphics.Paint

/** The shadow a CombinedSpan casts under its text. */
class ShadowStyle {
    private var color = 0
    private var radius = 0

    fun setColor(color: Int) {
        this.color = color
    }

    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun castBy(paint: Paint) {
        // Zero offsets centre the shadow on the glyphs. A radius of 0 removes the shadow layer
        // instead of adding one.
        paint.setShadowLayer(radius.toFloat(), 0f, 0f, color)
    }
}
