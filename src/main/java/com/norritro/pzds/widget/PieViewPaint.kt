/*
 * Builds a new anti-aliased Paint with 12sp text on every call.
 */
package com.norritro.pzds.widget

import android.graphics.Paint
import com.mivono.extension.view.sp

val PieViewPaint : () -> Paint = {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
        //文字大小
        this.textSize = 12.sp.toFloat()
    }
}
