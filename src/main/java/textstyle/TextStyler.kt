/*
 * Styles a TextView from attributes in a TypedArray whose indices come from FontAttributes. The
 * constructor reads gradient, stroke, shadow and typeface values, and sets the typeface at once.
 * The chained setters then adjust text and shadow color. apply writes the text color and, when a
 * gradient or shadow is active, replaces the current text with a span-styled copy, so text set
 * after apply is not styled.
 */
package textstyle

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import model.FontAttributes

class TextStyler(
    val textView: TextView,
    val typedArray: TypedArray,
    val styleAttrs: FontAttributes,
) {
    /**
     * The view's current default color is the starting text color and the fallback for any missing
     * gradient color.
     */
    private var textColor: Int = textView.textColors.defaultColor
    private var gradientEnabled: Boolean = false
    private var gradientColors: IntArray? = null
    private var strokeColor: Int
    private var shadowEnabled: Boolean = false
    private var shadowColor: Int = 0
    private var shadowRadius: Int = 0

    init {
        gradientEnabled =
            typedArray.hasValue(styleAttrs.gradientEnabledId) && typedArray.getBoolean(
                styleAttrs.gradientEnabledId, false
            )
        // Colors are read only when the gradient is enabled and both start and end colors are
        // given. A center color makes three stops, otherwise there are two; for example, start,
        // center and end give an array of size 3.
        if (typedArray.hasValue(styleAttrs.gradientStartColorId) && typedArray.hasValue(styleAttrs.gradientEndColorId) && gradientEnabled) {
            gradientColors =
                if (typedArray.hasValue(styleAttrs.gradientCenterColorId)) intArrayOf(
                    typedArray.getColor(styleAttrs.gradientStartColorId, textColor),
                    typedArray.getColor(styleAttrs.gradientCenterColorId, textColor),
                    typedArray.getColor(styleAttrs.gradientEndColorId, textColor)
                ) else intArrayOf(
                    typedArray.getColor(styleAttrs.gradientStartColorId, textColor),
                    typedArray.getColor(styleAttrs.gradientEndColorId, textColor)
                )
        }
        strokeColor = typedArray.getColor(styleAttrs.strokeColorId, 1)
        shadowEnabled = typedArray.hasValue(styleAttrs.shadowEnabledId) && typedArray.getBoolean(
            styleAttrs.shadowEnabledId, false
        )
        // Shadow color and radius are read only when the attribute enables shadow, so enabling it
        // later through setShadowEnabled leaves the radius at 0 and hasShadow false.
        if (shadowEnabled) {
            if (typedArray.hasValue(styleAttrs.shadowColorId)) shadowColor =
                typedArray.getColor(styleAttrs.shadowColorId, 0)
            if (typedArray.hasValue(styleAttrs.shadowRadiusId)) shadowRadius =
                typedArray.getDimensionPixelSize(styleAttrs.shadowRadiusId, 0)
        }
        if (typedArray.hasValue(styleAttrs.typefaceIndexId)) {
            val typefaceIndex = typedArray.getInteger(styleAttrs.typefaceIndexId, 0)
            val typefaceMap = styleAttrs.typefaceMap
            // An index found in typefaceMap loads that asset path. Any other index except -1 loads
            // the default path, and -1 keeps the view's typeface; for example, index 5 missing
            // from the map uses defaultTypefacePath.
            if (typefaceMap.containsKey(typefaceIndex)) textView.typeface = Typeface.createFromAsset(
                textView.context.assets, typefaceMap[typefaceIndex]!!
            )
            else if (typefaceIndex != -1) textView.typeface = Typeface.createFromAsset(
                textView.context.assets, styleAttrs.defaultTypefacePath
            )
        }
    }

    /**
     * The setters only store values and return this for chaining; nothing shows until apply is
     * called.
     */
    fun setTextColor(color: Int): TextStyler {
        textColor = color
        return this
    }

    fun setShadowEnabled(enabled: Boolean): TextStyler {
        shadowEnabled = enabled
        return this
    }

    fun setShadowColor(color: Int): TextStyler {
        shadowColor = color
        return this
    }

    fun apply() {
        textView.setTextColor(buildColorStateList())
        if (hasGradient() || hasShadow()) {
            textView.text = buildSpannable(textView.text)
        }
    }

    fun hasGradient(): Boolean {
        return gradientColors?.isNotEmpty() == true && gradientEnabled
    }

    fun hasShadow(): Boolean {
        // A shadow needs a non-zero color, a positive radius and the enabled flag, all together.
        return shadowColor != 0 && shadowRadius > 0 && shadowEnabled
    }

    fun buildColorStateList(): ColorStateList {
        return ColorStateList.valueOf(textColor)
    }

    fun buildSpannable(charSequence: CharSequence): SpannableString {
        val spannableString = SpannableString(charSequence)
        var gradientStyle: GradientStyle? = null
        var shadowStyle: ShadowStyle? = null

        if (hasGradient()) {
            gradientStyle = GradientStyle().apply {
                setColors(gradientColors)
                setStrokeColor(strokeColor)
                setPositions(null)
            }
        }

        if (hasShadow()) {
            shadowStyle = ShadowStyle().apply {
                setColor(shadowColor)
                setRadius(shadowRadius)
            }
        }

        when {
            gradientStyle != null && shadowStyle != null -> {
                // Both effects go into one CombinedSpan, with the shadow style as the first
                // argument, covering the whole text. EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either end outside the span.
                spannableString.setSpan(
                    CombinedSpan(shadowStyle, gradientStyle),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // With a gradient alone, the gradient style itself is the span.
            gradientStyle != null -> spannableString.setSpan(
                gradientStyle, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 仅有阴影时，用纯色 span 绘制文字本体
            shadowStyle != null -> spannableString.setSpan(
                CombinedSpan(shadowStyle, SolidColorSpan().apply {
                    setColor(textColor)
                }),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }
}
