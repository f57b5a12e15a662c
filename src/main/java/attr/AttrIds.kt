package attr

/**
 * Where the shape attributes stand in R.styleable.UiTextView: each member is its attribute's index, in the
 * styleable's declaration order; a shape.ShapeBuilder reads them.
 */
interface AttrIds {
    fun radius(): Int
    fun strokeColor(): Int
    fun strokeWidth(): Int
    fun cornerSize(): Int
    fun strokeDashStyle(): Int
    fun dashGap(): Int
    fun solidColor(): Int
    fun defaultRadius(): Int
    fun startColor(): Int
    fun gradientRadius(): Int
    fun topLeftRadius(): Int
    fun topRightRadius(): Int
    fun bottomRadius(): Int
    fun gradientStartColor(): Int
    fun gradientEndColor(): Int
    fun gradientCenterColor(): Int
    fun gradientType(): Int
    fun gradientCenterRadius(): Int
}
