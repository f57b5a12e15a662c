/*
 * An ImageView clipped from construction to the shared 8 dp rounded rectangle, so any image drawn
 * into it loses its corners.
 */
package com.mivono.widget.radius

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image with rounded corners. */
open class RadiusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        clipToRoundRect()
    }
}
