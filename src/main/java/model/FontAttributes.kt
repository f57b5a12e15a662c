/*
 * Indexes of the text-style attributes plus font paths for a text styler. typefaceMap and
 * defaultTypefacePath default to getLabels and getTitle, so an implementer that supplies those two
 * gets both.
 */
package model

/**
 * Where the text-style attributes stand in R.styleable.UiTextView (each ...Id is its attribute's index), and the
 * fonts a textstyle.TextStyler may load: [typefaceMap] by typeface index, else [defaultTypefacePath].
 */
interface FontAttributes {
    fun getLabels(): Map<Int, String>

    fun getTitle(): String

    val gradientEnabledId: Int
    val gradientStartColorId: Int
    val gradientEndColorId: Int
    val gradientCenterColorId: Int
    val strokeColorId: Int
    val shadowEnabledId: Int
    val shadowColorId: Int
    val shadowRadiusId: Int
    val typefaceIndexId: Int

    val typefaceMap: Map<Int, String> get() = getLabels()

    val defaultTypefacePath: String get() = getTitle()
}
