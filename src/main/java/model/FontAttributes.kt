package model

/**
 * Where the text-style attributes stand in R.styleable.UiTextView (getCodeN() is the index of attribute N), and the
 * fonts a textstyle.TextStyler may load: [typefaceMap] by typeface index, else [defaultTypefacePath].
 */
interface FontAttributes {
    fun getLabels(): Map<Int, String>

    fun getTitle(): String

    fun getCode18(): Int
    fun getCode19(): Int
    fun getCode20(): Int
    fun getCode21(): Int
    fun getCode22(): Int
    fun getCode23(): Int
    fun getCode24(): Int
    fun getCode25(): Int
    fun getCode26(): Int

    val gradientEnabledId: Int get() = getCode18()
    val gradientStartColorId: Int get() = getCode19()
    val gradientEndColorId: Int get() = getCode20()
    val gradientCenterColorId: Int get() = getCode21()
    val strokeColorId: Int get() = getCode22()
    val shadowEnabledId: Int get() = getCode23()
    val shadowColorId: Int get() = getCode24()
    val shadowRadiusId: Int get() = getCode25()
    val typefaceIndexId: Int get() = getCode26()

    val typefaceMap: Map<Int, String> get() = getLabels()

    val defaultTypefacePath: String get() = getTitle()
}
