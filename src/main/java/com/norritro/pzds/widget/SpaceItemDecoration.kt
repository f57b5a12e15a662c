/*
 * Adds fixed dp spacing around each RecyclerView item, converted to pixels, and drops the left gap
 * for items that start a row.
 */
package com.norritro.pzds.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivono.extension.view.dp

class SpaceItemDecoration :RecyclerView.ItemDecoration(){
    var spaceLeft = 0
    var spaceTop = 0
    var spaceBottom = 0
    var spaceRight = 0
    var spanCount = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spaceLeft.dp.toInt()
        outRect.top = spaceTop.dp.toInt()
        outRect.right = spaceRight.dp.toInt()
        outRect.bottom = spaceBottom.dp.toInt()
        val position = parent.getChildLayoutPosition(view)
        // With spanCount 3, positions 0, 3 and 6 get no left gap. spanCount must be set above zero
        // first.
        if (position % spanCount == 0){
            outRect.left = 0
        }
    }
}
