/*
 * Turns a view's styled shape attributes into a ShapeDrawable background. The constructor reads
 * every value from the TypedArray through the indices that AttrIds supplies and keeps them in
 * fields. apply() later pushes those fields into the drawable builder and attaches it to the view.
 * Because apply() never touches the TypedArray, the array may be recycled between construction and
 * apply(), which is the order ShapeConstraintLayout uses.
 */
package shape

import android.content.res.TypedArray
import android.view.View
import attr.AttrIds
import drawable.ShapeDrawable

class ShapeBuilder(
    private val view: View,
    private val typedArray: TypedArray,
    private val attrIds: AttrIds,
) {

    private val drawableBuilder = ShapeDrawable()

    /**
     * Used as the fallback for solidColor, so an unchanged value of 1 marks the attribute as
     * absent when apply() decides whether to attach the drawable.
     */
    private val styleMode = 1

    private var radius = 0.0f
    private var strokeColor = 0
    private var strokeWidth = 0.0f
    private var cornerSize = 0.0f
    private var strokeDashStyle = 0
    private var dashGap = 0.0f
    private var solidColor = 0
    private var gradientRadius = 0.0f
    private var topLeftRadius = 0.0f
    private var topRightRadius = 0.0f
    private var bottomRadius = 0.0f
    private var gradientStartColor = 0
    private var gradientColors: IntArray? = null
    private var gradientType = 0
    private var gradientCenterRadius = 0

    init {
        radius = typedArray.getDimension(attrIds.radius(), 0f)
        strokeColor = typedArray.getColor(attrIds.strokeColor(), 0)
        strokeWidth = typedArray.getDimension(attrIds.strokeWidth(), 0f)
        cornerSize = typedArray.getDimension(attrIds.cornerSize(), 0f)
        strokeDashStyle = typedArray.getInt(attrIds.strokeDashStyle(), 0)
        dashGap = typedArray.getDimension(attrIds.dashGap(), 0f)

        solidColor = typedArray.getColor(attrIds.solidColor(), styleMode)

        // Shared fallback for the four corner values: with defaultRadius at 8px and only
        // topLeftRadius set to 4px, topLeft becomes 4 and the other three stay 8.
        val normalRadius = typedArray.getDimension(attrIds.defaultRadius(), 0f)

        drawableBuilder.setStartColor(typedArray.getColor(attrIds.startColor(), 0))

        gradientRadius = typedArray.getDimension(attrIds.gradientRadius(), normalRadius)
        topLeftRadius = typedArray.getDimension(attrIds.topLeftRadius(), normalRadius)
        topRightRadius = typedArray.getDimension(attrIds.topRightRadius(), normalRadius)
        bottomRadius = typedArray.getDimension(attrIds.bottomRadius(), normalRadius)
        gradientStartColor = typedArray.getColor(attrIds.startColor(), 0)

        // A gradient is built only when both the start and end colours are set; a centre colour
        // alone, or a start colour alone, leaves gradientColors null, and the solid colour is used
        // instead.
        if (typedArray.hasValue(attrIds.gradientStartColor()) &&
            typedArray.hasValue(attrIds.gradientEndColor()))
        {
            gradientColors = if (typedArray.hasValue(attrIds.gradientCenterColor())) {
                intArrayOf(
                    typedArray.getColor(attrIds.gradientStartColor(), 0),
                    typedArray.getColor(attrIds.gradientCenterColor(), 0),
                    typedArray.getColor(attrIds.gradientEndColor(), 0)
                )
            } else {
                intArrayOf(
                    typedArray.getColor(attrIds.gradientStartColor(), 0),
                    typedArray.getColor(attrIds.gradientEndColor(), 0)
                )
            }
            gradientType = typedArray.getInteger(attrIds.gradientType(), 0)

            // The float attribute is truncated, so 2.9 becomes 2.
            gradientCenterRadius = typedArray.getFloat(attrIds.gradientCenterRadius(), 0f).toInt()
        }
    }

    fun apply() {
        drawableBuilder.setShape(strokeDashStyle)
        drawableBuilder.setGradientStart(-1)
        drawableBuilder.setGradientEnd(-1)
        drawableBuilder.setCornerRadii(
            gradientRadius,
            topLeftRadius,
            topRightRadius,
            bottomRadius
        )
        // gradientColors only ever holds two or three entries, which selects either the two-colour
        // call or the centred call.
        gradientColors?.let {
            if (it.isNotEmpty()) {
                drawableBuilder.setGradientType(gradientType)
                drawableBuilder.setGradientCenterRadius(gradientCenterRadius)
                // color
                if (it.size == 2) {
                    drawableBuilder.setGradientColors(it[0], it[1])
                } else if (it.size == 3) {
                    drawableBuilder.setGradientColorsWithCenter(it[0], it[1], it[2])
                }
            } else {
                drawableBuilder.setSolidColor(solidColor)
            }
        } ?: run {
            drawableBuilder.setSolidColor(solidColor)
        }

        // Dimension fields are truncated to whole pixels, so a 3.75px stroke becomes 3.
        drawableBuilder.setDashGap(dashGap.toInt())
        drawableBuilder.setRadius(radius.toInt())
        drawableBuilder.setStrokeColor(strokeColor)
        drawableBuilder.setStrokeWidth(strokeWidth.toInt())
        drawableBuilder.setCornerSize(cornerSize.toInt())
        drawableBuilder.setStartColor(gradientStartColor)

        // solidColor keeps the default 1 when the attribute is missing; gradient colours apply without it
        if (solidColor != styleMode || gradientColors != null) {
            drawableBuilder.applyTo(view)
        }
    }
}
