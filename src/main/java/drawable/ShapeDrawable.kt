/*
 * Holds shape settings in fields that setters only store, so the order of setter calls doesn't
 * matter. applyTo builds a fresh GradientDrawable from the current values and makes it the view's
 * background. Changes made after applyTo reach only the next call. Gradient colours take
 * precedence over the solid colour, and a positive whole radius takes precedence over per-corner
 * radii.
 */
package drawable

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Collects a shape's settings (as shape.ShapeBuilder reads them from a view's attributes) and puts the resulting
 * GradientDrawable behind a view with [applyTo].
 */
class ShapeDrawable {
    private var shape = GradientDrawable.RECTANGLE
    private var solidColor = 0
    private var startColor = 0
    private var gradientColors: IntArray? = null
    private var gradientType = GradientDrawable.LINEAR_GRADIENT
    private var gradientCenterRadius = 0
    /**
     * -1 means unset; applyTo uses an angle only when it is 0 or more.
     */
    private var gradientStart = -1
    private var gradientEnd = -1
    private var cornerRadii: FloatArray? = null
    private var radius = 0
    private var cornerSize = 0
    private var strokeColor = 0
    private var strokeWidth = 0
    private var dashGap = 0

    fun setShape(shape: Int) { this.shape = shape }
    fun setSolidColor(color: Int) { solidColor = color }
    fun setStartColor(color: Int) { startColor = color }
    fun setGradientType(type: Int) { gradientType = type }
    fun setGradientCenterRadius(radius: Int) { gradientCenterRadius = radius }
    fun setGradientColors(start: Int, end: Int) { gradientColors = intArrayOf(start, end) }
    fun setGradientColorsWithCenter(start: Int, center: Int, end: Int) { gradientColors = intArrayOf(start, center, end) }

    /** The angle (degrees, a multiple of 45) the gradient starts from, or runs to; -1 leaves it left to right. */
    fun setGradientStart(angle: Int) { gradientStart = angle }
    fun setGradientEnd(angle: Int) { gradientEnd = angle }

    /** [radius] for every corner, unless the top-left, top-right or bottom corners are given their own. */
    fun setCornerRadii(radius: Float, topLeft: Float, topRight: Float, bottom: Float) {
        // GradientDrawable takes x,y radius pairs clockwise from top-left, so topLeft 8, topRight
        // 4, bottom 2 gives [8,8,4,4,2,2,2,2], with both bottom corners sharing bottom. A corner
        // given 0 while another is positive stays square. With no corner set and radius 0 or less,
        // the array becomes null.
        cornerRadii = if (topLeft > 0 || topRight > 0 || bottom > 0) {
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottom, bottom, bottom, bottom)
        } else if (radius > 0) FloatArray(8) { radius } else null
    }

    fun setRadius(radius: Int) { this.radius = radius }
    fun setCornerSize(size: Int) { cornerSize = size }
    fun setStrokeColor(color: Int) { strokeColor = color }
    fun setStrokeWidth(width: Int) { strokeWidth = width }
    fun setDashGap(gap: Int) { dashGap = gap }

    fun applyTo(view: View) {
        val drawable = GradientDrawable()
        drawable.shape = shape
        val colors = gradientColors
        if (colors != null) {
            // a start colour, when given, is where the gradient begins
            if (startColor != 0) colors[0] = startColor
            drawable.colors = colors
            drawable.gradientType = gradientType
            // GradientDrawable uses this radius only for RADIAL_GRADIENT.
            drawable.gradientRadius = gradientCenterRadius.toFloat()
            when {
                // A start angle takes precedence over an end angle. An end angle is turned 180
                // degrees, so end 90 becomes 270 and picks index 6.
                gradientStart >= 0 -> drawable.orientation = orientation(gradientStart)
                gradientEnd >= 0 -> drawable.orientation = orientation(gradientEnd + 180)
            }
        } else {
            drawable.setColor(solidColor)
        }
        val radii = cornerRadii
        when {
            // A positive radius takes precedence over cornerRadii even when both are set.
            radius > 0 -> drawable.cornerRadius = radius.toFloat()
            radii != null -> drawable.cornerRadii = radii
        }
        if (strokeWidth > 0) {
            // a dash gap draws the stroke as dashes as long as the corner size, else a solid line
            drawable.setStroke(strokeWidth, strokeColor, cornerSize.toFloat(), dashGap.toFloat())
        }
        view.background = drawable
    }

    /**
     * Dividing by 45 picks one of the eight orientations and wraps at 360; for example, 405 gives
     * 9 % 8 = 1, and 100 rounds down to 2. applyTo passes only angles of 0 or more, so the index
     * stays within 0 to 7.
     */
    private fun orientation(angle: Int): GradientDrawable.Orientation =
        GradientDrawable.Orientation.values()[(angle / 45) % 8]
}
