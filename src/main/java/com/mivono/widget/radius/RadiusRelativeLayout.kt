/*
 * A RelativeLayout clipped from construction to the shared 8 dp rounded rectangle, so its
 * background and children are cut at the corners.
 */
package com.mivono.widget.radius

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** A RelativeLayout whose children are clipped to rounded corners. */
open class RadiusRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        clipToRoundRect()
    }
}
