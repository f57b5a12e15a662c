package com.norritro.pzds.widget.textview.shapeview

import androidx.constraintlayout.widget.ConstraintLayout
import shape.ShapeBuilder

class ShapeConstraintLayout protected constructor() : ConstraintLayout(null) {
    @JvmField
    var builder: ShapeBuilder? = null

    fun getShapeBuilder(): ShapeBuilder = builder!!
}
