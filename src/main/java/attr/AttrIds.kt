package attr

/**
 * Where the shape attributes stand in R.styleable.UiTextView: getCodeN() is the index of attribute N, in the
 * styleable's declaration order; the named members are what a shape.ShapeBuilder reads.
 */
interface AttrIds {
    fun getCode0(): Int
    fun getCode1(): Int
    fun getCode2(): Int
    fun getCode3(): Int
    fun getCode4(): Int
    fun getCode5(): Int
    fun getCode6(): Int
    fun getCode7(): Int
    fun getCode8(): Int
    fun getCode9(): Int
    fun getCode10(): Int
    fun getCode11(): Int
    fun getCode12(): Int
    fun getCode13(): Int
    fun getCode14(): Int
    fun getCode15(): Int
    fun getCode16(): Int
    fun getCode17(): Int

    fun radius(): Int = getCode0()
    fun strokeColor(): Int = getCode1()
    fun strokeWidth(): Int = getCode2()
    fun cornerSize(): Int = getCode3()
    fun strokeDashStyle(): Int = getCode4()
    fun dashGap(): Int = getCode5()
    fun solidColor(): Int = getCode6()
    fun defaultRadius(): Int = getCode7()
    fun startColor(): Int = getCode8()
    fun gradientRadius(): Int = getCode9()
    fun topLeftRadius(): Int = getCode10()
    fun topRightRadius(): Int = getCode11()
    fun bottomRadius(): Int = getCode12()
    fun gradientStartColor(): Int = getCode13()
    fun gradientEndColor(): Int = getCode14()
    fun gradientCenterColor(): Int = getCode15()
    fun gradientType(): Int = getCode16()
    fun gradientCenterRadius(): Int = getCode17()
}
