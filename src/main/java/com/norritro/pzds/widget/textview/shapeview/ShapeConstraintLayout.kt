/*
 * Draws a shape background on a ConstraintLayout: the shape attributes from XML are read once at
 * construction and applied through a ShapeBuilder.
 */
package com.norritro.pzds.widget.textview.shapeview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norritro.pzds.R
import model.ConfigItem
import shape.ShapeBuilder

class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    @JvmField
    var builder: ShapeBuilder? = null

    init {
        // the shape attributes are UiTextView's
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiTextView)
        builder = ShapeBuilder(this, a, ConfigItem())
        // The array can be recycled before apply() because the builder copies every value it needs
        // in its constructor.
        a.recycle()
        builder?.apply()
    }

    fun getShapeBuilder(): ShapeBuilder = builder!!
}
