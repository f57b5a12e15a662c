/*
 * Reserves a gap above every item except the first and paints the divider into that gap.
 */
package com.mivono.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivono.extension.view.dp

/** A thin line of [divideColor] between the items of a vertical list. */
class ItemDecoration : RecyclerView.ItemDecoration() {

    var divideColor: Int = Color.LTGRAY

    /**
     * One dp in pixels, never below 1. At density 0.75 it truncates to 0 and is raised to 1.
     */
    private val size = 1.dp.toInt().coerceAtLeast(1)
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1) get no gap, matching the skip in onDraw.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The colour is set on every draw, so a changed divideColor shows on the next frame.
        paint.color = divideColor
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) continue
            val bottom = child.top.toFloat()
            c.drawRect(left, bottom - size, right, bottom, paint)
        }
    }
}
